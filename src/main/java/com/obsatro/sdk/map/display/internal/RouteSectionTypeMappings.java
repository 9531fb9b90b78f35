/*
 * Builds an int table indexed by RouteSectionType ordinal for switching over section types:
 * REGULAR gives 1, TUNNEL 2 and NON_DRIVABLE 3.
 */
package com.obsatro.sdk.map.display.internal;

import com.obsatro.sdk.map.display.route.domain.RouteSectionType;

public abstract class RouteSectionTypeMappings {
    public static final int[] $SwitchMap$com$tomtom$sdk$map$display$route$domain$RouteSectionType;

    static {
        // Sized to the enum's length at run time; any constant not listed keeps the default 0,
        // which selects no case.
        int[] mapping = new int[RouteSectionType.values().length];
        try {
            mapping[RouteSectionType.REGULAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RouteSectionType.TUNNEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RouteSectionType.NON_DRIVABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tomtom$sdk$map$display$route$domain$RouteSectionType = mapping;
    }
}
