/*
 * Runs tasks on one shared cached thread pool, reusing idle threads and adding threads as needed.
 */
package com.raltetra.dictionary.amharic;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AsyncRunner {
    final static Executor executor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}
