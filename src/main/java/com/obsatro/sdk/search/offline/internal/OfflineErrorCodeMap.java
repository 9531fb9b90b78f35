/*
 * Builds, once when the class loads, an int table indexed by Search.ErrorCode ordinal. It assigns
 * case numbers 1 to 4 to four codes, and every other ordinal stays 0.
 */
package com.obsatro.sdk.search.offline.internal;

import com.obsatro.sdk.search.offline.infrastructure.proto.Search;

// Ordinal lookup table used by switches over Search.ErrorCode.
public abstract class OfflineErrorCodeMap {
    public static final int[] $SwitchMap$com$tomtom$sdk$search$offline$infrastructure$proto$Search$ErrorCode;

    static {
        // The array is sized from the enum's length at run time, so every ordinal is a valid
        // index.
        int[] mapping = new int[Search.ErrorCode.values().length];
        // Each assignment has its own try. If a constant is absent at run time and
        // NoSuchFieldError is raised, only that entry is skipped.
        try {
            mapping[Search.ErrorCode.kBadInput.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Search.ErrorCode.kCanceled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Search.ErrorCode.kNoOnboardFtsIndex.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Search.ErrorCode.kOther.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tomtom$sdk$search$offline$infrastructure$proto$Search$ErrorCode = mapping;
    }
}
