/*
 * Copies the first non-directory entry of a zip stream into outFile. I/O errors are logged and
 * stored in the view model's static error fields rather than thrown.
 */
package com.raltetra.dictionary.amharic;

import android.util.Log;

import com.raltetra.dictionary.DictionaryViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {

    public static void extractFirstFile( ZipInputStream zipIn, String combinedLanguage, File outFile)
    {

        try {
            int size;
            byte[] buffer = new byte[4096];

            // Skip directory entries until the first file entry
            ZipEntry nextEntry = null;
            do {
                nextEntry = zipIn.getNextEntry();
                // The stream ended before any file entry, so outFile is neither created nor
                // changed.
                if (nextEntry == null) {
                    return;
                }
                if( nextEntry.isDirectory()) zipIn.closeEntry();
            } while( nextEntry.isDirectory());

            try (FileOutputStream fileOutputStream = new FileOutputStream(outFile)) {
                // read returns -1 at the end of the current entry, so only this entry is copied.
                while ((size = zipIn.read(buffer)) > 0)
                {
                    fileOutputStream.write(buffer, 0, size);
                }
                zipIn.closeEntry();
            }

        } catch (IOException e)  {
            Log.e("Decompress", "unzip", e);
            // The exception is swallowed here, so callers see a failure only through these fields.
            DictionaryViewModel.hasError.set(true);
            DictionaryViewModel.errorMessage.set(e.getMessage());
        }
    }

}
