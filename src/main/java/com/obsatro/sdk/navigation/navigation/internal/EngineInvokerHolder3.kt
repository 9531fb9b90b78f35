/*
 * Wraps one NavigationSessionWriter and exposes the class object as a static TAG field.
 */
package com.obsatro.sdk.navigation.navigation.internal

import kotlin.reflect.KClass

internal class EngineInvokerHolder3(val engineInvoker: NavigationSessionWriter) {

    companion object {
        @JvmField
        val TAG: KClass<EngineInvokerHolder3> = EngineInvokerHolder3::class
    }
}
