/*
 * Event that carries the horizon options together with a newly reported horizon position.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonPosition

internal data class HorizonPositionUpdated(
    val options: HorizonOptions,
    val position: HorizonPosition,
) : BaseEvent()
