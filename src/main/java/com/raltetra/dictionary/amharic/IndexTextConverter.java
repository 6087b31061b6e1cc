/*
 * Converts text to and from comma-separated indices: encoding is handed to IndexUtils, and
 * decoding reads each index from the app's character table, which is reloaded first if it is
 * missing.
 */
package com.raltetra.dictionary.amharic;

import android.text.TextUtils;

import com.raltetra.dictionary.App;

public class IndexTextConverter {
    public static String toIndices( String in)
    {
        return IndexUtils.encodeIndices( in);
    }

    public static StringBuilder toIndicesBuilder(String in)
    {
        return IndexUtils.encodeIndicesBuilder(in);
    }

    public static String toText( String in)
    {
        if( in == null) return null;

        if( App.getInstance().getCharTable() == null) App.getInstance().reloadCharTable();

        StringBuilder sbout = new StringBuilder();
        // split drops trailing empty fields, so the final comma added by encoding yields nothing,
        // while "4,,7" decodes to entry 4, a space, then entry 7; an empty input still gives one
        // space.
        String[] chars = in.split(",");
        // A non-numeric entry repeats the previously decoded character
        String character = "";
        for (String ch : chars) {
            if (!TextUtils.isEmpty(ch)) {
                try {
                    // An index outside the table is not caught here and throws.
                    character = App.getInstance().getCharTable()[Integer.parseInt(ch)];
                    if( TextUtils.isEmpty( character)) character = " ";
                } catch (NumberFormatException ignored) {}
            } else {
                character = " ";
            }
            sbout.append(character);
        }
        return sbout.toString();
    }

    public static String toDisplayText(String in) {
        return toText( in);
    }
}
