/*
 * Checks the data layer against a fresh install. This covers extraction of the dictionary file and
 * its recorded version, reopening after the stored schema version is lowered, the one-time
 * favourites move from version 84, the Amharic index encoding, and view-model search by English
 * headword or Amharic text.
 */
package com.raltetra.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.raltetra.dictionary.amharic.IndexTextConverter;
import com.raltetra.dictionary.model.Favorite;
import com.raltetra.dictionary.model.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictionaryDataTest {
    private final App app = App.getInstance();

    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getInstance());

    private static List<Integer> favoriteWordIds() {
        List<Integer> ids = new ArrayList<>();
        // Favourites after id 0 are taken as the full favourites list.
        for (Favorite favorite : AppDb.getInstance(App.getInstance()).favoriteDao().getFavoritesAfter(0)) {
            ids.add(favorite.wordId);
        }
        return ids;
    }

    private static List<String> keyWords(List<Word> words) {
        List<String> keyWords = new ArrayList<>();
        for (Word word : words) {
            keyWords.add(word.keyWord.toString());
        }
        return keyWords;
    }

    private List<String> search(String keyword) {
        DictionaryViewModel viewModel = new DictionaryViewModel();
        viewModel.search(keyword);
        // search delivers its results asynchronously, so the helper waits until the LiveData holds
        // a value.
        Driver.waitUntil(() -> viewModel.getSearchResults().getValue() != null);
        return keyWords(viewModel.getSearchResults().getValue());
    }

    @Test
    public void firstStartExtractsTheDictionary() {
        Driver.newInstall();
        app.initialize();

        // The dictionary is extracted to files/data/settings.xml, the path SettingsContext hands
        // to Room.
        assertEquals(new File(app.getFilesDir(), "data/settings.xml"), app.getSettingsFile());
        assertTrue(app.getSettingsFile().isFile());
        assertEquals(110, preferences.getInt("db_version", 0));
        assertTrue(preferences.getBoolean("app_init_done", false));
        // The bundled dictionary has 17 words, fewer than one page of 50.
        assertEquals(17, Db.getInstance(app).wordDao().getWordsPage(0, 50).size());
        assertEquals(new ArrayList<>(), favoriteWordIds());
    }

    @Test
    public void updateOpensADictionaryStoredAtAnOlderSchemaVersion() {
        Driver.newInstall();
        app.initialize();
        // Stamps schema versions 1 to 3 onto the stored file and reinstalls each time. The
        // dictionary must still open with all 17 words, and the database is closed so the next
        // pass opens it again.
        for (int version = 1; version <= 3; version++) {
            SQLiteDatabase stored = SQLiteDatabase.openDatabase(app.getSettingsFile().getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            stored.setVersion(version);
            stored.close();
            Driver.newInstall();
            app.initialize();

            assertEquals(17, Db.getInstance(app).wordDao().getWordsPage(0, 50).size());
            Db.getInstance(app).close();
        }
    }

    @Test
    public void updateFromVersion84MovesTheFavouritesOnce() {
        Driver.newInstall();
        // A recorded version of 84 triggers the favourites move. Running it a second time, which
        // db_migrated records, must not duplicate the ids.
        preferences.edit().putInt("db_version", 84).commit();
        app.initialize();

        assertEquals(List.of(2, 5, 15), favoriteWordIds());
        assertTrue(preferences.getBoolean("db_migrated", false));

        preferences.edit().putInt("db_version", 84).commit();
        app.initialize();
        assertEquals(List.of(2, 5, 15), favoriteWordIds());
    }

    @Test
    public void amharicTextWithASpaceSurvivesTheIndexEncoding() {
        String encoded = IndexTextConverter.toIndices("ቃሉ አልተገኘም");

        // Each character becomes an index followed by a comma. The space leaves an empty field,
        // which shows as the double comma, and it survives decoding.
        assertEquals("107,34,,15,166,10,25,14,168,", encoded);
        assertEquals("ቃሉ አልተገኘም", IndexTextConverter.toDisplayText(encoded));
    }

    @Test
    public void searchesByEnglishHeadwordOrByAmharicWords() {
        Driver.newInstall();
        app.initialize();

        assertEquals(List.of("book (n.)", "bookshelf (n.)"), search("book"));
        assertEquals(List.of(), search("zebra"));
        // Amharic text matches where the definition or one of its words begins with it
        assertEquals(List.of("book (n.)", "bookshelf (n.)", "go (v.)", "library (n.)", "run (v.)", "xylophone (n.)"), search("መ"));
        assertEquals(List.of("library (n.)"), search("መጻሕፍት"));
        assertTrue(DictionaryViewModel.isAmharic("ቃል"));
        assertTrue(!DictionaryViewModel.isAmharic("book"));
    }
}
