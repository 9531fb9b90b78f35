/*
 * Static helper that reports whether two int values are equal.
 */
package com.obsatro.sdk.search.online.internal;

public abstract class IntComparisons {
    public IntComparisons() {
    }

    public static final boolean intsEqual(int left, int right) {
        return left == right ? true : false;
    }
}
