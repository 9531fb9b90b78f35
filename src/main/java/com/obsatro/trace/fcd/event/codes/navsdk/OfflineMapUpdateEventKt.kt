/*
 * Lets callers assemble an OfflineMapUpdateEvent inside a lambda. Dsl wraps a single builder:
 * _create attaches the builder first, and _build later turns whatever it holds into an immutable
 * message.
 */
package com.obsatro.trace.fcd.event.codes.navsdk

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object OfflineMapUpdateEventKt {
    /**
     * Because the constructor is private, the only way to get a Dsl is through _create, which
     * gives each Dsl its own builder.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateEvent.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateEvent.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.obsatro.trace.fcd.event.codes.navsdk.OfflineMapUpdateEvent = _builder.build()
    }
}
