/*
 * Holds the navigation UI's observable state, one MutableLiveData per item, plus a LiveDataEvent
 * for navigation events. The holders are public and final, so producers and observers share the
 * same instances. Apart from streetName, each holder starts with no value and getValue returns
 * null until the first set. As with any MutableLiveData, setValue belongs on the main thread, and
 * other threads use postValue.
 */
package com.obsatro.sdk.navigation.ui.internal;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.obsatro.quantity.Distance;
import com.obsatro.sdk.common.android.LiveDataEvent;
import com.obsatro.sdk.navigation.guidance.GuidanceAnnouncement;
import com.obsatro.sdk.navigation.guidance.InstructionPhase;
import com.obsatro.sdk.navigation.guidance.instruction.GuidanceInstruction;
import com.obsatro.sdk.routing.route.section.lane.Lane;

import java.util.Calendar;
import java.util.List;

import kotlin.time.Duration;

public final class NavigationLiveData {
    /**
     * Raw-typed holders like this one carry no element type, so writers and observers must agree
     * on the stored class. A mismatch shows up only as a ClassCastException when the value is
     * read.
     */
    public final MutableLiveData arrivalState = new MutableLiveData();
    public final MutableLiveData<Distance> distanceToManeuver = new MutableLiveData<>();
    /**
     * Seeded with an empty name, so observers receive an initial value that shows no street. The
     * no-argument fields stay unset and dispatch nothing until first set.
     */
    public final MutableLiveData<String> streetName = new MutableLiveData<>("");
    public final MutableLiveData currentRoad = new MutableLiveData();
    public final LiveDataEvent navigationEvent = new LiveDataEvent();
    public final MutableLiveData destinationState = new MutableLiveData();
    public final MutableLiveData junctionView = new MutableLiveData();
    public final MutableLiveData<List<Lane>> lanes = new MutableLiveData<>();
    public final MutableLiveData laneGuidance = new MutableLiveData();
    public final MutableLiveData maneuverIcon = new MutableLiveData();
    public final MutableLiveData nextRoad = new MutableLiveData();
    public final MutableLiveData safetyAlerts = new MutableLiveData();
    public final MutableLiveData<RouteLineProgress> routeProgress = new MutableLiveData<>();
    public final MutableLiveData roadShield = new MutableLiveData();
    /**
     * This holder is separate from RouteLiveData.speedLimit; writing one does not update the
     * other.
     */
    public final MutableLiveData speedLimit = new MutableLiveData();
    public final MutableLiveData trafficInfo = new MutableLiveData();
    public final MutableLiveData visibility = new MutableLiveData();
    public final MutableLiveData warningState = new MutableLiveData();
    public final MutableLiveData<Calendar> arrivalTime = new MutableLiveData<>();
    public final MutableLiveData<Duration> remainingTime = new MutableLiveData<>();
    public final MutableLiveData<Distance> remainingDistance = new MutableLiveData<>();
    /**
     * Before the first set, this holder reads as null, as do guidanceStarted and soundEnabled, so
     * unboxing getValue() straight into a boolean throws.
     */
    public final MutableLiveData<Boolean> deviation = new MutableLiveData<>();
    public final MutableLiveData<List<GuidanceInstruction>> instructions = new MutableLiveData<>();
    public final MutableLiveData<InstructionPhase> instructionPhase = new MutableLiveData<>();
    public final MutableLiveData<String> nextStreetName = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> exitSignIcon = new MutableLiveData<>();
    public final MutableLiveData<List<Bitmap>> shields = new MutableLiveData<>();
    public final MutableLiveData<String> exitNumber = new MutableLiveData<>();
    public final MutableLiveData<List<String>> routeNumbers = new MutableLiveData<>();
    public final MutableLiveData<Boolean> guidanceStarted = new MutableLiveData<>();
    public final MutableLiveData<GuidanceAnnouncement> announcement = new MutableLiveData<>();
    public final MutableLiveData<Boolean> soundEnabled = new MutableLiveData<>();
}
