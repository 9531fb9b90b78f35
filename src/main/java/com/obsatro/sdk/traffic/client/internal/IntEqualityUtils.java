/*
 * Returns whether two int values are equal, using primitive ==.
 */
package com.obsatro.sdk.traffic.client.internal;

public abstract class IntEqualityUtils {
    public static final boolean isEqual(int i, int i2) {
        return i == i2;
    }
}
