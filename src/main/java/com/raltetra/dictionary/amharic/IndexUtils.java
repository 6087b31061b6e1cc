/*
 * Static helpers for recursive file deletion, package lookup and text encoding, where each
 * character becomes its index in the app's character list, written in the comma-separated form
 * that IndexTextConverter.toText decodes.
 */
package com.raltetra.dictionary.amharic;

import android.content.pm.PackageManager;

import com.raltetra.dictionary.App;

import java.io.File;
import java.util.List;

public class IndexUtils {
    public static int charTableSize = 373;

    /**
     * Children are deleted depth-first so a directory is empty before its own delete; the result
     * reflects only the top-level delete.
     */
    public static boolean deleteRecursively(File file) {

        File[] files = file.listFiles();
        if( files != null) {
            for( File child: files ) {
                deleteRecursively(child);
            }
        }

        return file.delete();
    }

    public static String encodeIndices( String in)
    {
        StringBuilder sbout = new StringBuilder();

        List<String> strings = App.getInstance().getCharList();

        for( int os = 0; os < in.length();) {
            // Each UTF-16 unit is looked up alone with a linear indexOf; an unknown one leaves its
            // field empty, so "ab" with "a" at 5 and no "b" gives "5,,".
            String s = in.substring(os, os + 1);
            int index = strings.indexOf( s);
            if( index >= 0) {
                sbout.append(index);
            }
            sbout.append(",");

            os++;
        }

        return sbout.toString();
    }

    /**
     * Same encoding as encodeIndices, returned as the builder so callers can keep appending.
     */
    public static StringBuilder encodeIndicesBuilder(String in) {
        StringBuilder sbout = new StringBuilder();

        List<String> strings = App.getInstance().getCharList();

        for( int os = 0; os < in.length();) {
            String s = in.substring(os, os + 1);
            int index = strings.indexOf( s);
            if( index >= 0) {
                sbout.append(index);
            }
            sbout.append(",");

            os++;
        }

        return sbout;
    }

    public static boolean isPackageInstalled( String packageName, PackageManager packageManager) {
        // Stays true unless getPackageInfo throws NameNotFoundException.
        boolean found = true;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
            e.printStackTrace();
        }
        return found;
    }
}
