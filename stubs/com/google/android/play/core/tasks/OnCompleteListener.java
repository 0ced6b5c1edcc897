package com.google.android.play.core.tasks;

/** Stand-in for Play in-app review (a store service). */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
