package com.obsatro.sdk.navigation.ui.internal;

import androidx.lifecycle.MutableLiveData;

import com.obsatro.quantity.Distance;
import com.obsatro.sdk.common.android.LiveDataEvent;

/**
 * Holder of observable navigation UI state. The fields are final, so observers stay attached and
 * updates go through setValue or postValue, never by replacing a field.
 */
public final class NavigationLiveData {
    public final MutableLiveData arrivalState = new MutableLiveData();
    /**
     * Starts at zero rather than unset, so observers get a distance as soon as they attach.
     */
    public final MutableLiveData distanceToManeuver = new MutableLiveData(Distance.box_impl(Distance.Companion.getZERO_ZnsFY2o()));
    /**
     * Seeded with null, so observers receive an initial null. The no-argument fields stay unset
     * and dispatch nothing until first set.
     */
    public final MutableLiveData streetName = new MutableLiveData((Object) null);
    public final MutableLiveData currentRoad = new MutableLiveData();
    public final LiveDataEvent navigationEvent = new LiveDataEvent();
    public final MutableLiveData destinationState = new MutableLiveData();
    public final MutableLiveData junctionView = new MutableLiveData();
    public final MutableLiveData lanes = new MutableLiveData();
    public final MutableLiveData laneGuidance = new MutableLiveData();
    public final MutableLiveData maneuverIcon = new MutableLiveData();
    public final MutableLiveData nextRoad = new MutableLiveData();
    public final MutableLiveData safetyAlerts = new MutableLiveData();
    public final MutableLiveData routeProgress = new MutableLiveData();
    public final MutableLiveData roadShield = new MutableLiveData();
    public final MutableLiveData speedLimit = new MutableLiveData();
    public final MutableLiveData trafficInfo = new MutableLiveData();
    public final MutableLiveData visibility = new MutableLiveData();
    public final MutableLiveData warningState = new MutableLiveData();
}
