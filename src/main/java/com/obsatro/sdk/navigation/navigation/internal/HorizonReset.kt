/*
 * Event that carries only the horizon options, with no position attached.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.horizon.HorizonOptions

internal data class HorizonReset(
    val options: HorizonOptions,
) : BaseEvent()
