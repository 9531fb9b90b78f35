/*
 * Lookup table from StyleMode ordinal to a small case number, used to switch on style modes.
 */
package com.obsatro.sdk.map.display.common.internal;

import com.obsatro.sdk.map.display.style.StyleMode;

public abstract class StyleModeSwitchMap {
    public static final int[] $SwitchMap$com$tomtom$sdk$map$display$style$StyleMode;

    static {
        // Sized from the live enum, so constants other than MAIN and DARK keep case 0.
        int[] modes = new int[StyleMode.values().length];
        try {
            // A constant missing at run time raises NoSuchFieldError; it is swallowed so that
            // entry simply stays 0.
            modes[StyleMode.MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[StyleMode.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$tomtom$sdk$map$display$style$StyleMode = modes;
    }
}
