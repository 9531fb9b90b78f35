/*
 * Converts a polyline CapType into the engine's Line.CapType.
 */
package com.obsatro.sdk.map.display.internal;

import com.obsatro.sdk.map.display.polyline.CapType;
import com.obsatro.sdk.maps.display.engine.Line;

public abstract class LineCapTypeMapper {
    public static Line.CapType toLineCapType(CapType capType) {
        // Checks the four known caps in turn; any other value, null included, falls through to
        // kNone, while round, for example, gives kRound.
        return capType == CapType.diamond ? Line.CapType.kDiamond
                : capType == CapType.inverseDiamond ? Line.CapType.kInverseDiamond
                : capType == CapType.rectangle ? Line.CapType.kRectangle
                : capType == CapType.round ? Line.CapType.kRound
                : Line.CapType.kNone;
    }
}
