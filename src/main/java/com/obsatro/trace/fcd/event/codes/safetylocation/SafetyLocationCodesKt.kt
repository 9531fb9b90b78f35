/*
 * Lets callers populate a SafetyLocationCodes message inside a lambda through Dsl, which owns a
 * single builder. _create must attach that builder before the block runs, and _build is the last
 * step, returning the finished immutable message.
 */
package com.obsatro.trace.fcd.event.codes.safetylocation

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object SafetyLocationCodesKt {
    /**
     * The constructor is private, so every Dsl comes from _create and wraps exactly the builder it
     * was handed.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodes.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodes.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.obsatro.trace.fcd.event.codes.safetylocation.SafetyLocationCodes = _builder.build()
    }
}
