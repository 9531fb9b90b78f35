/*
 * Holds one audio focus request for transient, duckable playback and sends every kind of focus
 * loss to a replaceable callback; requestFocus and abandonFocus both use that same request object.
 */
package com.obsatro.sdk.tts.android.internal

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

internal class AudioFocusRequester(private val audioManager: AudioManager, audioAttributes: AudioAttributes) : AudioFocusHandler {

    /**
     * Defaults to a no-op, so losses that arrive before a caller assigns it are ignored.
     */
    var focusLossCallback: () -> Unit = {}

    private val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
        .setAcceptsDelayedFocusGain(false)
        .setWillPauseWhenDucked(true)
        .setAudioAttributes(audioAttributes)
        .setOnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                // A duck-allowed loss is treated like any other loss, because the request asks to
                // pause instead of being ducked.
                AudioManager.AUDIOFOCUS_LOSS,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> focusLossCallback.invoke()
            }
        }
        .build()

    override fun requestFocus() = audioManager.requestAudioFocus(focusRequest)

    override fun abandonFocus() {
        audioManager.abandonAudioFocusRequest(focusRequest)
    }
}
