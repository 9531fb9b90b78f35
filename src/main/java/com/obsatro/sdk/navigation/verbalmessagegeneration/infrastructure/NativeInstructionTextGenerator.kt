/*
 * Holds the JNI bindings for instruction text generation. The companion loads the shared native
 * library when the class is initialized. The other calls take the handle returned by create, and
 * most of them also take protobuf-encoded bytes.
 */
package com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure

import android.annotation.SuppressLint
import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader

@SuppressLint("UnsafeDynamicallyLoadedCode")
class NativeInstructionTextGenerator : NativeTextGenerator {
    companion object {
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }

    external override fun create(translationJson: String): Long

    external override fun destroy(nativeHandle: Long)

    external override fun setLanguageNative(nativeHandle: Long, language: ByteArray)

    external override fun setUnitSystemNative(nativeHandle: Long, unitSystem: ByteArray)

    external fun getAudioMessageNative(
        nativeHandle: Long,
        audioMessageData: ByteArray,
    ): ByteArray

    /**
     * The bytes are a serialized VerbosityLevel proto.
     */
    external fun setVerbosityNative(nativeHandle: Long, verbosityLevel: ByteArray)
}
