/*
 * Static helper for folding a list's hash into a running hash.
 */
package com.obsatro.sdk.map.display.common.internal;

import java.util.List;

public abstract class HashUtils {
    public static int combineHash(List list, int initialValue, int multiplier) {
        // Adds list.hashCode() to initialValue, then multiplies. For example, initial 1, list hash
        // 30 and multiplier 31 give (1 + 30) * 31 = 961. Int overflow wraps silently, and a null
        // list throws NullPointerException.
        return (initialValue + list.hashCode()) * multiplier;
    }
}
