/*
 * Favorites storage operations: insert, page by id, and find or delete by word id.
 */
package com.raltetra.dictionary;

import com.raltetra.dictionary.model.Favorite;

import java.util.List;

public interface FavoritesDao {

    void insert(Favorite favorite);

    List<Favorite> getFavoritesAfter(int lastId);

    void deleteByWordId(int wordId);

    Favorite findByWordId(int wordId);
}
