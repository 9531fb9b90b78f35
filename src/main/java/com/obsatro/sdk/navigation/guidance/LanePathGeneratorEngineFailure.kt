package com.obsatro.sdk.navigation.guidance

import com.obsatro.sdk.location.GeoPoint

/**
 * Sealed, so a when over failures is exhaustive without an else branch. Only InvalidInput carries
 * no start and end points.
 */
public sealed interface LanePathGeneratorEngineFailure {

        /**
         * When scenario generation is requested with empty navigation snapshot.
         */
        public data class EmptyScenario(val startPoint: GeoPoint, val endPoint: GeoPoint) : LanePathGeneratorEngineFailure

        /**
         * When navigation snapshot sent to generation has invalid input
         */
        public object InvalidInput : LanePathGeneratorEngineFailure

        /**
         * When section states in the navigation snapshot have disconnected sections
         */
        public data class BrokenConnectivity(val startPoint: GeoPoint, val endPoint: GeoPoint) : LanePathGeneratorEngineFailure

        /**
         * When Link Reference used by a section has no generated lane geometry
         */
        public data class NoLaneGeometry(val startPoint: GeoPoint, val endPoint: GeoPoint) : LanePathGeneratorEngineFailure
}
