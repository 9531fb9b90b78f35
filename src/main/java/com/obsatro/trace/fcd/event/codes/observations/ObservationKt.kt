/*
 * Builds Observation messages through a lambda-scoped Dsl that holds one builder. Calls must go in
 * order: _create first, then the caller's changes, then _build to produce the immutable message.
 */
package com.obsatro.trace.fcd.event.codes.observations

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object ObservationKt {
    /**
     * The private constructor routes every instance through _create, and each Dsl keeps the
     * builder it was given.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.obsatro.trace.fcd.event.codes.observations.Observation.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.obsatro.trace.fcd.event.codes.observations.Observation.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.obsatro.trace.fcd.event.codes.observations.Observation = _builder.build()
    }
}
