/*
 * Enumerates three speed unit constants, whose ordinals run from 0 to 2 in declaration order.
 */
package com.obsatro.sdk.navigation.ui.internal;

public enum SpeedUnit {
    METERS_PER_SECOND,
    KPH,
    MPH;
}
