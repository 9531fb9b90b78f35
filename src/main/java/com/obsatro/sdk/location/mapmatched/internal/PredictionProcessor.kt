package com.obsatro.sdk.location.mapmatched.internal

/**
 * Delivers stored location predictions when they become due.
 */
internal interface PredictionProcessor {

    /**
     * Runs until the calling coroutine is cancelled, handing each due prediction to
     * [onPredictionActiveCallback].
     */
    suspend fun processPredictions(onPredictionActiveCallback: PredictionActiveCallback)
}
