package com.raltetra.dictionary.model;

// A row of the example table ex
public class ExampleEntry {
    /**
     * Holds one example sentence for each row of the ex table.
     */
    public String sentence;
}
