/*
 * Follows the same launch path as the tests and reports what it sees instead of asserting it: when
 * the typed query leaves the list unchanged, waitUntil returns after its 20 s limit and the
 * unchanged rows are printed all the same.
 */
package com.raltetra.dictionary;

import static com.raltetra.dictionary.Driver.listed;
import static com.raltetra.dictionary.Driver.waitUntil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

// The README's start command, not a test: starts the app in its host, Robolectric, from the launcher,
// optionally types -Dquery=... into the search box, prints what the dictionary screen lists and
// writes target/screenshot.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent next = Driver.launch();
        System.out.println("The splash opened " + next.getComponent().getShortClassName());
        DictionaryActivity activity = Driver.startDictionary(next).get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        String query = System.getProperty("query");
        if (query != null) {
            // Amharic text goes to secondary_input and anything else to search_input, the fields
            // each script is typed into.
            EditText input = activity.findViewById(DictionaryViewModel.isAmharic(query) ? R.id.secondary_input : R.id.search_input);
            // Filtering runs in the background, so the rows before typing are kept and the wait
            // ends when they change.
            List<String> before = listed(list);
            input.setText(query);
            waitUntil(() -> !listed(list).equals(before));
            System.out.println("Searched for: " + query);
        }
        System.out.println("The dictionary screen lists:");
        for (String row : listed(list)) {
            System.out.println("  " + row);
        }

        // NATIVE graphics mode makes drawing onto the bitmap produce real pixels, and the bitmap
        // takes the decor view's size after layout; the target directory must exist, or
        // FileOutputStream throws.
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
