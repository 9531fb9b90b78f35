/*
 * Builds, when the class loads, a Search.ErrorCode ordinal table with six entries.
 * kNdsCategoryNotFound takes 4, which puts kOther at 5, and UNRECOGNIZED gets 6, so the numbers
 * differ from the four-entry table.
 */
package com.obsatro.sdk.search.offline.internal;

import com.obsatro.sdk.search.offline.infrastructure.proto.Search;

// Ordinal lookup table used by switches over Search.ErrorCode, including the NDS category case.
public abstract class OfflineErrorCodeMapWithNds {
    public static final int[] $SwitchMap$com$tomtom$sdk$search$offline$infrastructure$proto$Search$ErrorCode;

    static {
        // Ordinals that are not listed keep 0, which matches none of the numbered cases in a
        // switch that reads this table.
        int[] mapping = new int[Search.ErrorCode.values().length];
        // A separate try around each entry means a constant that is missing at run time costs only
        // its own slot, not the whole table.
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
            mapping[Search.ErrorCode.kNdsCategoryNotFound.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Search.ErrorCode.kOther.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // UNRECOGNIZED is mapped as well, so a code outside the known constants still reaches a
        // numbered case, 6.
        try {
            mapping[Search.ErrorCode.UNRECOGNIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tomtom$sdk$search$offline$infrastructure$proto$Search$ErrorCode = mapping;
    }
}
