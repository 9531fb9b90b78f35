/*
 * Static int helpers: areEqual compares with ==, and hash returns Integer.hashCode, which is the
 * value itself.
 */
package com.obsatro.sdk.navigation.navigation.internal;

public abstract class IntHelpers {
    public static final boolean areEqual(int value, int other) {
        return value == other;
    }

    public static int hash(int value) {
        return Integer.hashCode(value);
    }
}
