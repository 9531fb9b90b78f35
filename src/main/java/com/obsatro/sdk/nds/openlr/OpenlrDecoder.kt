package com.obsatro.sdk.nds.openlr

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader

/**
 * OpenLR decoder implementation.
 */
object OpenlrDecoder {

    /**
     * Create decoder.
     *
     * @param ndsStore address of the native NDS store
     * @return decoder object
     */
    @JvmStatic
    external fun create(ndsStore: Long): Long

    /**
     * Destroy decoder.
     *
     * @param openlrAddress address of the native OpenlrDecoder object
     */
    @JvmStatic
    external fun destroy(openlrAddress: Long)

    /**
     * Decode OpenLR into sequence of ArcIds of Versioned ArcKeyIds.
     *
     * @param openlrAddress address of the native OpenlrDecoder object
     * @param data OpenLR
     */
    @JvmStatic
    external fun decode(openlrAddress: Long, data: String): OpenlrResult

    /**
     * Runs on first access to the object, so the native library is loaded before any external
     * function here is called.
     */
    init {
        NativeLibraryLoader.load("tomtom-navsdk")
    }
}
