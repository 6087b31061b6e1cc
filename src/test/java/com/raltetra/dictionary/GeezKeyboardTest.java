/*
 * Tests the on-screen Ge'ez keyboard from the dictionary screen that the launcher start opens,
 * after the floating button shows it. Keys are pressed with a down and up touch pair, and the main
 * looper is idled after each press so that the work the touch posts runs before the next
 * assertion. Base keys are found by label in the rows below the first. The first row is read as a
 * strip of visible keys that changes with the last key pressed and ends with ▼. The results list
 * filters in the background, so the test polls it with waitUntil.
 */
package com.raltetra.dictionary;

import static com.raltetra.dictionary.Driver.click;
import static com.raltetra.dictionary.Driver.listed;
import static com.raltetra.dictionary.Driver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GeezKeyboardTest {
    /**
     * Sends the touch events a finger would send at (0,0) instead of calling performClick, so keys
     * that react to touches rather than to clicks are reached too.
     */
    private static void press(View key) {
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Presses the key that shows the label, in the rows below the top row
    private static void press(GeezKeyboardView keyboard, String label) {
        // Row 0 is skipped because its labels change with each press and topRow reads it
        // separately; the first key whose text equals the label is pressed, and a label found
        // nowhere fails the test.
        for (int row = 1; row < keyboard.getChildCount(); row++) {
            ViewGroup keys = (ViewGroup) keyboard.getChildAt(row);
            for (int i = 0; i < keys.getChildCount(); i++) {
                if (((Button) keys.getChildAt(i)).getText().toString().equals(label)) {
                    press(keys.getChildAt(i));
                    return;
                }
            }
        }
        throw new AssertionError("no key " + label);
    }

    private static String topRow(GeezKeyboardView keyboard) {
        StringBuilder labels = new StringBuilder();
        ViewGroup keys = (ViewGroup) keyboard.getChildAt(0);
        for (int i = 0; i < keys.getChildCount(); i++) {
            // Hidden keys are left out, so the string holds only what the user sees; after ቀ it is
            // "ቀቁቂቃቄቅቆቋ▼", nine keys.
            if (keys.getChildAt(i).getVisibility() == View.VISIBLE) {
                labels.append(((Button) keys.getChildAt(i)).getText());
            }
        }
        return labels.toString();
    }

    @Test
    public void typesAmharicIntoTheSearch() {
        DictionaryActivity activity = Driver.dictionary();
        EditText input = activity.findViewById(R.id.secondary_input);
        click(activity.findViewById(R.id.fab));
        // After the fab click the keyboard is the first child of content_frame.
        GeezKeyboardView keyboard = (GeezKeyboardView) ((FrameLayout) activity.findViewById(R.id.content_frame)).getChildAt(0);
        assertEquals(View.VISIBLE, keyboard.getVisibility());

        press(keyboard, "ቀ");
        assertEquals("ቀ", input.getText().toString());
        assertEquals("ቀቁቂቃቄቅቆቋ▼", topRow(keyboard));
        // Index 3 of "ቀቁቂቃ..." is ቃ, and pressing it turns the typed ቀ into ቃ rather than adding a
        // letter.
        press(((ViewGroup) keyboard.getChildAt(0)).getChildAt(3));
        assertEquals("ቃ", input.getText().toString());
        // The match appears only after the background search, so the test waits for exactly one
        // row.
        waitUntil(() -> listed(activity).size() == 1);
        assertEquals(List.of("word (n.) | ቃል"), listed(activity));

        press(keyboard, " _____ ");
        press(keyboard, "ቀ");
        assertEquals("ቃ ቀ", input.getText().toString());
        press(keyboard, "\u2190");
        press(keyboard, "\u2190");
        assertEquals("ቃ", input.getText().toString());
        press(keyboard, "ቀ");
        // The "0" key swaps the top row for the ten digits, and index 1 ("1") is appended after ቀ
        // instead of replacing it.
        press(keyboard, "0");
        assertEquals("0123456789▼", topRow(keyboard));
        press(((ViewGroup) keyboard.getChildAt(0)).getChildAt(1));
        assertEquals("ቃቀ1", input.getText().toString());

        // Index 10 is ▼, the key after the ten digits, and it hides the keyboard.
        press(((ViewGroup) keyboard.getChildAt(0)).getChildAt(10));
        assertEquals(View.GONE, keyboard.getVisibility());
    }
}
