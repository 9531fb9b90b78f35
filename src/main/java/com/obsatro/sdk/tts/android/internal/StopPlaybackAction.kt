/*
 * A callable object that stops the given engine's message playback each time it is invoked.
 */
package com.obsatro.sdk.tts.android.internal

import com.obsatro.sdk.tts.android.AndroidTextToSpeechEngine

internal class StopPlaybackAction(private val engine: AndroidTextToSpeechEngine) : () -> Unit {
    override fun invoke() {
        engine.stopMessagePlayback()
    }
}
