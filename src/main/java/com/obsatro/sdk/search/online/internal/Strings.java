/*
 * Joins prefix, middle and one trailing char, e.g. ("a", "b", 'c') gives "abc"; a null prefix
 * makes the StringBuilder constructor throw.
 */
package com.obsatro.sdk.search.online.internal;

public abstract class Strings {
    public Strings() {
    }

    public static String concatWithChar(String prefix, String middle, char suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        return builder.append(middle).append(suffix).toString();
    }
}
