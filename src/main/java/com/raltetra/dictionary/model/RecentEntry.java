package com.raltetra.dictionary.model;

// A row of the history table recent: the opened word's id and columns
public class RecentEntry {
    /**
     * The history list pages downward by this id.
     */
    public int id;

    public int keyWordId;

    public CharSequence keyWord;

    /**
     * Index encoding, for example "3,194,2,196,".
     */
    public String definition;

    public String tts;

    public Integer fav;

    public String engDefinition;
}
