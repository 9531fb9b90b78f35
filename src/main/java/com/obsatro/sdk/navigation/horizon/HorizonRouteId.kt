package com.obsatro.sdk.navigation.horizon

import java.util.concurrent.atomic.AtomicInteger

/**
 * Identifies a route submitted to the vehicle horizon. Each id created with the default value is
 * unique within the process.
 *
 * @property value The id as sent to the vehicle horizon.
 */
internal data class HorizonRouteId(val value: Int = nextValue.incrementAndGet()) {
    private companion object {
        val nextValue = AtomicInteger(0)
    }
}
