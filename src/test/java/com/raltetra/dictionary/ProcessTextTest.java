/*
 * Tests the popup that handles text selected in other apps through ACTION_PROCESS_TEXT. Each test
 * sends the intent a selection menu sends and drives the popup, where the matches appear as tags
 * in footer_layout, the chosen entry fills the text views, and the buttons speak, open the
 * dictionary or close. Four tests start from a new install whose app is initialized first. The
 * last two cover a popup opened before the first start and one opened while the data is not loaded
 * yet.
 */
package com.raltetra.dictionary;

import static com.raltetra.dictionary.Driver.click;
import static com.raltetra.dictionary.Driver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProcessTextTest {
    private static Intent selection(String text) {
        return new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, text);
    }

    private static ProcessText select(String text) {
        Intent selection = selection(text);
        // buildActivity names the class itself, so this resolve is what checks that the manifest's
        // filter routes a text/plain selection to ProcessText.
        assertEquals(ProcessText.class.getName(),
                App.getInstance().getPackageManager().resolveActivity(selection, 0).activityInfo.name);
        return Robolectric.buildActivity(ProcessText.class, selection).setup().get();
    }

    private static String text(ProcessText activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static LinearLayout tags(ProcessText activity) {
        return activity.findViewById(R.id.footer_layout);
    }

    private static ProcessText selectAfterStart(String text) {
        // Clearing the cached database instances and then initializing gives each test a freshly
        // started app, which the popup needs to search at once.
        Driver.newInstall();
        App.getInstance().initialize();
        ProcessText activity = select(text);
        // A tag appears both for matches and for the no-match notice, so at least one child means
        // the lookup has finished.
        waitUntil(() -> tags(activity).getChildCount() > 0);
        return activity;
    }

    @Test
    public void selectedWordShowsItsMatchesAndTheFirstOne() {
        ProcessText activity = selectAfterStart("Book");
        // The details are filled after the tags, so the test waits again for type_text.
        waitUntil(() -> text(activity, R.id.type_text).length() > 0);

        // "Book" gives two matches in this order, and the first is shown; note_input keeps the
        // selection as sent, capital B included.
        assertEquals(2, tags(activity).getChildCount());
        assertEquals("መጽሐፍ", ((TextView) tags(activity).getChildAt(0)).getText().toString());
        assertEquals("የመጽሐፍ መደርደሪያ", ((TextView) tags(activity).getChildAt(1)).getText().toString());
        assertEquals("book (n.)", text(activity, R.id.phonetic_text));
        assertEquals("መጽሐፍ", text(activity, R.id.word_text));
        assertEquals("a written or printed work of pages bound together", text(activity, R.id.error_text));
        assertTrue(text(activity, R.id.type_text).contains("see also: library"));
        assertEquals("Book", text(activity, R.id.note_input));

        // Tapping a tag shows that entry instead.
        click(tags(activity).getChildAt(1));
        assertEquals("bookshelf (n.)", text(activity, R.id.phonetic_text));
        assertEquals("a shelf for holding books", text(activity, R.id.error_text));

        click(activity.findViewById(R.id.favorite_button));
        // favorite_button speaks the entry, and the spoken text is the bare word, without the
        // "(n.)" that phonetic_text shows.
        assertEquals("bookshelf", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void unknownWordShowsNoMatchUntilAnotherIsTyped() {
        ProcessText activity = selectAfterStart("zebra");

        // An unknown word sets the marker text, leaves word_text empty and puts a single notice in
        // the tag row.
        assertEquals("__ NO MATCH __", text(activity, R.id.phonetic_text));
        assertEquals("ቃሉ አልተገኘም", ((TextView) tags(activity).getChildAt(0)).getText().toString());
        assertEquals("", text(activity, R.id.word_text));

        ((TextView) activity.findViewById(R.id.note_input)).setText("water");
        // Editing note_input starts a new lookup in the open popup, and the result arrives
        // asynchronously.
        waitUntil(() -> text(activity, R.id.phonetic_text).equals("water (n.)"));
        assertEquals("ውሃ", text(activity, R.id.word_text));
    }

    @Test
    public void speakerIconOpensTheDictionaryAndCloses() {
        ProcessText activity = selectAfterStart("coffee");

        click(activity.findViewById(R.id.speaker_icon));
        // speaker_icon opens DictionaryActivity with the selection under the search keyword extra.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(DictionaryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("coffee", open.getStringExtra("extra.dictionary.search.keyword"));
        // The popup finishes only after a delay, so one second of looper time is run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonClosesThePopup() {
        ProcessText activity = selectAfterStart("coffee");

        click(activity.findViewById(R.id.share_button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void beforeTheFirstStartItOpensTheSetupScreen() {
        // With no first start this popup opens MainActivity, shows the toast and finishes instead
        // of searching.
        ProcessText activity = select("book");

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("TRY AGAIN AFTER THIS INITIALIZATION", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadsTheDataFirstWhenItIsNotLoadedYet() {
        Driver.newInstall();
        // The flag marks the first start as done while newInstall has left no database loaded, so
        // the popup must load the data itself.
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putBoolean("app_init_done", true).commit();
        // Created but not started: the results, and so the end of loading, can't be shown yet
        ActivityController<ProcessText> controller = Robolectric.buildActivity(ProcessText.class, selection("water")).create();
        ProcessText activity = controller.get();

        // The loading bar shows as soon as the popup is created, before any result can.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_bar).getVisibility());
        controller.start().postCreate(null).resume().visible();
        waitUntil(() -> text(activity, R.id.phonetic_text).length() > 0);
        // Once loading ends the app reports itself initialized and the result is shown.
        assertTrue(App.getInstance().isInitialized());
        assertEquals("water (n.)", text(activity, R.id.phonetic_text));
    }
}
