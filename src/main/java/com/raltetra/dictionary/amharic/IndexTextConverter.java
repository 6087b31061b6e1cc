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

        if( App.getInstance().getWords() == null) App.getInstance().reloadWords();

        StringBuilder sbout = new StringBuilder();
        String[] chars = in.split(",");
        // A non-numeric entry repeats the previously decoded character
        String index = "";
        for (String ch : chars) {
            if (!TextUtils.isEmpty(ch)) {
                try {
                    int i = Integer.parseInt(ch);
                    index = App.getInstance().getWords()[Integer.parseInt(ch)];
                    if( TextUtils.isEmpty( index)) index = " ";
                } catch (NumberFormatException ignored) {}
            } else {
                index = " ";
            }
            sbout.append(index);
        }
        return sbout.toString();
    }

    public static String toDisplayText(String in) {
        return toText( in);
    }
}
