/*
 * Converts between stored strings and CharSequence values by wrapping text in a SpannableString,
 * passing null through in both directions.
 */
package com.raltetra.dictionary.model;

import android.text.SpannableString;

// Room's type converter for the KeyWord column
public class SpannableConverter {
    public CharSequence toSpannable(String value) {
        return value == null ? null : new SpannableString(value);
    }

    public String fromSpannable(CharSequence value) {
        return value == null ? null : value.toString();
    }
}
