/*
 * Binds three native entry points that each return serialized protobuf bytes; callers treat an
 * empty array as failure and parse anything else.
 */
package com.obsatro.sdk.openlr.binding

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader

internal object NativeDecoder {

    @JvmStatic
    external fun decode(openlrString: String): ByteArray

    @JvmStatic
    external fun projectOn(mapFactoryHandle: Long, openLrReference: ByteArray): ByteArray

    @JvmStatic
    external fun decodeAndProjectOn(mapFactoryHandle: Long, openlrString: String): ByteArray

    /**
     * Runs on first use of the object, so the library is loaded before any external call.
     */
    init {
        NativeLibraryLoader.load("tomtom-navsdk")
    }
}
