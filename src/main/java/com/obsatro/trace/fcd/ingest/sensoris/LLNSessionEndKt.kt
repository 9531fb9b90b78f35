/*
 * Wraps the protobuf builders of LLNSessionEnd and its nested LocationOnRoute and StretchOnRoute
 * messages in Kotlin DSL classes, so that messages can be assembled inside a lambda. Each Dsl
 * holds one mutable Builder. A companion _create wraps the builder, the caller's block sets or
 * clears fields through the Dsl's properties and methods, and _build turns the builder into an
 * immutable message. The messages nest in three levels. LLNSessionEnd holds an envelope and two
 * StretchOnRoute fields, each StretchOnRoute holds a start and an end LocationOnRoute, and each
 * LocationOnRoute holds a geographic position and a route offset.
 */
package com.obsatro.trace.fcd.ingest.sensoris

object LLNSessionEndKt {
    /**
     * Starts from an empty builder, runs block on it and builds only once the block returns, so
     * any field the block leaves alone stays unset. The leading hyphen in the JVM name is not a
     * legal Java identifier, which keeps Java sources from calling this by name.
     */
    @kotlin.jvm.JvmName("-initializelocationOnRoute")
    inline fun locationOnRoute(block: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndKt.LocationOnRouteKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.LocationOnRoute =
        com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndKt.LocationOnRouteKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.LocationOnRoute.newBuilder()).apply { block() }._build()

    /**
     * Follows the same fresh builder, block, single build cycle for StretchOnRoute; the start and
     * end set inside the block can be values produced by locationOnRoute.
     */
    @kotlin.jvm.JvmName("-initializestretchOnRoute")
    inline fun stretchOnRoute(block: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndKt.StretchOnRouteKt.Dsl.() -> kotlin.Unit): com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.StretchOnRoute =
        com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEndKt.StretchOnRouteKt.Dsl._create(com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.StretchOnRoute.newBuilder()).apply { block() }._build()

    /**
     * Mutable view over an LLNSessionEnd builder. The private constructor means instances come
     * only from _create. The DSL marker stops a nested block from implicitly reaching the members
     * of this outer receiver.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.Builder
    ) {
        companion object {
            /**
             * PublishedApi lets the public inline entry functions call this internal factory once
             * they are inlined into other modules, while JvmSynthetic hides it from Java.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.Builder): Dsl = Dsl(builder)
        }

        // Called once by each entry function after the caller's block has run; the returned
        // message does not change if this builder is edited later.
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd = _builder.build()

        // Reading an unset message field yields its default instance rather than null, so
        // hasEnvelope is the only way to tell an absent envelope from an empty one.
        var envelope: org.sensoris.types.base.EventEnvelope
            @JvmName("getEnvelope")
            get() = _builder.getEnvelope()
            @JvmName("setEnvelope")
            set(value) {
                _builder.setEnvelope(value)
            }
        fun clearEnvelope() {
            _builder.clearEnvelope()
        }
        /**
         * @return Whether the envelope field is set.
         */
        fun hasEnvelope(): kotlin.Boolean {
            return _builder.hasEnvelope()
        }

        // llnSession and laneGuidanceScenario share the StretchOnRoute type but are separate
        // fields: setting or clearing one leaves the other untouched.
        var llnSession: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.StretchOnRoute
            @JvmName("getLlnSession")
            get() = _builder.getLlnSession()
            @JvmName("setLlnSession")
            set(value) {
                _builder.setLlnSession(value)
            }
        fun clearLlnSession() {
            _builder.clearLlnSession()
        }
        /**
         * @return Whether the llnSession field is set.
         */
        fun hasLlnSession(): kotlin.Boolean {
            return _builder.hasLlnSession()
        }

