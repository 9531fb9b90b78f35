/*
 * Holds an optional last known location; the no-argument constructor leaves it null.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.location.Location;

public final class LastLocation {

    public final Location location;

    public LastLocation() {
        this((Location) null);
    }

    public LastLocation(Location location) {
        this.location = location;
    }
}
