/*
 * Both constructors keep a message; the Throwable one also keeps the cause, whose message may be
 * null.
 */
package com.jalterel.support.rx.exception;

/**
 * A failed call as the observers see it: a server answer that reports no success, or any other
 * error of the stream.
 */
public class SupportResult extends Exception {

    public SupportResult(String message) {
        super(message);
    }

    public SupportResult(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
