package com.obsatro.sdk.navigation.ui.internal;

import androidx.lifecycle.MutableLiveData;

import com.obsatro.sdk.common.android.LiveDataEvent;

import kotlin.collections.CollectionsKt;

/**
 * Every stream is created once per holder and never reassigned, so observers stay attached for its
 * lifetime. The MutableLiveData fields start unset until first given a value.
 */
public final class UiEventsHolder {
    public final LiveDataEvent routeEvents = new LiveDataEvent<>();
    public final LiveDataEvent navigationEvents;
    public final LiveDataEvent alertEvents;
    public final MutableLiveData stateLiveData;
    public final LiveDataEvent instructionEvents;
    public final MutableLiveData progressLiveData;
    public final MutableLiveData speedLiveData;

    public UiEventsHolder() {
        // Created but never stored.
        new MutableLiveData<>(CollectionsKt.emptyList());
        navigationEvents = new LiveDataEvent<>();
        alertEvents = new LiveDataEvent<>();
        stateLiveData = new MutableLiveData<>();
        instructionEvents = new LiveDataEvent<>();
        progressLiveData = new MutableLiveData<>();
        speedLiveData = new MutableLiveData<>();
    }
}
