/*
 * A plain holder of view references with no inflation or lookups: callers pass every view in, and
 * bind only casts the root. Code reading the panel fields must null-check them, since the
 * constructor that was used decides whether they are set.
 */
package com.obsatro.sdk.navigation.ui.internal;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obsatro.sdk.navigation.ui.view.NavigationView;
import com.obsatro.sdk.navigation.ui.view.arrival.ArrivalView;
import com.obsatro.sdk.navigation.ui.view.arrival.WaypointArrivalView;
import com.obsatro.sdk.navigation.ui.view.betterproposal.BetterProposalView;
import com.obsatro.sdk.navigation.ui.view.guidance.GuidanceView;
import com.obsatro.sdk.navigation.ui.view.speed.SpeedView;
import com.obsatro.sdk.navigation.ui.view.street.StreetView;

/**
 * Binding whose root is the primary navigation view. The secondary view is kept for direct access
 * but is never the root.
 *
 * <p>Bound from the fragment layout (bind), the panel fields are null. Built by the navigation view
 * from its own panels, both view fields are that navigation view.
 */
public final class NavigationViewBinding implements ViewBinding {
    public final NavigationView navigationView;
    public final NavigationView secondaryNavigationView;
    public final ArrivalView arrivalView;
    @Nullable
    public final BetterProposalView betterRouteProposalPanelView;
    public final GuidanceView guidanceView;
    public final FrameLayout infoContainerLayout;
    public final SpeedView speedInfoView;
    public final StreetView streetInfoView;
    public final WaypointArrivalView waypointArrivalView;

    /**
     * The arguments are stored unchecked, and two different views are accepted, although bind
     * passes the same view for both.
     */
    public NavigationViewBinding(NavigationView navigationView, NavigationView secondaryNavigationView) {
        this.navigationView = navigationView;
        this.secondaryNavigationView = secondaryNavigationView;
        this.arrivalView = null;
        this.betterRouteProposalPanelView = null;
        this.guidanceView = null;
        this.infoContainerLayout = null;
        this.speedInfoView = null;
        this.streetInfoView = null;
        this.waypointArrivalView = null;
    }

    public NavigationViewBinding(@NonNull NavigationView navigationView, @NonNull ArrivalView arrivalView,
            @Nullable BetterProposalView betterRouteProposalPanelView, @NonNull GuidanceView guidanceView,
            @NonNull FrameLayout infoContainerLayout, @NonNull SpeedView speedInfoView,
            @NonNull StreetView streetInfoView, @NonNull WaypointArrivalView waypointArrivalView) {
        this.navigationView = navigationView;
        this.secondaryNavigationView = navigationView;
        this.arrivalView = arrivalView;
        this.betterRouteProposalPanelView = betterRouteProposalPanelView;
        this.guidanceView = guidanceView;
        this.infoContainerLayout = infoContainerLayout;
        this.speedInfoView = speedInfoView;
        this.streetInfoView = streetInfoView;
        this.waypointArrivalView = waypointArrivalView;
    }

    @Override
    public View getRoot() {
        return this.navigationView;
    }

    /**
     * Binds the root of the fragment layout, which is the navigation view itself.
     */
    @NonNull
    public static NavigationViewBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter
        // name instead of failing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any other kind of View throws ClassCastException here, so the layout root must be a
        // NavigationView.
        NavigationView navigationView = (NavigationView) rootView;
        return new NavigationViewBinding(navigationView, navigationView);
    }
}
