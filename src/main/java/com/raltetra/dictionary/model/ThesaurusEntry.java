package com.raltetra.dictionary.model;

// A row of the thesaurus table sa
public class ThesaurusEntry {
    /**
     * Rendered definitions leave out values that start with "NA".
     */
    public String pos;

    public String synonym;

    public String antonym;

    public String definition;

    public String similar;
}
