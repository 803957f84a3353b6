/*
 * A lazily created singleton that passes every Runnable to one fixed-size executor. Because the
 * pool has a single thread, submitted tasks run one at a time in the order they were submitted.
 */
package com.pelbemex.loversGame.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CLThreadPool {
    private final String TAG = getClass().getSimpleName();
    private Executor poolExecutor;
    private static CLThreadPool instance;
    private static final int CORE_SIZE = 1;
    private static final int MAX_SIZE = 3;

    private CLThreadPool() {
        // A CORE_SIZE of 1 gives one worker thread, and extra tasks wait in the fixed pool's
        // unbounded queue.
        this.poolExecutor = Executors.newFixedThreadPool(CORE_SIZE);
    }

    public static CLThreadPool getInstance() {
        if (instance == null) {
            instance = new CLThreadPool();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        poolExecutor.execute(runnable);
    }
}
