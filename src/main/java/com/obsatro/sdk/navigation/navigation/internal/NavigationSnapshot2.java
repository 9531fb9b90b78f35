/*
 * Mutable snapshot of the navigation position: map-matching result, location, location context,
 * distance and pending events. Static defaults are built once, in dependency order, inside the
 * static block. Instance fields start null except pendingEvents, which starts as an empty list.
 */
package com.obsatro.sdk.navigation.navigation.internal;

import com.obsatro.quantity.Angle;
import com.obsatro.quantity.Distance;
import com.obsatro.quantity.Ratio;
import com.obsatro.quantity.Speed;
import com.obsatro.sdk.location.GeoLocation;
import com.obsatro.sdk.location.GeoPoint;
import com.obsatro.sdk.location.Location;
import com.obsatro.sdk.navigation.locationcontext.LocationContext;
import com.obsatro.sdk.navigation.mapmatching.MapMatchingResult;
import com.obsatro.sdk.navigation.mapmatching.MatchedLocation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NavigationSnapshot2 {
    public static final GeoLocation defaultGeoLocation;
    public static final MapMatchingResult defaultMapMatchingResult;
    public static final LocationContext defaultLocationContext;
    public static final long defaultDistance;
    public MapMatchingResult mapMatchingResult;
    public Location location;
    public LocationContext locationContext;
    public Distance distance;
    public List pendingEvents = CollectionsKt.emptyList();

    static {
        // The default location sits at point (0.0, 0.0); this same instance is reused below inside
        // the default map-matching result.
        final GeoLocation geoLocation = new GeoLocation(new GeoPoint(0.0, 0.0), null, null, null,
                null, 0L, 0L, null, null, null, 1022, null);
        // The default result wraps defaultGeoLocation twice, once in the MatchedLocation and once
        // as its second argument, so both refer to one object.
        final MapMatchingResult default_map_matching_result =
                new MapMatchingResult(new MatchedLocation(geoLocation, -1, Ratio.Companion.getZERO_zqcR1Oo(),
                        false, Angle.Companion.degrees_ktgxcrI(-1), null), geoLocation, null, null, 12, null);
        final LocationContext default_location_context =
                new LocationContext(Speed.Companion.getZERO_FxObS3I(), null, null, null, 14, null);
        defaultGeoLocation = geoLocation;
        defaultMapMatchingResult = default_map_matching_result;
        defaultLocationContext = default_location_context;
        // defaultDistance is the raw long of the zero Distance, unlike the instance field
        // distance, which is a boxed Distance.
        defaultDistance = Distance.Companion.getZERO_ZnsFY2o();
    }
}
