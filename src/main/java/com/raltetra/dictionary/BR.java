package com.raltetra.dictionary;

// The data-binding variable ids, as the data-binding compiler would generate them
public class BR {
    public static final int _all = 0;

    public static final int details = 1;
}
