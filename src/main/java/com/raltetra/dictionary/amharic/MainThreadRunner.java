package com.raltetra.dictionary.amharic;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadRunner {

    // Runs the runnable on the main thread
    public static void post(Runnable runnable) {
        // The runnable runs on a later pass of the main looper, even when this is called from the
        // main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

}
