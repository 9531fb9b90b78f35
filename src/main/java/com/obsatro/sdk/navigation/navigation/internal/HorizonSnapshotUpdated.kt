/*
 * Event that pairs a HorizonSnapshot with the HorizonOptions it belongs to.
 */
package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.navigation.horizon.HorizonOptions
import com.obsatro.sdk.navigation.horizon.HorizonSnapshot

internal data class HorizonSnapshotUpdated(
    val options: HorizonOptions,
    val snapshot: HorizonSnapshot,
) : BaseEvent()
