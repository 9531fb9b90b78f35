/*
 * Empties the shared callback holder on every call, ignoring the throwable, so later readers of
 * the holder find no callback.
 */
package com.obsatro.sdk.traffic.client

import com.obsatro.sdk.common.Callback
import com.obsatro.sdk.traffic.TrafficError
import com.obsatro.sdk.traffic.TrafficEventsResult
import kotlin.jvm.internal.Ref

class TrafficEventsLaunchCancelHandler(
    private val currentCallback: Ref.ObjectRef<Callback<TrafficEventsResult, TrafficError>?>,
) : (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        currentCallback.element = null
    }
}
