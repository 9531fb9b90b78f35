/*
 * Builds, when the class loads, a table from Search.Result.ResultCase ordinals to case numbers 1
 * through 7. It covers the seven constants from AREA_RESULT to RESULT_NOT_SET, in the order
 * listed.
 */
package com.obsatro.sdk.search.offline.internal;

import com.obsatro.sdk.search.offline.infrastructure.proto.Search;

// Ordinal lookup table used by switches over Search.Result.ResultCase.
public abstract class OfflineResultCaseMap {
    public static final int[] $SwitchMap$com$tomtom$sdk$search$offline$infrastructure$proto$Search$Result$ResultCase;

    static {
        // The length comes from the enum at run time, so constants not listed here keep the
        // default 0 instead of causing an index error.
        int[] mapping = new int[Search.Result.ResultCase.values().length];
        // Per-entry try blocks let a missing constant raise NoSuchFieldError without stopping the
        // remaining assignments or the class initialisation.
        try {
            mapping[Search.Result.ResultCase.AREA_RESULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Search.Result.ResultCase.STREET_RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Search.Result.ResultCase.POI_RESULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Search.Result.ResultCase.COORDINATE_RESULT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Search.Result.ResultCase.POI_CATEGORY_SUGGESTION_RESULT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Search.Result.ResultCase.POI_BRAND_SUGGESTION_RESULT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        // RESULT_NOT_SET has its own case, 7, so a result with no payload set stays distinct from
        // an unmapped ordinal, which reads 0.
        try {
            mapping[Search.Result.ResultCase.RESULT_NOT_SET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tomtom$sdk$search$offline$infrastructure$proto$Search$Result$ResultCase = mapping;
    }
}
