/*
 * Runs dictionary lookups on a background runner and publishes each result list through a LiveData
 * that callers observe. search chooses the query by script: text containing any Ethiopic character
 * is turned into index form and matched against definitions, anything else is matched as a
 * headword prefix. Both queries return at most 50 rows.
 */
package com.raltetra.dictionary;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltetra.dictionary.amharic.AsyncRunner;
import com.raltetra.dictionary.amharic.IndexTextConverter;
import com.raltetra.dictionary.model.Word;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class DictionaryViewModel extends ViewModel {
    // Set when the bundled dictionary could not be written
    public static final AtomicBoolean hasError = new AtomicBoolean();
    public static final AtomicReference<String> errorMessage = new AtomicReference<>();

    private final MutableLiveData<List<Word>> searchResults = new MutableLiveData<>();

    public LiveData<List<Word>> getSearchResults() {
        return searchResults;
    }

    // English text is looked up by headword, Amharic text by the words of the definition
    public void search(String keyword) {
        AsyncRunner.execute(() -> {
            WordDao wordDao = Db.getInstance(App.getInstance()).wordDao();
            if (isAmharic(keyword)) {
                String encoded = IndexTextConverter.toIndices(keyword);
                // Passes a prefix pattern and a second pattern that matches the encoded text after
                // any ",," in the stored definition; searchByDefinition decides how the two
                // combine.
                searchResults.postValue(wordDao.searchByDefinition(encoded + "%", 50, "%,," + encoded + "%"));
            } else {
                searchResults.postValue(wordDao.searchByKeyWord(keyword + "%", 50));
            }
        });
    }

    public static boolean isAmharic(String text) {
        for (int i = 0; i < text.length(); i++) {
            // The range is the Unicode Ethiopic block, so "ሰላም" returns true at index 0, while
            // "cat" and the empty string return false.
            if (text.charAt(i) >= '\u1200' && text.charAt(i) <= '\u137F') {
                return true;
            }
        }
        return false;
    }
}
