package com.pelvorix.navigation.app.manager

import android.content.Context
import android.media.MediaPlayer

class SoundManager(val context: Context) {
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Plays a sound identified by the given resource ID.
     *
     * This function stops the currently playing sound, if any, and starts playing the new sound.
     *
     * @param soundId Resource ID of the sound to be played.
     */
    fun playSound(soundId: Int) {
        // Releasing the previous player first stops its sound and frees it, so only one player is
        // ever held.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(context, soundId)
        mediaPlayer?.start()
    }
}
