/*
 * Wraps a Directions.Route.Builder in a Kotlin builder DSL, so a route message can be filled in
 * inside a lambda using property syntax. Every property and method forwards straight to the one
 * wrapped builder, which is the only state. Nothing is cached, so reads always see the latest
 * writes. A Dsl is made through _create, changed by the caller's block, and then turned into an
 * immutable Directions.Route by _build, the order that route and copy in RouteKtKt follow.
 * Extension functions tied to this class send fullRoutePoints list edits back to the builder.
 */
package com.obsatro.sdk.routing.offline.client.protos

object RouteKt {
    /**
     * ProtoDslMarker acts as a Kotlin DSL marker. Inside a nested block for another message's Dsl,
     * this Dsl's members can't be called implicitly and need an explicit receiver.
     */
    @OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: Directions.Route.Builder
    ) {
        companion object {
            /**
             * The constructor is private, so this factory is the only way to get a Dsl. It is
             * internal but published so that the public inline route and copy functions can call
             * it from the caller's inlined code, and JvmSynthetic keeps it out of Java's view.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: Directions.Route.Builder): Dsl = Dsl(builder)
        }

        /**
         * The returned message is immutable, so setters called on this Dsl after _build change
         * only the builder, not the message already handed out.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Directions.Route = _builder.build()

        /**
         * Reads never give null. An unset or cleared id reads as the proto default, and there is
         * no hasId, so a stored default can't be told apart from an unset field.
         */
        var id: kotlin.String
            @JvmName("getId")
            get() = _builder.getId()
            @JvmName("setId")
            set(value) {
                _builder.setId(value)
            }

        fun clearId() {
            _builder.clearId()
        }

        /**
         * For message fields the getter returns a default instance when nothing is set, so
         * hasResolvedItinerary is the way to test whether a value was set. For example, after
         * setting a value and then calling clearResolvedItinerary, hasResolvedItinerary returns
         * false.
         */
        var resolvedItinerary: com.obsatro.sdk.routing.offline.client.protos.Directions.Itinerary
            @JvmName("getResolvedItinerary")
            get() = _builder.getResolvedItinerary()
            @JvmName("setResolvedItinerary")
            set(value) {
                _builder.setResolvedItinerary(value)
            }

        fun clearResolvedItinerary() {
            _builder.clearResolvedItinerary()
        }

        /**
         * @return Whether the resolvedItinerary field is set.
         */
        fun hasResolvedItinerary(): Boolean {
            return _builder.hasResolvedItinerary()
        }

        /**
         * A summary of the route
         */
        var routeSummary: com.obsatro.sdk.routing.offline.client.protos.Directions.RouteSummary
            @JvmName("getRouteSummary")
            get() = _builder.getRouteSummary()
            @JvmName("setRouteSummary")
            set(value) {
                // Assigning replaces the whole summary message rather than merging into it. To
                // change one field of an existing summary, read it, build a changed copy, and
                // assign that copy back.
                _builder.setRouteSummary(value)
            }

        /**
         * A summary of the route
         */
        fun clearRouteSummary() {
            _builder.clearRouteSummary()
        }

        /**
         * A summary of the route
         *
         * @return Whether the routeSummary field is set.
         */
        fun hasRouteSummary(): Boolean {
            return _builder.hasRouteSummary()
        }

        /**
         * Detailed leg information
         */
        var routeLegs: com.obsatro.sdk.routing.offline.client.protos.Directions.RouteLegs
            @JvmName("getRouteLegs")
            get() = _builder.getRouteLegs()
            @JvmName("setRouteLegs")
            set(value) {
                // The same replace-not-merge rule holds here: the new RouteLegs fully takes the
                // place of any legs set earlier.
                _builder.setRouteLegs(value)
            }

        /**
         * Detailed leg information
         */
        fun clearRouteLegs() {
            _builder.clearRouteLegs()
        }

        /**
         * Detailed leg information
         *
         * @return Whether the routeLegs field is set.
         */
        fun hasRouteLegs(): Boolean {
            return _builder.hasRouteLegs()
        }

        var sections: com.obsatro.sdk.routing.offline.client.protos.SectionsOuterClass.Sections
            @JvmName("getSections")
            get() = _builder.getSections()
            @JvmName("setSections")
            set(value) {
                _builder.setSections(value)
            }

        fun clearSections() {
            _builder.clearSections()
        }

        /**
         * @return Whether the sections field is set.
         */
        fun hasSections(): Boolean {
            return _builder.hasSections()
        }

        /**
         * This is a plain Long with no has method, so a stored 0 reads the same as a cleared
         * field, and clearGuidanceProgressOffsetInCentimeters resets it to 0.
         */
        var guidanceProgressOffsetInCentimeters: kotlin.Long
            @JvmName("getGuidanceProgressOffsetInCentimeters")
            get() = _builder.getGuidanceProgressOffsetInCentimeters()
            @JvmName("setGuidanceProgressOffsetInCentimeters")
            set(value) {
                _builder.setGuidanceProgressOffsetInCentimeters(value)
            }

        fun clearGuidanceProgressOffsetInCentimeters() {
            _builder.clearGuidanceProgressOffsetInCentimeters()
        }

        /**
         * As with id, there is no has method, so a token set to the default value can't be told
         * apart from a cleared one.
         */
        var guidanceProgressToken: kotlin.String
            @JvmName("getGuidanceProgressToken")
            get() = _builder.getGuidanceProgressToken()
            @JvmName("setGuidanceProgressToken")
            set(value) {
                _builder.setGuidanceProgressToken(value)
            }

        fun clearGuidanceProgressToken() {
            _builder.clearGuidanceProgressToken()
        }

        /**
         * A list of (all) route points
         */
        val fullRoutePoints: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.FullRoutePoint, FullRoutePointsProxy>
            /**
             * Each read wraps the builder's current list in a fresh DslList view. The view itself
             * can't be changed; add, addAll, set and clear below write through _builder, so later
             * reads show their effect.
             */
            @kotlin.jvm.JvmSynthetic
            get() = com.google.protobuf.kotlin.DslList(
                _builder.getFullRoutePointsList()
            )
        /**
         * A list of (all) route points
         *
         * @param value The fullRoutePoints to add.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("addFullRoutePoints")
        fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.FullRoutePoint, FullRoutePointsProxy>.add(value: com.obsatro.sdk.routing.offline.client.protos.Directions.FullRoutePoint) {
            // The receiver list is only used to pick this overload; the point is appended to the
            // end of the builder's list.
            _builder.addFullRoutePoints(value)
        }
        /**
         * A list of (all) route points
         *
         * @param value The fullRoutePoints to add.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("plusAssignFullRoutePoints")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.FullRoutePoint, FullRoutePointsProxy>.plusAssign(value: com.obsatro.sdk.routing.offline.client.protos.Directions.FullRoutePoint) {
            // Using += with a single FullRoutePoint resolves here, and it just forwards to add
            // above.
            add(value)
        }
        /**
         * A list of (all) route points
         *
         * @param values The fullRoutePoints to add.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("addAllFullRoutePoints")
        fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.FullRoutePoint, FullRoutePointsProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.routing.offline.client.protos.Directions.FullRoutePoint>) {
            // Elements are appended in iteration order. For example, fullRoutePoints += listOf(a,
            // b) on a list holding [p] gives [p, a, b].
            _builder.addAllFullRoutePoints(values)
        }
        /**
         * A list of (all) route points
         *
         * @param values The fullRoutePoints to add.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("plusAssignAllFullRoutePoints")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.FullRoutePoint, FullRoutePointsProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.routing.offline.client.protos.Directions.FullRoutePoint>) {
            addAll(values)
        }
        /**
         * A list of (all) route points
         *
         * @param index The index to set the value at.
         * @param value The fullRoutePoints to set.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("setFullRoutePoints")
        operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.FullRoutePoint, FullRoutePointsProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.routing.offline.client.protos.Directions.FullRoutePoint) {
            // Replaces the point at index, which must be at least 0 and less than the current
            // size. set never grows the list, so an index equal to the size throws
            // IndexOutOfBoundsException instead of appending.
            _builder.setFullRoutePoints(index, value)
        }
        /**
         * A list of (all) route points
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("clearFullRoutePoints")
        fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.FullRoutePoint, FullRoutePointsProxy>.clear() {
            // Empties the whole repeated field; this DSL has no way to remove a single element.
            _builder.clearFullRoutePoints()
        }

        /**
         * A reason why planning resulted in a particular route.
         */
        var planningReason: com.obsatro.sdk.routing.offline.client.protos.Directions.Route.PlanningReason
            /**
             * planningReason and planningReasonValue read and write the same field. Reading
             * planningReason for a number the enum doesn't know gives UNRECOGNIZED, while
             * planningReasonValue returns the raw number.
             */
            @JvmName("getPlanningReason")
            get() = _builder.getPlanningReason()
            @JvmName("setPlanningReason")
            set(value) {
                _builder.setPlanningReason(value)
            }
        /**
         * A reason why planning resulted in a particular route.
         */
        var planningReasonValue: kotlin.Int
            @JvmName("getPlanningReasonValue")
            get() = _builder.getPlanningReasonValue()
            @JvmName("setPlanningReasonValue")
            set(value) {
                // Use this to keep or store numbers the enum has no constant for, since the
                // enum-typed setter can't express them.
                _builder.setPlanningReasonValue(value)
            }
        /**
         * A reason why planning resulted in a particular route.
         */
        fun clearPlanningReason() {
            // Resets the field for both views at once.
            _builder.clearPlanningReason()
        }

        /**
         * This class is never instantiated, because its constructor is private. It only tags the
         * DslList type, so the extension functions above apply to fullRoutePoints and not to
         * another repeated field with the same element type.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        class FullRoutePointsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
}
