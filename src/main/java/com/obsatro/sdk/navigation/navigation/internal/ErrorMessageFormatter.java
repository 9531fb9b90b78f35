/*
 * Appends a throwable's message to the given builder and returns the builder's whole text.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public abstract class ErrorMessageFormatter {

    public static String appendMessage(Throwable throwable, StringBuilder destination) {
        return destination.append(throwable.getMessage()).toString();
    }
}
