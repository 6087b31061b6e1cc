/*
 * The dictionary's main screen: a paged list of words, favourites or history chosen by the bottom
 * tabs, a list of view-model search results while a query is typed, and a details panel for the
 * word a row opens. Edits in either input go through normalizeQuery into search, and an empty
 * query falls back to the words tab, whose navigation listener calls showList to reset paging and
 * load the first page. Scrolling to the end loads further pages. openWord fills the panel, starts
 * DefinitionLoadTask and writes a history row. The play, share and favourite buttons act on the
 * word it stored.
 */
package com.raltetra.dictionary;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltetra.dictionary.amharic.IndexTextConverter;
import com.raltetra.dictionary.binding.DetailsLayoutBinding;
import com.raltetra.dictionary.binding.HomeScreenBinding;
import com.raltetra.dictionary.binding.SearchBarBinding;
import com.raltetra.dictionary.model.Favorite;
import com.raltetra.dictionary.model.RecentEntry;
import com.raltetra.dictionary.model.Word;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DictionaryActivity extends AppCompatActivity {

    /**
     * A page of exactly this many rows means more may follow. The favourites and history queries
     * take no size, so for them paging goes on only when a query happens to return this many rows.
     */
    private static final int PAGE_SIZE = 50;

    private HomeScreenBinding binding;

    private DictionaryViewModel viewModel;

    private WordDao wordDao;

    private FavoritesDao favoritesDao;

    private TextToSpeech tts;

    private GeezKeyboardView keyboard;

    private final WordAdapter adapter = new WordAdapter();

    /**
     * Set only by openWord. The play, share and favourite buttons read it without a null check, so
     * they rely on a word having been opened first.
     */
    private Word currentWord;

    // The word panel: headerFrame, or on a phone held sideways the details beside the list
    private View detailsPanel;

    // The bottomNav tab whose list is shown, unless search results are
    private int listTab;

    /**
     * True from the first non-empty query until showList runs. While it is set, loadNextPage does
     * nothing and only search results reach the adapter.
     */
    private boolean searching;

    // Paging through the list: the id after (history: before) which the next page starts
    private int lastId;

    /**
     * Cleared once a page comes back shorter than PAGE_SIZE, which stops further loads until
     * showList sets it again.
     */
    private boolean hasMorePages;

    // The headword of a KeyWord such as "book (n.)"
    public static String extractHeadword(String keyWord) {
        // Keeps what comes before the first " (" or comma, trimmed. "book (n.)" gives "book", and
        // "a, b" gives "a". A keyword with neither is returned whole, trimmed.
        return keyWord.split(" \\(|,")[0].trim();
    }

    public static String normalizeQuery(String query) {
        // "  Book " becomes "book". Locale.ROOT keeps lowercasing the same whatever the device
        // locale.
        return query.trim().toLowerCase(Locale.ROOT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dictionary);
        // Words and history come from the dictionary database Db, while favourites live in the
        // separate AppDb.
        wordDao = Db.getInstance(this).wordDao();
        favoritesDao = AppDb.getInstance(this).favoriteDao();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // canScrollVertically(1) is false once the list cannot move further down, so reaching the
        // last row asks for the next page. loadNextPage's own guards stop it while searching or
        // when no pages remain.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });

        viewModel = ViewModelProviders.of(this).get(DictionaryViewModel.class);
        // The observer lives as long as the activity but only applies results while searching. A
        // result that arrives after the query was cleared therefore does not overwrite the browse
        // list.
        viewModel.getSearchResults().observe(this, words -> {
            if (searching) {
                adapter.setWords(words);
            }
        });

        // One watcher serves both inputs, and only afterTextChanged acts, once per edit.
        TextWatcher searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                search(normalizeQuery(editable.toString()));
            }
        };
        binding.searchInput.addTextChangedListener(searchWatcher);
        binding.secondaryInput.addTextChangedListener(searchWatcher);

        // search selects the words tab to leave search mode, and it relies on that selection
        // reaching this listener. Returning true lets the item show as selected.
        binding.bottomNav.setOnNavigationItemSelectedListener(item -> {
            showList(item.getItemId());
            return true;
        });
        binding.menuButton.setOnClickListener(this::showMenu);
        binding.fab.setOnClickListener(view -> showKeyboard());

        DetailsLayoutBinding details = binding.detailsLayout;
        // The binding field headerFrame is null in layouts that lack that view, so the details
        // layout's own root is shown and hidden instead.
        detailsPanel = binding.headerFrame != null ? binding.headerFrame : details.getRoot();
        details.closeButton.setOnClickListener(view -> detailsPanel.setVisibility(View.GONE));
        // Speaks only the headword, so "book (n.)" is read as "book". tts is assigned further
        // down, but the lambda reads the field only when clicked.
        details.playButton.setOnClickListener(view ->
                tts.speak(extractHeadword(currentWord.keyWord.toString()), TextToSpeech.QUEUE_FLUSH, null));
        details.shareButton.setOnClickListener(view -> shareWord());
        details.favoriteButton.setOnClickListener(view -> toggleFavorite());
        details.translationText.setMovementMethod(LinkMovementMethod.getInstance());

        // The engine initialises asynchronously, and the UK English voice is requested only if
        // that did not report ERROR.
        tts = new TextToSpeech(getApplicationContext(), status -> {
            if (status != TextToSpeech.ERROR) {
                tts.setLanguage(Locale.UK);
            }
        });

        // The browse list is loaded before the intent is handled, so a keyword from the intent
        // then replaces it through the text watcher.
        showList(R.id.nav_words);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent rather than the one that started the
        // activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine before the activity is destroyed.
        tts.shutdown();
        super.onDestroy();
    }

    // A keyword to search for (from ProcessText) or a see-also link aed://word (from DefinitionLoadTask)
    private void handleIntent(Intent intent) {
        String keyword = intent.getStringExtra("extra.dictionary.search.keyword");
        if (keyword != null) {
            // Setting the text fires the watcher, which runs the search.
            binding.searchInput.setText(keyword);
        }
        Uri link = intent.getData();
        if (link != null && "aed".equals(link.getScheme())) {
            binding.searchInput.setText(link.getHost());
            List<Word> found = wordDao.searchByKeyWord(link.getHost() + "%", 1);
            if (!found.isEmpty()) {
                openWord(found.get(0));
            }
        }
    }

    private void search(String query) {
        if (query.isEmpty()) {
            // Selecting the words tab reaches showList through the navigation listener, which
            // clears searching and reloads the browse list.
            binding.bottomNav.setSelectedItemId(R.id.nav_words);
        } else {
            searching = true;
            viewModel.search(query);
        }
    }

    private void showList(int tab) {
        listTab = tab;
        searching = false;
        // History pages run newest first, counting down from MAX_VALUE. The words and favourites
        // lists count up from 0.
        lastId = tab == R.id.nav_history ? Integer.MAX_VALUE : 0;
        hasMorePages = true;
        adapter.setWords(new ArrayList<>());
        loadNextPage();
    }

    /**
     * Each tab pages differently. Favourites: lastId follows the favourite row ids, and the word
     * ids of those rows are fetched in one call. History: each recent row is rebuilt as a Word,
     * with keyWordId as its id so that opening and favouriting address the dictionary row, and
     * lastId follows the recent row ids. Words: lastId becomes the last word's id. count is the
     * number of source rows, which decides whether paging continues.
     */
    private void loadNextPage() {
        if (searching || !hasMorePages) {
            return;
        }
        List<Word> page = new ArrayList<>();
        int count;
        if (listTab == R.id.nav_favorites) {
            List<Favorite> favorites = favoritesDao.getFavoritesAfter(lastId);
            int[] ids = new int[favorites.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = favorites.get(i).wordId;
                lastId = favorites.get(i).id;
            }
            page = wordDao.getWordsByIds(ids);
            count = favorites.size();
        } else if (listTab == R.id.nav_history) {
            List<RecentEntry> recent = wordDao.getRecentBefore(lastId);
            for (RecentEntry entry : recent) {
                Word word = new Word();
                word.id = entry.keyWordId;
                word.keyWord = entry.keyWord;
                // openWord stored this definition in index form, the same form Dict rows hold, so
                // the rebuilt Word can be converted for display like any other.
                word.definition = entry.definition;
                word.tts = entry.tts;
                word.fav = entry.fav;
                word.engDefinition = entry.engDefinition;
                page.add(word);
                lastId = entry.id;
            }
            count = recent.size();
        } else {
            page = wordDao.getWordsPage(lastId, PAGE_SIZE);
            if (!page.isEmpty()) {
                lastId = page.get(page.size() - 1).id;
            }
            count = page.size();
        }
        // With 77 words the first page holds 50 and keeps paging on. The next page holds 27, which
        // turns it off.
        hasMorePages = count == PAGE_SIZE;
        adapter.addWords(page);
    }

    private void openWord(Word word) {
        currentWord = word;
        // Makes definition display text before it is shown here and re-encoded for the history row
        // below.
        ProcessText.ensureDefinition(word);

        DetailsLayoutBinding details = binding.detailsLayout;
        details.wordText.setText(word.keyWord);
        details.phoneticText.setText(word.tts);
        details.definitionText.setText(word.definition);
        // Fills translationText with the rendered English definition when the task completes, with
        // loadingBar passed to the task for that load.
        new DefinitionLoadTask(details.loadingBar, details.translationText).execute(word);
        // The favourite state is read from AppDb each time a word opens, not carried over from the
        // previous word.
        showFavoriteState(favoritesDao.findByWordId(word.id) != null);
        detailsPanel.setVisibility(View.VISIBLE);

        RecentEntry entry = new RecentEntry();
        entry.keyWordId = word.id;
        entry.keyWord = word.keyWord;
        // History keeps the definition in index form, so "መጽሐፍ" is stored as "3,194,2,196,".
        entry.definition = IndexTextConverter.toIndices(word.definition);
        entry.tts = word.tts;
        entry.fav = word.fav;
        entry.engDefinition = word.engDefinition;
        wordDao.insertRecent(entry);
    }

    private void showFavoriteState(boolean favorite) {
        binding.detailsLayout.favoriteButton.setImageResource(favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_off);
    }

    private void toggleFavorite() {
        // The current state is read from the database rather than from the button's image.
        boolean favorite = favoritesDao.findByWordId(currentWord.id) != null;
        if (favorite) {
            favoritesDao.deleteByWordId(currentWord.id);
        } else {
            Favorite entry = new Favorite();
            entry.wordId = currentWord.id;
            favoritesDao.insert(entry);
        }
        showFavoriteState(!favorite);
        // Reloads the favourites tab when it is the list on show, so a removed word disappears at
        // once. A search list is left alone.
        if (listTab == R.id.nav_favorites && !searching) {
            showList(R.id.nav_favorites);
        }
    }

    private void shareWord() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // openWord has already converted the definition, so the shared text reads like "book
        // (n.)\nመጽሐፍ".
        send.putExtra(Intent.EXTRA_TEXT, currentWord.keyWord + "\n" + currentWord.definition);
        startActivity(Intent.createChooser(send, getString(R.string.share)));
    }

    private void showMenu(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.inflate(R.menu.main_menu);
        menu.setOnMenuItemClickListener(item -> {
            // Every item other than menu_about clears the history. The history tab reloads only
            // when it is the list on show.
            if (item.getItemId() == R.id.menu_about) {
                startActivity(new Intent(this, AboutActivity.class));
            } else {
                wordDao.clearRecent();
                if (listTab == R.id.nav_history && !searching) {
                    showList(R.id.nav_history);
                }
            }
            return true;
        });
        menu.show();
    }

    // The Ge'ez keyboard types into secondaryInput, which searches like searchInput
    private void showKeyboard() {
        // The keyboard view is created and added to contentFrame once, then reused on later taps.
        if (keyboard == null) {
            keyboard = new GeezKeyboardView(this);
            binding.contentFrame.addView(keyboard);
        }
        binding.secondaryInput.requestFocus();
        keyboard.attachTarget(binding.secondaryInput, getString(R.string.amharic_hint));
    }

    /**
     * Holds the rows on show. setWords replaces them all, and addWords appends a page and notifies
     * only the new range: 27 words added to 50 become positions 50 to 76.
     */
    private class WordAdapter extends RecyclerView.Adapter<WordAdapter.ItemHolder> {
        private final List<Word> words = new ArrayList<>();

        class ItemHolder extends RecyclerView.ViewHolder {
            final SearchBarBinding item;

            ItemHolder(SearchBarBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        void setWords(List<Word> list) {
            words.clear();
            words.addAll(list);
            notifyDataSetChanged();
        }

        void addWords(List<Word> list) {
            words.addAll(list);
            notifyItemRangeInserted(words.size() - list.size(), list.size());
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(SearchBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            Word word = words.get(position);
            // Definitions are converted lazily, as each row is bound.
            ProcessText.ensureDefinition(word);
            holder.item.setDetails(word);
            holder.item.executePendingBindings();
            // The listener captures the word bound at this position and is replaced whenever the
            // holder is rebound.
            holder.itemView.setOnClickListener(view -> openWord(word));
        }

        @Override
        public int getItemCount() {
            return words.size();
        }
    }
}
