package com.androidnetworking.error;

/** Part of the Fast Android Networking replacement: a failed request, carrying its cause's message. */
public class ANError extends Exception {
    public ANError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
