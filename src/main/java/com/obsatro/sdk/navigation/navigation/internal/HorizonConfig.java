/*
 * Holds horizon settings: a lazily built value that depends on whether the horizon is enabled, a
 * map cache, and shared default horizon options.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.quantity.Distance;
import com.obsatro.sdk.navigation.horizon.ExplicitDistancePolicy;
import com.obsatro.sdk.navigation.horizon.HorizonOptions;
import com.obsatro.sdk.navigation.horizon.MainPathSearchOptions;
import com.obsatro.sdk.navigation.horizon.PathSearchDistance;
import com.obsatro.sdk.navigation.horizon.elements.HorizonElementType;
import com.obsatro.sdk.navigation.horizon.elements.street.StreetElementType;
import com.obsatro.sdk.navigation.horizon.elements.traffic.TrafficEventElementType;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class HorizonConfig {
    public final Lazy lazyValue;
    /**
     * 2000 meters, kept in the long form returned by Distance.Companion.meters; it is also the
     * search distance used in defaultOptions.
     */
    public static final long defaultDistance = Distance.Companion.meters_mwg8y9Q(2000);
    /**
     * Asks for street and traffic event elements, with the main path searched up to an explicit
     * distance of defaultDistance.
     */
    public static final HorizonOptions defaultOptions = new HorizonOptions(CollectionsKt.listOf(new HorizonElementType[]{StreetElementType.INSTANCE, TrafficEventElementType.INSTANCE}), new MainPathSearchOptions(0L, new ExplicitDistancePolicy(new PathSearchDistance(defaultDistance, null)), 1, null), null, 0, 12, null);
    public LinkedHashMap cache;

    public HorizonConfig(boolean enableHorizon) {
        // LazyKt.lazy runs the supplier at most once, on the first read of lazyValue; cache is not
        // set here and stays null.
        this.lazyValue = LazyKt.lazy(new BooleanListSupplier(enableHorizon));
    }
}
