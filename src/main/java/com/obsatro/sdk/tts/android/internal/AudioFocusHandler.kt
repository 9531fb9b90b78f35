package com.obsatro.sdk.tts.android.internal

/**
 * Requests and gives up the audio focus used while a message is spoken.
 */
internal interface AudioFocusHandler : Listener {
    /**
     * @return the AudioManager result of the request, e.g. AudioManager.AUDIOFOCUS_REQUEST_GRANTED.
     */
    fun requestFocus(): Int

    /**
     * Gives up the focus gained by [requestFocus].
     */
    fun abandonFocus()
}
