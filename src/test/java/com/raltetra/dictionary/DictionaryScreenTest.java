package com.raltetra.dictionary;

import static com.raltetra.dictionary.Driver.listed;
import static com.raltetra.dictionary.Driver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.raltetra.dictionary.binding.HomeScreenLinearBindingImpl;
import com.raltetra.dictionary.model.RecentEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictionaryScreenTest {
    private static TextView text(DictionaryActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void typedQueryListsTheMatchingWords() {
        DictionaryActivity activity = Driver.dictionary();
        EditText searchInput = activity.findViewById(R.id.search_input);

        // Surrounding spaces and capitals are removed before searching, so this matches "book".
        searchInput.setText("  Book ");
        waitUntil(() -> listed(activity).size() == 2);
        assertEquals(List.of("book (n.) | መጽሐፍ", "bookshelf (n.) | የመጽሐፍ መደርደሪያ"), listed(activity));

        // Clearing the query returns to the browse list, whose first word is "big (adj.)".
        searchInput.setText("");
        waitUntil(() -> listed(activity).size() > 2);
        assertEquals("big (adj.) | ትልቅ", listed(activity).get(0));
    }

    @Test
    public void openedWordShowsItsDetailsAndGoesIntoTheHistory() {
        DictionaryActivity activity = Driver.dictionary();
        Driver.tapRow(activity, "book (n.)");

        // In the default layout the panel that is shown and hidden is the grandparent of
        // meaning_layout. In the landscape test below it is the parent.
        View panel = (View) activity.findViewById(R.id.meaning_layout).getParent().getParent();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("book (n.)", text(activity, R.id.word_text).getText().toString());
        assertEquals("bʊk", text(activity, R.id.phonetic_text).getText().toString());
        assertEquals("መጽሐፍ", text(activity, R.id.definition_text).getText().toString());
        // The rendered definition arrives asynchronously, so the test waits for it before checking
        // its text.
        waitUntil(() -> text(activity, R.id.translation_text).length() > 0);
        assertTrue(text(activity, R.id.translation_text).getText().toString().contains("a written or printed work of pages bound together"));

        List<RecentEntry> history = Db.getInstance(activity).wordDao().getRecentBefore(Integer.MAX_VALUE);
        assertEquals(1, history.size());
        // The history row keeps the dictionary id of "book" and its definition in index form.
        assertEquals(2, history.get(0).keyWordId);
        assertEquals("3,194,2,196,", history.get(0).definition);

        activity.findViewById(R.id.play_button).performClick();
        // Only the headword is spoken, without the "(n.)" part.
        assertEquals("book", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        activity.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the keyword and the converted Amharic definition, joined by a
        // newline.
        assertEquals("book (n.)\nመጽሐፍ", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.close_button).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void keywordExtraShowsItsResults() {
        Intent intent = Driver.launch().putExtra("extra.dictionary.search.keyword", "coffee");
        DictionaryActivity activity = Driver.startDictionary(intent).get();

        waitUntil(() -> listed(activity).size() == 1);
        assertEquals(List.of("coffee (n.) | ቡና"), listed(activity));
        assertEquals("coffee", text(activity, R.id.search_input).getText().toString());
    }

    @Test
    public void seeAlsoLinkOpensItsWord() {
        // The controller is kept so the link's intent can be delivered to the running activity.
        ActivityController<DictionaryActivity> controller = Driver.startDictionary(Driver.launch());
        DictionaryActivity activity = controller.get();
        Driver.tapRow(activity, "book (n.)");
        TextView definition = text(activity, R.id.translation_text);
        waitUntil(() -> definition.length() > 0);

        URLSpan[] links = ((Spanned) definition.getText()).getSpans(0, definition.length(), URLSpan.class);
        assertEquals("aed://library", links[0].getURL());
        links[0].onClick(definition);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("aed://library"), view.getData());
        assertEquals(DictionaryActivity.class.getName(),
                activity.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        // Delivers the intent through onNewIntent. It fills the search box with the host and opens
        // the first word that matches.
        controller.newIntent(view);
        assertEquals("library (n.)", text(activity, R.id.word_text).getText().toString());
        assertEquals("library", text(activity, R.id.search_input).getText().toString());
    }

    @Test
    @Config(qualifiers = "w740dp-h360dp-land")
    public void phoneHeldSidewaysShowsTheDetailsBesideTheList() {
        DictionaryActivity activity = Driver.dictionary();
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(DataBindingUtil.getBinding(root) instanceof HomeScreenLinearBindingImpl);

        ((EditText) activity.findViewById(R.id.search_input)).setText("bo");
        waitUntil(() -> listed(activity).contains("book (n.) | መጽሐፍ"));
        Driver.tapRow(activity, "book (n.)");

        View panel = (View) activity.findViewById(R.id.meaning_layout).getParent();
        View list = activity.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("book (n.)", text(activity, R.id.word_text).getText().toString());
        int[] panelAt = new int[2];
        int[] listAt = new int[2];
        panel.getLocationInWindow(panelAt);
        list.getLocationInWindow(listAt);
        // The panel starts at or past the list's right edge, and its top lies within the list's
        // height.
        assertTrue(panelAt[0] >= listAt[0] + list.getWidth() && panelAt[1] < listAt[1] + list.getHeight());

        activity.findViewById(R.id.close_button).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        // With the Ge'ez keyboard up, the list keeps a row and the tabs stay on the screen
        Driver.click(activity.findViewById(R.id.fab));
        View tabs = activity.findViewById(R.id.bottom_nav);
        assertTrue(list.getHeight() > 0 && tabs.getBottom() <= ((View) tabs.getParent()).getHeight());
    }
}
