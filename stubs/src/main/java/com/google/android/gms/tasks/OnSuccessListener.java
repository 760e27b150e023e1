/*
 * Stand-in for Google Play services Tasks (com.google.android.gms.tasks.OnSuccessListener), which is not in the build.
 */
package com.google.android.gms.tasks;

/** Called with a task's result when it succeeds. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
