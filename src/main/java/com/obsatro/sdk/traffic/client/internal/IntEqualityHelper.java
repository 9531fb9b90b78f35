/*
 * Compares two ints with primitive == and returns true when equal.
 */
package com.obsatro.sdk.traffic.client.internal;

public abstract class IntEqualityHelper {
    public static final boolean isEqual(int i, int i2) {
        return i == i2;
    }
}
