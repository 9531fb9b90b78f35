/*
 * Builds a table from AdrTunnelRestrictionCode ordinal to a small int, so a switch over the code
 * can branch on plain ints: B gives 1, C 2, D 3 and E 4.
 */
package com.obsatro.sdk.map.display.dataprovider.offline.internal;

import com.obsatro.sdk.vehicle.AdrTunnelRestrictionCode;

public abstract class AdrTunnelRestrictionCodeMappings {
    public static final int[] $SwitchMap$com$tomtom$sdk$vehicle$AdrTunnelRestrictionCode;

    static {
        // Sized to the enum's length at run time, so any code not set below keeps the default 0,
        // which matches no case.
        int[] mapping = new int[AdrTunnelRestrictionCode.values().length];
        // Each entry is guarded on its own: if a constant is missing at run time, the
        // NoSuchFieldError is swallowed and only that entry stays 0.
        try {
            mapping[AdrTunnelRestrictionCode.B.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AdrTunnelRestrictionCode.C.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AdrTunnelRestrictionCode.D.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AdrTunnelRestrictionCode.E.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tomtom$sdk$vehicle$AdrTunnelRestrictionCode = mapping;
    }
}
