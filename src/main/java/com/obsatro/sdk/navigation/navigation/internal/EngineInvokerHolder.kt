package com.obsatro.sdk.navigation.navigation.internal

/**
 * Holds one EngineInvoker set at construction. The reference is never reassigned.
 */
internal class EngineInvokerHolder(
    val engineInvoker: EngineInvoker,
) {

    companion object {
        @Suppress("unused")
        private val logClass = EngineInvokerHolder::class
    }
}
