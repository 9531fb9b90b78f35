/*
 * Appends a list's string form, then one character, returning the builder's full contents.
 */
package com.obsatro.sdk.search.online.internal;

import java.util.List;

public abstract class ListFormatter {
    public static String appendListAndChar(StringBuilder stringBuilder, List list, char c) {
        return stringBuilder.append(list).append(c).toString();
    }
}
