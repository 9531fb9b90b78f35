/*
 * Loads the native library on first use, then exposes a static native call turning a map handle
 * and serialized bytes into a Long.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter.traffic

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader

import kotlin.jvm.JvmStatic

object SerializedArcKeyDeserializer {
    init {
        NativeLibraryLoader.load("tomtom-navsdk")
    }

    @JvmStatic
    external fun deserializeArcKey(nativeNdaMapHandle: Long, serializedReference: ByteArray): Long
}
