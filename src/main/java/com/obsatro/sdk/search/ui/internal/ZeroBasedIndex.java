/*
 * Returns one less than a nonzero index, so 3 becomes 2.
 */
package com.obsatro.sdk.search.ui.internal;

public abstract class ZeroBasedIndex {
    public static int toZeroBasedIndex(int i) {
        if (i != 0) {
            return i - 1;
        }
        throw null;
    }
}
