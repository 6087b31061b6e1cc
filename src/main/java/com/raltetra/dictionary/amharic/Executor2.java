package com.raltetra.dictionary.amharic;

import android.os.Handler;
import android.os.Looper;

public abstract class Executor2 {

    // Runs the runnable on the main thread
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

}
