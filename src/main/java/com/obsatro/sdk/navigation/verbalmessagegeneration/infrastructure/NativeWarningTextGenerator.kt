/*
 * Holds the JNI bindings for warning text generation. It loads the same shared native library as
 * the instruction bindings and has the same create, destroy, language and unit calls.
 */
package com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure

import android.annotation.SuppressLint
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader

@SuppressLint("UnsafeDynamicallyLoadedCode")
class NativeWarningTextGenerator : NativeTextGenerator {
    companion object {
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }

    external override fun create(translationJson: String): Long

    external override fun destroy(nativeHandle: Long)

    external override fun setLanguageNative(nativeHandle: Long, language: ByteArray)

    external override fun setUnitSystemNative(nativeHandle: Long, unitSystem: ByteArray)

    /**
     * audioMessageData is null when the warning comes without announcement data, which is the
     * default in WarningTextGenerator.
     */
    external fun getAudioMessageNative(
        nativeHandle: Long,
        warningData: ByteArray,
        audioMessageData: ByteArray?,
    ): ByteArray
}
