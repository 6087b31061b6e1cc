/*
 * Compact lookup card opened with selected text (EXTRA_PROCESS_TEXT) from other apps, which
 * searches the dictionary and shows the result. The card's height is capped, it appears with a
 * circular reveal and closes with the reverse animation. Before searching, it makes sure App is
 * initialized, or sends the user to MainActivity when setup has not run and storage permission is
 * missing. Search results arrive through the DictionaryViewModel observer, which fills a row of
 * reusable word chips and shows the first word. currentWord and searchText are shared between that
 * observer, the chip clicks, the speak button and the text watcher.
 */
package com.raltetra.dictionary;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.raltetra.dictionary.amharic.AsyncRunner;
import com.raltetra.dictionary.amharic.IndexTextConverter;
import com.raltetra.dictionary.amharic.MainThreadRunner;
import com.raltetra.dictionary.binding.DetailsScreenBinding;
import com.raltetra.dictionary.model.Word;

import java.util.List;
import java.util.Locale;

public class ProcessText extends AppCompatActivity {


    private DetailsScreenBinding binding;

    /**
     * May still be null when handleSharedText runs from onCreate, which is why search fetches it
     * on demand.
     */
    private DictionaryViewModel viewModel;

    private TextToSpeech tts;

    /**
     * The last query; the results observer reads it to decide whether chips show definitions or
     * keywords.
     */
    private String searchText;

    /**
     * The word being displayed; the speak button reads it, so it stays null until the first result
     * arrives.
     */
    private Word currentWord;


