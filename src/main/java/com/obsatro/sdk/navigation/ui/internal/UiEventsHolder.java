/*
 * Groups observable channels in one object: LiveDataEvent streams for route, navigation, alert and
 * instruction events, and MutableLiveData holders for state, progress, speed, charging state and a
 * resume snapshot. Every field is final and created per instance, so no channel is null or shared
 * between holders.
 */
package com.obsatro.sdk.navigation.ui.internal;

import androidx.lifecycle.MutableLiveData;

import com.obsatro.sdk.common.android.LiveDataEvent;
import com.obsatro.sdk.navigation.NavigationState;
import com.obsatro.sdk.navigation.navigationresumesnapshot.NavigationResumeSnapshot;
import com.obsatro.sdk.routing.route.Route;

import kotlin.collections.CollectionsKt;

public final class UiEventsHolder {
    /**
     * The payload is kotlin.Unit, so this stream signals only that something happened and carries
     * no data.
     */
    public final LiveDataEvent<kotlin.Unit> routeEvents = new LiveDataEvent<>();
    public final LiveDataEvent<Route> navigationEvents;
    public final LiveDataEvent<BetterProposalDetails> alertEvents;
    public final MutableLiveData<NavigationState> stateLiveData;
    /**
     * This field and speedLiveData have no type argument, so values read from them must be cast by
     * the caller.
     */
    public final LiveDataEvent instructionEvents;
    public final MutableLiveData<DestinationDetails> progressLiveData;
    public final MutableLiveData speedLiveData;
    public final MutableLiveData<UiState> chargingEvents = new MutableLiveData<>();
    public final MutableLiveData<NavigationResumeSnapshot> liveData = new MutableLiveData<>();

    public UiEventsHolder() {
        // Created but never stored.
        new MutableLiveData<>(CollectionsKt.emptyList());
        navigationEvents = new LiveDataEvent<>();
        alertEvents = new LiveDataEvent<>();
        // The no-argument MutableLiveData holders start with no value set until a caller posts
        // one.
        stateLiveData = new MutableLiveData<>();
        instructionEvents = new LiveDataEvent<>();
        progressLiveData = new MutableLiveData<>();
        speedLiveData = new MutableLiveData<>();
    }
}
