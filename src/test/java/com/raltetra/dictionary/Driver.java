package com.raltetra.dictionary;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

// Drives the app under Robolectric as Android would: the launcher start, and the app's background work
final class Driver {
    private Driver() {
    }

    // Runs the main looper until the condition holds (or 20 s pass) while the app's background threads work
    static void waitUntil(BooleanSupplier condition) {
        // The deadline is 20000 ms of wall time. On timeout the loop just returns, and the
        // caller's next assertion reports the failure.
        long end = System.currentTimeMillis() + 20000;
        // Robolectric's main looper runs posted tasks only when idled, so queued work runs before
        // the first check.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                // The sleep gives the app's background threads time to post their results, which
                // the next idle() then runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of an early return with the
                // condition unmet.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Each test is a new install: the databases that the app keeps open in statics are forgotten
    static void newInstall() {
        try {
            for (Class<?> database : new Class<?>[] {Db.class, AppDb.class}) {
                // This relies on a private static field named exactly "instance" in both Db and
                // AppDb. A rename fails here as an AssertionError.
                Field instance = database.getDeclaredField("instance");
                instance.setAccessible(true);
                // The field is static, so the target object is null.
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // Starts the launcher activity (the splash) and returns the intent of the screen it opens
    static Intent launch() {
        // This runs before the splash is built, so it can't reuse databases opened by an earlier
        // test.
        newInstall();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // peek leaves the started intent in the queue. getNextStartedActivity below removes it.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    static ActivityController<DictionaryActivity> startDictionary(Intent intent) {
        ActivityController<DictionaryActivity> controller = Robolectric.buildActivity(DictionaryActivity.class, intent).setup();
        // Runs the main-thread tasks posted during setup before the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    // The dictionary screen as the splash opens it
    static DictionaryActivity dictionary() {
        return startDictionary(launch()).get();
    }

    // The rows the list shows: the KeyWord, then the Amharic definition
    static List<String> listed(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only rows the RecyclerView has laid out as children are read, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title_text);
            TextView subtitle = list.getChildAt(i).findViewById(R.id.subtitle_text);
            rows.add(title.getText() + " | " + subtitle.getText());
        }
        return rows;
    }

    static List<String> listed(DictionaryActivity activity) {
        return listed((RecyclerView) activity.findViewById(R.id.recycler_view));
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Taps the list row of the KeyWord
    static void tapRow(DictionaryActivity activity, String keyWord) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.title_text)).getText().toString().equals(keyWord)) {
                click(row);
                return;
            }
        }
        // The title must match exactly, and only laid-out rows are searched.
        throw new AssertionError(keyWord + " is not listed");
    }
}
