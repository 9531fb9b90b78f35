package com.obsatro.sdk.navigation.horizon

import com.obsatro.sdk.navigation.horizon.mappers.toPosition

/**
 * The horizon of one subscription of the [HorizonProvider]. Each polled update is applied to the
 * subscription's own [HorizonBuilder]: the paths follow the update's active paths and the positions
 * are replaced by the update's positions.
 */
internal class Subscription {
    private val horizonBuilder = HorizonBuilder()

    /**
     * Applies one polled update. An update without positions keeps the positions held so far.
     */
    fun updateHorizon(horizonUpdateData: HorizonUpdateData) {
        horizonBuilder.updateActivePaths(horizonUpdateData.activePaths)
        if (horizonUpdateData.positions.isNotEmpty()) {
            horizonBuilder.updatePositions(horizonUpdateData.positions.map { it.toPosition() })
        }
    }

    fun provideHorizon(): Horizon = horizonBuilder.horizon
}
