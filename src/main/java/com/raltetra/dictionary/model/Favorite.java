package com.raltetra.dictionary.model;

// A row of AppDb's favorites table
public class Favorite {
    /**
     * Favourites are listed and paged in the order of this id.
     */
    public int id;

    /**
     * The dictionary Word id, not this row's id.
     */
    public int wordId;
}
