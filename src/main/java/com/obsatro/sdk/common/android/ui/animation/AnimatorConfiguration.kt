package com.obsatro.sdk.common.android.ui.animation

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Timing of the show and hide animations of a view.
 *
 * @property showDuration How long showing takes.
 * @property showDelay How long showing waits before it starts.
 * @property hideDuration How long hiding takes.
 */
data class AnimatorConfiguration(
    val showDuration: Duration = 300.milliseconds,
    val showDelay: Duration = 300.milliseconds,
    val hideDuration: Duration = 300.milliseconds,
)
