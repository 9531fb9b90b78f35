/*
 * Clears the shared callback holder on every call, whatever throwable or null it receives, so
 * anything that reads the holder afterwards finds no callback.
 */
package com.obsatro.sdk.traffic.client

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.traffic.TrafficError
import com.obsatro.sdk.traffic.TrafficEventDetailsResult
import kotlin.jvm.internal.Ref

class TrafficEventDetailsLaunchCancelHandler(
    private val currentCallback: Ref.ObjectRef<Callback<TrafficEventDetailsResult, TrafficError>?>,
) : (Throwable?) -> Unit {
    override operator fun invoke(e: Throwable?) {
        currentCallback.element = null
    }
}
