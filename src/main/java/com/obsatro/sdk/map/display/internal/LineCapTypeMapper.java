package com.obsatro.sdk.map.display.internal;

import com.obsatro.sdk.map.display.polyline.CapType;
import com.obsatro.sdk.maps.display.engine.Line;

public abstract class LineCapTypeMapper {
    /**
     * Any value other than the five known cap types falls back to kNone, so unknown caps draw no
     * cap.
     */
    public static Line.CapType toLineCapType(int capType) {
        CapType.Companion companion = CapType.Companion;
        return CapType.equals_impl0(capType, companion.getNone_W6fr35o()) ? Line.CapType.kNone
                : CapType.equals_impl0(capType, companion.getDiamond_W6fr35o()) ? Line.CapType.kDiamond
                : CapType.equals_impl0(capType, companion.getInverseDiamond_W6fr35o()) ? Line.CapType.kInverseDiamond
                : CapType.equals_impl0(capType, companion.getRectangle_W6fr35o()) ? Line.CapType.kRectangle
                : CapType.equals_impl0(capType, companion.getRound_W6fr35o()) ? Line.CapType.kRound
                : Line.CapType.kNone;
    }
}
