/*
 * Maps MergeSide ordinals to case numbers, TO_RIGHT_LANE to 1 and TO_LEFT_LANE to 2, and other
 * constants stay 0; a constant missing at run time is skipped through the caught NoSuchFieldError.
 */
package com.obsatro.sdk.navigation.ui.internal;

import com.obsatro.sdk.routing.route.instruction.merge.MergeSide;

public abstract class MergeSideSwitchMap {
    public static final int[] $SwitchMap$com$tomtom$sdk$routing$route$instruction$merge$MergeSide;

    static {
        int[] map = new int[MergeSide.values().length];
        try {
            map[MergeSide.TO_RIGHT_LANE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MergeSide.TO_LEFT_LANE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tomtom$sdk$routing$route$instruction$merge$MergeSide = map;
    }
}
