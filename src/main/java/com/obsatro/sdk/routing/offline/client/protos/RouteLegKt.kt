package com.obsatro.sdk.routing.offline.client.protos

object RouteLegKt {
    /**
     * Every member reads or writes the wrapped builder directly, and a change shows up in the next
     * _build. Instances come only from _create because the constructor is private.
     */
    @OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: Directions.RouteLeg.Builder
    ) {
        companion object {
            /**
             * Internal but published so that the inline routeLeg and copy functions, expanded at
             * the caller's site, can call it.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: Directions.RouteLeg.Builder): Dsl = Dsl(builder)
        }

        /**
         * Each call makes a new message from the current builder state. Messages built earlier are
         * not affected by later edits.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Directions.RouteLeg = _builder.build()

        /**
         * A summary for this leg
         */
        var summary: com.obsatro.sdk.routing.offline.client.protos.Directions.RouteSummary
            @JvmName("getSummary")
            get() = _builder.getSummary()
            @JvmName("setSummary")
            set(value) {
                _builder.setSummary(value)
            }

        /**
         * A summary for this leg
         */
        fun clearSummary() {
            _builder.clearSummary()
        }

        /**
         * A summary for this leg
         *
         * @return Whether the summary field is set.
         */
        fun hasSummary(): Boolean {
            return _builder.hasSummary()
        }

        /**
         * A polyline representing the geometry of this leg
         */
        var polyline: com.obsatro.sdk.routing.offline.client.protos.Directions.Polyline
            @JvmName("getPolyline")
            get() = _builder.getPolyline()
            @JvmName("setPolyline")
            set(value) {
                _builder.setPolyline(value)
            }

        /**
         * A polyline representing the geometry of this leg
         */
        fun clearPolyline() {
            _builder.clearPolyline()
        }

        /**
         * A polyline representing the geometry of this leg
         *
         * @return Whether the polyline field is set.
         */
        fun hasPolyline(): Boolean {
            return _builder.hasPolyline()
        }

        /**
         * All the instructions for this leg
         */
        var instructions: com.obsatro.sdk.routing.offline.client.protos.Directions.Instructions
            @JvmName("getInstructions")
            get() = _builder.getInstructions()
            @JvmName("setInstructions")
            set(value) {
                _builder.setInstructions(value)
            }

        /**
         * All the instructions for this leg
         */
        fun clearInstructions() {
            _builder.clearInstructions()
        }

        /**
         * All the instructions for this leg
         *
         * @return Whether the instructions field is set.
         */
        fun hasInstructions(): Boolean {
            return _builder.hasInstructions()
        }

        /**
         * Never null. When mapData is unset this returns the default MapData, so check hasMapData
         * or mapDataOrNull first.
         */
        var mapData: com.obsatro.sdk.routing.offline.client.protos.Directions.MapData
            @JvmName("getMapData")
            get() = _builder.getMapData()
            @JvmName("setMapData")
            set(value) {
                _builder.setMapData(value)
            }

        /**
         * Afterwards hasMapData is false and mapData reads as the default instance.
         */
        fun clearMapData() {
            _builder.clearMapData()
        }

        /**
         * @return Whether the mapData field is set.
         */
        fun hasMapData(): Boolean {
            return _builder.hasMapData()
        }

        /**
         * Detailed lane information of this leg
         */
        var laneSections: com.obsatro.sdk.routing.offline.client.protos.Directions.LaneSections
            @JvmName("getLaneSections")
            get() = _builder.getLaneSections()
            @JvmName("setLaneSections")
            set(value) {
                _builder.setLaneSections(value)
            }

        /**
         * Detailed lane information of this leg
         */
        fun clearLaneSections() {
            _builder.clearLaneSections()
        }

        /**
         * Detailed lane information of this leg
         *
         * @return Whether the laneSections field is set.
         */
        fun hasLaneSections(): Boolean {
            return _builder.hasLaneSections()
        }

        /**
         * Reading wraps the builder's current list. Mutations go through the extensions below,
         * which forward to the builder's add, set and clear methods.
         */
        val consumptionAnnotations: com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.ConsumptionAnnotation, ConsumptionAnnotationsProxy>
            @kotlin.jvm.JvmSynthetic
            get() = com.google.protobuf.kotlin.DslList(
                _builder.getConsumptionAnnotationsList()
            )
        /**
         * @param value The consumptionAnnotations to add.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("addConsumptionAnnotations")
        fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.ConsumptionAnnotation, ConsumptionAnnotationsProxy>.add(value: com.obsatro.sdk.routing.offline.client.protos.Directions.ConsumptionAnnotation) {
            _builder.addConsumptionAnnotations(value)
        }
        /**
         * @param value The consumptionAnnotations to add.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("plusAssignConsumptionAnnotations")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.ConsumptionAnnotation, ConsumptionAnnotationsProxy>.plusAssign(value: com.obsatro.sdk.routing.offline.client.protos.Directions.ConsumptionAnnotation) {
            // Lets consumptionAnnotations += annotation append one element, the same as add.
            add(value)
        }
        /**
         * @param values The consumptionAnnotations to add.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("addAllConsumptionAnnotations")
        fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.ConsumptionAnnotation, ConsumptionAnnotationsProxy>.addAll(values: kotlin.collections.Iterable<com.obsatro.sdk.routing.offline.client.protos.Directions.ConsumptionAnnotation>) {
            _builder.addAllConsumptionAnnotations(values)
        }
        /**
         * @param values The consumptionAnnotations to add.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("plusAssignAllConsumptionAnnotations")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.ConsumptionAnnotation, ConsumptionAnnotationsProxy>.plusAssign(values: kotlin.collections.Iterable<com.obsatro.sdk.routing.offline.client.protos.Directions.ConsumptionAnnotation>) {
            // Appends all elements in iteration order. An empty iterable changes nothing.
            addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The consumptionAnnotations to set.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("setConsumptionAnnotations")
        operator fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.ConsumptionAnnotation, ConsumptionAnnotationsProxy>.set(index: kotlin.Int, value: com.obsatro.sdk.routing.offline.client.protos.Directions.ConsumptionAnnotation) {
            // The index must be in 0 until the current size, otherwise the builder throws
            // IndexOutOfBoundsException.
            _builder.setConsumptionAnnotations(index, value)
        }
        /**
         * Drops every element of the list at once.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("clearConsumptionAnnotations")
        fun com.google.protobuf.kotlin.DslList<com.obsatro.sdk.routing.offline.client.protos.Directions.ConsumptionAnnotation, ConsumptionAnnotationsProxy>.clear() {
            _builder.clearConsumptionAnnotations()
        }

        /**
         * Returns the default ChargingStopDetails when unset, never null. Use
         * hasChargingStopDetails or chargingStopDetailsOrNull to tell the cases apart.
         */
        var chargingStopDetails: com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails
            @JvmName("getChargingStopDetails")
            get() = _builder.getChargingStopDetails()
            @JvmName("setChargingStopDetails")
            set(value) {
                _builder.setChargingStopDetails(value)
            }

        fun clearChargingStopDetails() {
            _builder.clearChargingStopDetails()
        }

        /**
         * @return Whether the chargingStopDetails field is set.
         */
        fun hasChargingStopDetails(): Boolean {
            return _builder.hasChargingStopDetails()
        }

        /**
         * A member extension on Dsl, so it is usable only inside a routeLeg or copy block. It
         * reads the builder through the top-level chargingStopDetailsOrNull, which applies because
         * the builder implements RouteLegOrBuilder.
         */
        val Dsl.chargingStopDetailsOrNull: com.obsatro.sdk.routing.offline.client.protos.ChargingStop.ChargingStopDetails?
            get() = _builder.chargingStopDetailsOrNull

        /**
         * Type tag that ties the DslList extensions above to consumptionAnnotations. It is never
         * instantiated and only separates these overloads from other list fields.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        class ConsumptionAnnotationsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
}
