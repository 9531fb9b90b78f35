/*
 * Builds a RouteMerging message through a lambda run against Dsl, which wraps one builder. _create
 * has to attach that builder first, and _build then freezes its contents into an immutable
 * message.
 */
package com.obsatro.trace.fcd.event.codes.routemerging

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object RouteMergingKt {
    /**
     * With a private constructor, the only way to get a Dsl is _create, which binds each Dsl to
     * the builder it receives.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.obsatro.trace.fcd.event.codes.routemerging.RouteMerging.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.obsatro.trace.fcd.event.codes.routemerging.RouteMerging.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.obsatro.trace.fcd.event.codes.routemerging.RouteMerging = _builder.build()
    }
}
