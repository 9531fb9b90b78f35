package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.time.SystemTimeProvider

/**
 * Interpolates between the predicted locations of map matching. It holds the clock on which the
 * predictions are timed, so that the current time is read from the same elapsed-realtime clock.
 *
 * @property systemTimeProvider The clock of the predictions.
 */
internal class TrackingPredictionInterpolator(val systemTimeProvider: SystemTimeProvider)
