package com.obsatro.sdk.navigation.ui.internal;

import androidx.lifecycle.MutableLiveData;

/**
 * Holder for route observables. Both start unset and dispatch nothing until first set.
 */
public final class RouteLiveData {
    public final MutableLiveData routeAlerts = new MutableLiveData();
    public final MutableLiveData routeState = new MutableLiveData();
}
