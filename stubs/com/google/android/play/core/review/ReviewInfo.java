package com.google.android.play.core.review;

/** Stand-in for Play in-app review (a store service). */
public class ReviewInfo {
}
