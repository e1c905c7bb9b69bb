// Stand-in for Glide's com.bumptech.glide.load.engine.CallbackException (package-private in Glide 4.12): an
// exception thrown by a request's callback, passed on unchecked.
package com.bumptech.glide.load.engine;

public final class CallbackException extends RuntimeException {
    public CallbackException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
