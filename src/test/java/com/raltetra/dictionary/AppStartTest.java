/*
 * Checks the launch path: the launcher hands off to DictionaryActivity with App already
 * initialised, and the started screen lists "book" with its Amharic definition.
 */
package com.raltetra.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherSplashOpensTheDictionary() {
        Intent next = Driver.launch();

        assertEquals(DictionaryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(App.getInstance().isInitialized());
        DictionaryActivity activity = Driver.startDictionary(next).get();
        assertTrue(Driver.listed(activity).contains("book (n.) | መጽሐፍ"));
    }
}
