/*
 * Groups route-level observable state (alerts, route state, current speed and speed limit) in
 * MutableLiveData holders that start unset, so getValue returns null until a first value arrives.
 */
package com.obsatro.sdk.navigation.ui.internal;

import androidx.lifecycle.MutableLiveData;

import com.obsatro.quantity.Speed;
import com.obsatro.sdk.location.road.SpeedLimit;

public final class RouteLiveData {
    public final MutableLiveData routeAlerts = new MutableLiveData();
    public final MutableLiveData routeState = new MutableLiveData();
    public final MutableLiveData<Speed> speed = new MutableLiveData<>();
    public final MutableLiveData<SpeedLimit> speedLimit = new MutableLiveData<>();
}
