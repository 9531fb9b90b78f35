/*
 * Lets callers fill in an NdsLiveRegistryCheckCodes message inside a lambda and get an immutable
 * message back. Dsl holds one builder. _create has to attach that builder before any work begins,
 * and _build closes the sequence.
 */
package com.obsatro.trace.fcd.event.codes.navsdk

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object NdsLiveRegistryCheckCodesKt {
    /**
     * The private constructor means a Dsl can only come from _create, so each instance owns
     * exactly the builder passed in.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.obsatro.trace.fcd.event.codes.navsdk.NdsLiveRegistryCheckCodes.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.obsatro.trace.fcd.event.codes.navsdk.NdsLiveRegistryCheckCodes.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.obsatro.trace.fcd.event.codes.navsdk.NdsLiveRegistryCheckCodes = _builder.build()
    }
}
