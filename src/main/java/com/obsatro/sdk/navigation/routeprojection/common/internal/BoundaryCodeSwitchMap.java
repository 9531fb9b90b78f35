/*
 * Maps each Routeprojection.BoundaryCode ordinal to a case number, kNormal to 1 and kOffMap to 2,
 * so code can switch on an int; any other constant keeps 0.
 */
package com.obsatro.sdk.navigation.routeprojection.common.internal;

import com.obsatro.sdk.navigation.routeprojection.protos.Routeprojection;

public abstract class BoundaryCodeSwitchMap {
    public static final int[] $SwitchMap$com$tomtom$sdk$navigation$routeprojection$protos$Routeprojection$BoundaryCode;

    static {
        int[] map = new int[Routeprojection.BoundaryCode.values().length];
        // If a constant is missing from the enum at run time, the NoSuchFieldError is swallowed
        // and the other entry is still set.
        try {
            map[Routeprojection.BoundaryCode.kNormal.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Routeprojection.BoundaryCode.kOffMap.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tomtom$sdk$navigation$routeprojection$protos$Routeprojection$BoundaryCode = map;
    }
}
