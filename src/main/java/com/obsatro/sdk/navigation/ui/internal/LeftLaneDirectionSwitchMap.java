/*
 * Same kind of ordinal table as LaneDirectionSwitchMap, but limited to the four left-side
 * directions, numbered 1 to 4 from slight left to left U-turn.
 */
package com.obsatro.sdk.navigation.ui.internal;

import com.obsatro.sdk.routing.route.section.lane.Direction;

public abstract class LeftLaneDirectionSwitchMap {
    /**
     * STRAIGHT and every right-side direction keep slot value 0. Example: the slot for SHARP_LEFT
     * holds 3.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$routing$route$section$lane$Direction;

    static {
        // Maps lane direction ordinals to switch cases; directions missing at runtime are skipped
        int[] mapping = new int[Direction.values().length];
        try {
            mapping[Direction.SLIGHT_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.SHARP_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.LEFT_U_TURN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$routing$route$section$lane$Direction = mapping;
    }
}
