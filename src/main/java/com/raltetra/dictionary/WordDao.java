/*
 * Declares the dictionary's data access: paged and searched reads of word rows, single thesaurus
 * and example lookups, favourites, and the recent-history table with insert, paged read and clear.
 */
package com.raltetra.dictionary;

import com.raltetra.dictionary.model.ExampleEntry;
import com.raltetra.dictionary.model.RecentEntry;
import com.raltetra.dictionary.model.ThesaurusEntry;
import com.raltetra.dictionary.model.Word;

import java.util.List;

public interface WordDao {
    List<Word> getWordsAfterId(int current, int limit);

    List<Word> getWordsPage(int start, int limit);

    List<Word> searchByDefinition(String word, int limit, String definition);

    List<Word> searchByKeyWord(String word, int limit);

    List<Word> getWordsByIds(int[] ids);

    List<Word> getFavorites();

    ThesaurusEntry getThesaurus(String word);

    ExampleEntry getExample(String word);

    void insertRecent(RecentEntry recentEntry);

    List<RecentEntry> getRecentBefore(int start);

    void clearRecent();
}
