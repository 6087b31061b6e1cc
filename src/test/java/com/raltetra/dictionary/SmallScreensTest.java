/*
 * Covers two screens that show no search: the about screen, and the storage notice that the
 * launcher start opens when the dictionary cannot be extracted. DictionaryViewModel.hasError is
 * static and would carry into later tests in the same run, so it is reset after each test.
 */
package com.raltetra.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    @After
    public void forgetTheError() {
        DictionaryViewModel.hasError.set(false);
    }

    @Test
    public void aboutShowsTheDeveloperAndTheVersion() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);

        assertTrue(((TextView) about.findViewById(R.id.about_title)).getText().toString().startsWith("DEVELOPED BY\nAlex Sample"));
        assertEquals("Version: 14.2.6-ExampleModder", ((TextView) about.findViewById(R.id.detail_text)).getText().toString());
    }

    @Test
    public void dictionaryThatCannotBeWrittenOpensTheStorageNotice() {
        // Something in the way of the file the dictionary is extracted to
        assertTrue(new File(App.getInstance().getFilesDir(), "data/settings.xml").mkdirs());

        // The directory at data/settings.xml blocks the file the data is extracted to, so the
        // launch sets hasError and the splash opens NoStorageNotice instead of the dictionary.
        Intent next = Driver.launch();

        assertTrue(DictionaryViewModel.hasError.get());
        assertEquals(NoStorageNotice.class.getName(), next.getComponent().getClassName());
        NoStorageNotice notice = Robolectric.buildActivity(NoStorageNotice.class, next).setup().get();
        // The notice opened with that intent names the space the data needs, 18.5 MB.
        assertTrue(((TextView) notice.findViewById(R.id.install_info)).getText().toString().contains("18.5 MB"));
    }
}
