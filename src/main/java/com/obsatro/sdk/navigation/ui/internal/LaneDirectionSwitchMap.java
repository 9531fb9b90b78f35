/*
 * Builds, once at class initialisation, an int table that maps each lane Direction ordinal to a
 * case number from 1 to 9, from straight through the right-hand directions to the left ones.
 */
package com.obsatro.sdk.navigation.ui.internal;

import com.obsatro.sdk.routing.route.section.lane.Direction;

public abstract class LaneDirectionSwitchMap {
    /**
     * Indexed by Direction.ordinal(). Any ordinal not assigned below stays 0, which matches none
     * of the case numbers. Example: the slot for LEFT holds 7 and the slot for RIGHT_U_TURN holds
     * 5.
     */
    public static final int[] $SwitchMap$com$tomtom$sdk$routing$route$section$lane$Direction;

    static {
        // Maps lane direction ordinals to switch cases; directions missing at runtime are skipped
        int[] mapping = new int[Direction.values().length];
        try {
            mapping[Direction.STRAIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.SLIGHT_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.SHARP_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.RIGHT_U_TURN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.SLIGHT_LEFT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.LEFT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.SHARP_LEFT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Direction.LEFT_U_TURN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$routing$route$section$lane$Direction = mapping;
    }
}
