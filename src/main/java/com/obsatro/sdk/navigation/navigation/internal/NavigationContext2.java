/*
 * Bundles the per-session state a navigation run works from: route plan state, progress timing,
 * preferences, the current snapshot, horizon state, the start time and the vehicle. The
 * constructor builds every part from its arguments in a single pass. One NavigationSnapshot2 is
 * created and handed both to the snapshot field and to NavigationPreferences, so both refer to the
 * same object. All fields except vehicle are final, so these parts can change internally but
 * cannot be swapped for other instances.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.sdk.common.time.SystemClockTimeProvider;
import com.obsatro.sdk.navigation.NavigationMode;
import com.obsatro.sdk.navigation.RoutePlan;
import com.obsatro.sdk.navigation.UnitSystemType;
import com.obsatro.sdk.navigation.horizon.HorizonOptions;
import com.obsatro.sdk.navigation.replanning.RouteMergingFallbackMode;
import com.obsatro.sdk.vehicle.Vehicle;
import com.obsatro.sdk.vehicle.VehicleProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class NavigationContext2 {
    public final RouteState2 routePlanState;
    public final NavigationProgressTracker timeState;
    public final NavigationPreferences settingsState;
    public final NavigationSnapshot2 snapshot;
    public final HorizonSnapshotHolder horizonState;
    public final long startTime;
    public Vehicle vehicle;

    public NavigationContext2(long currentTime,
                               VehicleProvider vehicle,
                               RoutePlan routePlan,
                               Locale locale,
                               UnitSystemType unitSystem,
                               int distance,
                               int duration,
                               RouteMergingFallbackMode fallbackMode,
                               NavigationMode mode,
                               HorizonOptions horizonOptions,
                               ArrayList pendingEvents,
                               List timeTracker,
                               SystemClockTimeProvider settings)
    {
        this.startTime = currentTime;
        // Reads the vehicle from the provider once, at construction; the field is public and
        // non-final, so it can be replaced afterwards.
        this.vehicle = vehicle.getVehicle();
        NavigationSnapshot2 snapshot = new NavigationSnapshot2();
        this.snapshot = snapshot;
        // A null routePlan gives a RouteState2 that wraps null instead of a ReplanningState.
        ReplanningState replanningState = routePlan != null ? new ReplanningState(routePlan) : null;
        this.routePlanState = new RouteState2(replanningState);
        this.settingsState = new NavigationPreferences(locale, unitSystem, snapshot, distance,
                duration, fallbackMode, mode);
        this.horizonState = new HorizonSnapshotHolder(horizonOptions, pendingEvents, timeTracker);
        this.timeState = new NavigationProgressTracker(settings);
    }
}