    // Converts the stored definition to display text only once
    static void ensureDefinition(Word word) {
        // Both bindResultView and showWord call this on the same Word objects, so the flag makes
        // only the first call convert.
        if (!word.definitionConverted) {
            word.definition = IndexTextConverter.toDisplayText(word.definition);
            word.definitionConverted = true;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, 2131427360);


        // From API 21 the reveal waits for the first layout pass, so the card's measured size is
        // known; the listener removes itself so the reveal runs once. Older versions simply show
        // the card.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            ViewTreeObserver vto = binding.adContainer.getViewTreeObserver();
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        animateReveal();
                        binding.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    }
                });
            }
        }else{

            binding.cardView.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams p = binding.cardView.getLayoutParams();

        DisplayMetrics dm = getResources().getDisplayMetrics();

        int screenHeight = dm.heightPixels;

        int maxHeight = screenHeight/2;

        int preferredHeight = (int)(getResources().getDisplayMetrics().density*340f);

        // Example: a 1920 px tall screen at density 3 gives a preferred 1020 px against a cap of
        // 960, so 960 is used; at density 2 the preferred 680 px is used.
        int height = Math.min(preferredHeight, maxHeight);

        // Layout params can be null, in which case new LinearLayout params with the computed
        // height are created.
        if(p==null){
            p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }else{
            p.height = height;
        }

        binding.cardView.setLayoutParams(p);



        // Without initialized data and storage permission, the setup screen has to run first
        if(!PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getBoolean("app_init_done", false)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {

               // Both conditions must hold: setup never completed and no write permission. The
               // activity then hands off to MainActivity and closes.
               startActivity(new Intent(this, MainActivity.class));
               Toast.makeText(this,"TRY AGAIN AFTER THIS INITIALIZATION", Toast.LENGTH_LONG).show();
               finish();
        }else if(!App.getInstance().isInitialized()){

            // The progress bar is shown while App.initialize runs off the main thread; the shared
            // text is handled only afterwards, posted back because it touches views.
            binding.progressBar.setVisibility(View.VISIBLE);
            AsyncRunner.execute(()->{
                App.getInstance().initialize();
                MainThreadRunner.post(()->handleSharedText(getIntent()));
            });
        }else
         handleSharedText(getIntent());



        // The engine starts asynchronously, and the UK locale is set only if initialization did
        // not report ERROR.
        this.tts = new TextToSpeech(getApplicationContext(), status->{

             if (status != TextToSpeech.ERROR) {
                 this.tts.setLanguage(Locale.UK);
             }
        });



         this.viewModel = ViewModelProviders.of(this).get(DictionaryViewModel.class);


         this.viewModel.getSearchResults().observe(this,words->{

             // An empty result list gets a placeholder Word with the "__ NO MATCH __" keyword and
             // a fixed Amharic message, so the screen shows a not-found state. A null list is
             // passed on unchanged and showResults ignores it.
             if (words != null && words.size() == 0) {
                 currentWord = new Word();
                 currentWord.keyWord = "__ NO MATCH __";
                 currentWord.definition = IndexTextConverter.toIndices("ቃሉ አልተገኘም");

                 words.add(currentWord);
             }

             showResults(words, searchText);

             HorizontalScrollView sv = binding.tagsScroll;

             // Scrolling to x 0 brings the chip row back to its start for each new result set.
             sv.scrollTo(0, (int) sv.getY());

         });


         binding.speakButton.setOnClickListener(view->{
             speakWord(currentWord);
         });

        binding.closeButton.setOnClickListener(view->{
            closeWithReveal();
        });


         binding.searchInput.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

             }

             @Override
             public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
 
             }

             @Override
             public void afterTextChanged(Editable editable) {
                 // Only non-empty text starts a search, so clearing the field leaves the previous
                 // results on screen.
                 if (!TextUtils.isEmpty(editable)) {
                     searchText = editable.toString();

                     // searchText first holds the raw input, then search overwrites it with the
                     // normalized query.
                     search(DictionaryActivity.normalizeQuery(searchText));
                 }
             }
         });



         binding.openDictionaryIcon.setOnClickListener(view->{


             // Hands the current input to the full dictionary as the
             // "extra.dictionary.search.keyword" extra, then closes this card.
             Intent i = new Intent(this, DictionaryActivity.class);
             i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
             i.putExtra("extra.dictionary.search.keyword", binding.searchInput.getText().toString());

             startActivity(i);
             closeWithReveal();

         });

    }


    private void search(String keyword){

        this.searchText = keyword;

        // onCreate can call handleSharedText before it assigns viewModel, so the ViewModel is
        // fetched here when still missing.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(DictionaryViewModel.class);
        }

        this.viewModel.search(keyword);

    }


    private void animateReveal(){

        // The reveal is centred on the card, with a radius of half its larger side; for example, a
        // 1000 x 600 card grows from (500, 300) to radius 500 in 180 ms.
        int cx = this.binding.cardView.getMeasuredWidth()/2;
        int cy = this.binding.cardView.getMeasuredHeight()/2;

        float finalRadius = Math.max(this.binding.cardView.getMeasuredWidth(), this.binding.cardView.getMeasuredHeight())/2f;


        Animator anim = ViewAnimationUtils.createCircularReveal(this.binding.cardView, cx,cy,0f, finalRadius);



        anim.setDuration(180);

        this.binding.cardView.setVisibility(View.VISIBLE);

        anim.addListener(new AnimatorListenerAdapter(){
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the card is revealed, the status bar and the surrounding container get a
                // black tint with alpha 20 out of 255.
                int c = Color.argb(20,0,0,0);
                ProcessText.this.getWindow().setStatusBarColor(c);
                binding.adContainer.setBackgroundColor(c);
            }
        });

        anim.start();

    }

    private void closeWithReveal(){

        // This reverses the opening reveal, and the card is hidden and the activity finished only
        // when the animation ends. Below API 21 there is no reveal, so it finishes at once.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){

            int cx = this.binding.cardView.getMeasuredWidth()/2;
            int cy = this.binding.cardView.getMeasuredHeight()/2;

            float initialRadius = Math.max(this.binding.cardView.getMeasuredWidth(), this.binding.cardView.getMeasuredHeight())/2f;


            Animator anim = ViewAnimationUtils.createCircularReveal(this.binding.cardView, cx ,cy,initialRadius, 0f);

            anim.setDuration(100);

           
            anim.addListener(new AnimatorListenerAdapter(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.cardView.setVisibility(View.INVISIBLE);
                    finish();
                }
            });

            anim.start();
        }else
            finish();


    }

    @Override
    public void finish() {
        super.finish();

        // 0 means no animation for the screen that comes back into view; only the exit animation
        // is applied.
        overridePendingTransition(0, 2130772012);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same animated close as the close button.
        closeWithReveal();
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine created in onCreate.
        tts.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);

        // Text delivered to the already-running card is searched the same way as the first intent.
        handleSharedText(intent);

    }


    private void handleSharedText(Intent i){


         CharSequence search = i.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);

        // A missing or empty extra is ignored. setText is posted to the view's queue, while the
        // search itself starts immediately with the normalized text.
        if(!TextUtils.isEmpty(search)) {

            binding.searchInput.post(()->{
                binding.searchInput.setText(search);
                binding.searchInput.setSelection(search.length());
            });


            search(DictionaryActivity.normalizeQuery(search.toString()));
        }
    }

    private TextView addResultView(ViewGroup parent){

        TextView t= new TextView(this);

        t.setClickable(true);

        // Each new chip is clickable, wraps its text, fills the row height, is centred and has 2
        // dp side margins, and is appended to the row.
        t.setBackgroundResource(2131165365);

        int px = (int)(getResources().getDisplayMetrics().density*2);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        params.setMargins(px,0,px,0);

        params.gravity=Gravity.CENTER;

        t.setLayoutParams(params);

        parent.addView(t);

        return t;

    }


    private TextView bindResultView(ViewGroup parent, int index, Word word, View.OnClickListener listener, boolean isSearchEnglish){

        TextView t = null;

        // An existing child at this index is reused and a new chip is created only when the row is
        // shorter. The row therefore grows to the largest result count seen, and extra chips are
        // hidden in showResults.
        if(parent.getChildCount()>index){
            t = (TextView)parent.getChildAt(index);
        }else{
            t = addResultView(parent);

        }

        this.ensureDefinition(word);

        t.setVisibility(View.VISIBLE);
        // For a query that is not Amharic the chip shows the converted definition; otherwise it
        // shows the keyword.
        t.setText(isSearchEnglish?word.definition:word.keyWord);

        // Storing the Word in the tag lets the single shared listener find out which word was
        // tapped.
        t.setTag(R.id.tag_word, word);
        t.setOnClickListener(listener);


        return t;

    }



    public void showWord(Word word){

        if(word==null)
            return;

        this.currentWord = word;

        // Each new word starts scrolled to the top.
        this.binding.scrollView.scrollTo(0,0);


        this.binding.subtitleText.setText(word.keyWord);

        // For the no-match placeholder the subtitle keeps the marker text and the other fields are
        // cleared; the return skips definition conversion and DefinitionLoadTask.
        if(word.keyWord.equals("__ NO MATCH __")) {
            this.binding.titleText.setText("");
            this.binding.englishDefinitionText.setText("");
            this.binding.headerText.setText("");
            return;
        }



        this.ensureDefinition(word);

        this.binding.titleText.setText(word.definition);

        this.binding.englishDefinitionText.setText(word.getEnglishDefinition());

        // The header text and progress bar are handed to DefinitionLoadTask, which runs for this
        // word.
        new DefinitionLoadTask(binding.progressBar,binding.headerText).execute(word);



    }

    private void showResults(List<Word> words, String key){

        if(words==null||words.size()==0)
            return;


        View.OnClickListener listener = v->{

            if(v instanceof TextView){
                if(v.getTag(R.id.tag_word)!=null){
                    Word word = (Word)v.getTag(R.id.tag_word);
                    showWord(word);
                }
            }
        };



        // The choice between definition and keyword on the chips depends on the query text, not on
        // the returned words.
        boolean isEnglish = !DictionaryViewModel.isAmharic(key);

        for(int i=0;i<words.size();i++) {

            bindResultView(binding.footerLayout, i, words.get(i), listener, isEnglish);

        }

        // The first result is displayed without waiting for a tap.
        showWord(words.get(0));

        // Chips left over from a longer earlier result are hidden; for example, after 5 results
        // and then 3, children 3 and 4 become GONE until bindResultView makes them visible again.
        if(binding.footerLayout.getChildCount()>words.size()){
           for(int i= words.size();i<binding.footerLayout.getChildCount();i++){
               View t = binding.footerLayout.getChildAt(i);
               if(t!=null)
               t.setVisibility(View.GONE);
           }

        }


    }



    public void onRootClicked(View v){

        // Tapping the root closes the card just like back.
        closeWithReveal();
    }


    private void speakWord(Word word) {


        // Nothing is spoken before any word has been shown.
        if (word == null)
            return;


        if (tts != null) {
            // Only the headword extracted from the keyword is spoken, and QUEUE_FLUSH cuts off any
            // speech still playing.
            tts.speak(DictionaryActivity.extractHeadword(word.keyWord.toString()), TextToSpeech.QUEUE_FLUSH, null);
        }

    }



}
