/*
 * Mutable per-vehicle state: position, charge level, timing values and flags for route,
 * map-matching, replanning and enabled, plus shared 10-meter and 10-watt-hour thresholds held as
 * raw Distance and Energy longs.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.quantity.Distance;
import com.obsatro.quantity.Energy;
import com.obsatro.sdk.location.GeoPoint;
import com.obsatro.sdk.vehicle.ChargeLevel;

public final class VehiclePosition {
    public static final long DISTANCE_THRESHOLD;
    public static final long ENERGY_THRESHOLD;
    public ChargingData vehicleState;
    public long lastUpdate;
    public boolean isOnRoute;
    public long timestamp;
    public boolean isReplanning = false;
    public GeoPoint position;
    /**
     * The charge level starts with two zero energies and null, so it is non-null from
     * construction.
     */
    public ChargeLevel chargeLevel = new ChargeLevel(Energy.Companion.getZERO_DV8kGNs(), Energy.Companion.getZERO_DV8kGNs(), null);
    public boolean isMapMatched = false;
    public boolean isEnabled = true;

    static {
        DISTANCE_THRESHOLD = Distance.Companion.meters_mwg8y9Q(10);
        ENERGY_THRESHOLD = Energy.Companion.wattHours_wOfjFgI(10);
    }
}