        var laneGuidanceScenario: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.StretchOnRoute
            @JvmName("getLaneGuidanceScenario")
            get() = _builder.getLaneGuidanceScenario()
            @JvmName("setLaneGuidanceScenario")
            set(value) {
                _builder.setLaneGuidanceScenario(value)
            }
        fun clearLaneGuidanceScenario() {
            _builder.clearLaneGuidanceScenario()
        }
        /**
         * @return Whether the laneGuidanceScenario field is set.
         */
        fun hasLaneGuidanceScenario(): kotlin.Boolean {
            return _builder.hasLaneGuidanceScenario()
        }
    }

    /**
     * Holds the DSL for the nested LocationOnRoute message and follows the same create, edit,
     * build cycle as the outer Dsl.
     */
    object LocationOnRouteKt {
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        @com.google.protobuf.kotlin.ProtoDslMarker
        class Dsl private constructor(
            private val _builder: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.LocationOnRoute.Builder
        ) {
            companion object {
                @kotlin.jvm.JvmSynthetic
                @kotlin.PublishedApi
                internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.LocationOnRoute.Builder): Dsl = Dsl(builder)
            }

            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.LocationOnRoute = _builder.build()

            var location: org.sensoris.types.spatial.PositionAndAccuracy.Geographic
                @JvmName("getLocation")
                get() = _builder.getLocation()
                @JvmName("setLocation")
                set(value) {
                    _builder.setLocation(value)
                }
            fun clearLocation() {
                _builder.clearLocation()
            }
            /**
             * @return Whether the location field is set.
             */
            fun hasLocation(): kotlin.Boolean {
                return _builder.hasLocation()
            }

            /**
             * Uses a wrapper message rather than a plain long, so presence is tracked. Setting
             * routeOffset = Int64Value.of(0) makes hasRouteOffset true. After clearRouteOffset it
             * is false, and the getter returns a default whose value is also 0.
             */
            var routeOffset: com.google.protobuf.Int64Value
                @JvmName("getRouteOffset")
                get() = _builder.getRouteOffset()
                @JvmName("setRouteOffset")
                set(value) {
                    _builder.setRouteOffset(value)
                }
            fun clearRouteOffset() {
                _builder.clearRouteOffset()
            }
            /**
             * @return Whether the routeOffset field is set.
             */
            fun hasRouteOffset(): kotlin.Boolean {
                return _builder.hasRouteOffset()
            }
        }
    }

    /**
     * Holds the DSL for StretchOnRoute, whose two fields are both LocationOnRoute messages.
     */
    object StretchOnRouteKt {
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        @com.google.protobuf.kotlin.ProtoDslMarker
        class Dsl private constructor(
            private val _builder: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.StretchOnRoute.Builder
        ) {
            companion object {
                @kotlin.jvm.JvmSynthetic
                @kotlin.PublishedApi
                internal fun _create(builder: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.StretchOnRoute.Builder): Dsl = Dsl(builder)
            }

            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _build(): com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.StretchOnRoute = _builder.build()

            /**
             * Reading an unset start or end returns the default LocationOnRoute, whose location
             * and offset both report as unset.
             */
            var start: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.LocationOnRoute
                @JvmName("getStart")
                get() = _builder.getStart()
                @JvmName("setStart")
                set(value) {
                    _builder.setStart(value)
                }
            fun clearStart() {
                _builder.clearStart()
            }
            /**
             * @return Whether the start field is set.
             */
            fun hasStart(): kotlin.Boolean {
                return _builder.hasStart()
            }

            var end: com.obsatro.trace.fcd.ingest.sensoris.LLNSessionEnd.LocationOnRoute
                @JvmName("getEnd")
                get() = _builder.getEnd()
                @JvmName("setEnd")
                set(value) {
                    _builder.setEnd(value)
                }
            fun clearEnd() {
                _builder.clearEnd()
            }
            /**
             * @return Whether the end field is set.
             */
            fun hasEnd(): kotlin.Boolean {
                return _builder.hasEnd()
            }
        }
    }
}
