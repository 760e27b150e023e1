/*
 * Stand-in for Google Play services Tasks (com.google.android.gms.tasks.OnFailureListener), which is not in the build.
 */
package com.google.android.gms.tasks;

/** Called with a task's error when it fails. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
