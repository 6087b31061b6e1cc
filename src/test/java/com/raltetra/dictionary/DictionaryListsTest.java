/*
 * Drives DictionaryActivity's lists through its UI: the favourite button and the favourites tab,
 * history order and clearing through the popup menu, the about item, and loading a second page
 * when the browse list is scrolled to its end.
 */
package com.raltetra.dictionary;

import static com.raltetra.dictionary.Driver.click;
import static com.raltetra.dictionary.Driver.listed;
import static com.raltetra.dictionary.Driver.tapRow;
import static com.raltetra.dictionary.Driver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictionaryListsTest {
    private static void showTab(DictionaryActivity activity, int tab) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void chooseFromMenu(DictionaryActivity activity, int item) {
        click(activity.findViewById(R.id.menu_button));
        // Runs the listener that showMenu set, as a tap on that item would.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favouriteButtonAddsAndRemovesFavourites() {
        DictionaryActivity activity = Driver.dictionary();
        ImageButton favoriteButton = activity.findViewById(R.id.favorite_button);
        tapRow(activity, "big (adj.)");
        click(favoriteButton);
        assertEquals(R.drawable.ic_favorite, shadowOf(favoriteButton.getDrawable()).getCreatedFromResId());
        // Opening another word shows its own favourite state, off here, rather than the previous
        // word's.
        tapRow(activity, "book (n.)");
        assertEquals(R.drawable.ic_favorite_off, shadowOf(favoriteButton.getDrawable()).getCreatedFromResId());
        click(favoriteButton);

        showTab(activity, R.id.nav_favorites);
        // The favourites are listed in the order they were added.
        assertEquals(List.of("big (adj.) | ትልቅ", "book (n.) | መጽሐፍ"), listed(activity));

        tapRow(activity, "big (adj.)");
        click(favoriteButton);
        assertEquals(R.drawable.ic_favorite_off, shadowOf(favoriteButton.getDrawable()).getCreatedFromResId());
        // Removing a favourite while its tab is on show reloads the list at once.
        assertEquals(List.of("book (n.) | መጽሐፍ"), listed(activity));
    }

    @Test
    public void historyListsOpenedWordsNewestFirstUntilCleared() {
        DictionaryActivity activity = Driver.dictionary();
        tapRow(activity, "big (adj.)");
        tapRow(activity, "bookshelf (n.)");

        showTab(activity, R.id.nav_history);
        // The word opened last is listed first.
        assertEquals(List.of("bookshelf (n.) | የመጽሐፍ መደርደሪያ", "big (adj.) | ትልቅ"), listed(activity));
        tapRow(activity, "big (adj.)");
        assertEquals("big (adj.)", ((TextView) activity.findViewById(R.id.word_text)).getText().toString());

        // Clearing while the history tab is on show empties it straight away.
        chooseFromMenu(activity, R.id.menu_clear_history);
        assertEquals(List.of(), listed(activity));

        chooseFromMenu(activity, R.id.menu_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void browseListLoadsTheNextPageAtItsEnd() {
        Driver.newInstall();
        App.getInstance().initialize();
        // Adds 60 rows, ids 100 to 159, to the 17 bundled words for 77 in all.
        for (int id = 100; id < 160; id++) {
            Db.getInstance(App.getInstance()).getOpenHelper().getWritableDatabase()
                    .execSQL("INSERT INTO Dict VALUES (" + id + ", 'zz" + id + "', '8,', '', 0, '')");
        }
        DictionaryActivity activity = Driver.startDictionary(Driver.launch()).get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(50, list.getAdapter().getItemCount());

        // Showing row 49, the last of the first page, leaves nothing below it to scroll to, which
        // loads the next page of 27.
        list.scrollToPosition(49);
        waitUntil(() -> list.getAdapter().getItemCount() > 50);
        assertEquals(77, list.getAdapter().getItemCount());
    }
}
