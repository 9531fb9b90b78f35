/*
 * Exposes a text label and a GeoPoint location through two getters.
 */
package com.obsatro.sdk.navigation.ui.internal;

import com.obsatro.sdk.location.GeoPoint;

public interface LocatedItem {
    String getLabel();

    GeoPoint getLocation();
}
