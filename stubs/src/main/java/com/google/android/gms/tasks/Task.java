/*
 * Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Task), which is not in the build: the result
 * of an ML Kit call, with only the listener members the app calls.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The pending or finished result of an asynchronous call; listeners run on the main thread, as in Play services. */
public class Task<TResult> {
    private final Object lock = new Object();
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** Finishes the task with a result and runs the success listeners. */
    public void setResult(TResult value) {
        List<OnSuccessListener<? super TResult>> listeners;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            listeners = new ArrayList<>(successListeners);
            successListeners.clear();
            failureListeners.clear();
        }
        for (OnSuccessListener<? super TResult> listener : listeners) {
            runOnMain(() -> listener.onSuccess(value));
        }
    }

    /** Finishes the task with an error and runs the failure listeners. */
    public void setException(Exception error) {
        List<OnFailureListener> listeners;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = error;
            listeners = new ArrayList<>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
        }
        for (OnFailureListener listener : listeners) {
            runOnMain(() -> listener.onFailure(error));
        }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        synchronized (lock) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        if (exception == null) {
            TResult value = result;
            runOnMain(() -> listener.onSuccess(value));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        synchronized (lock) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (exception != null) {
            Exception error = exception;
            runOnMain(() -> listener.onFailure(error));
        }
        return this;
    }

    private static void runOnMain(Runnable action) {
        Looper main = Looper.getMainLooper();
        if (main == null || Looper.myLooper() == main) {
            action.run();
        } else {
            new Handler(main).post(action);
        }
    }
}
