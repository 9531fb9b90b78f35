package com.obsatro.sdk.search.offline.infrastructure

import com.obsatro.sdk.common.nativelibraryloader.NativeLibraryLoader
import com.obsatro.sdk.search.offline.infrastructure.proto.Search

internal class OnboardNativePersonalLocations : AutoCloseable {

    /**
     * Created at construction; it stays valid until close().
     */
    var nativeHandle: Long = initialize()
        internal set

    /**
     * Runs when the class is initialized, before any instance exists, so the library is loaded
     * before the property initializer calls initialize().
     */
    private companion object {
        init {
            NativeLibraryLoader.load("tomtom-navsdk")
        }
    }

    override fun close() {
        deinitialize(nativeHandle)
        // Reset to 0 so the released handle is not kept.
        nativeHandle = 0
    }

    /**
    * Upserts personal locations. The locations will overwrite the previous ones with 
    * the same id, if any.
    *
    * @param personalLocationCollection Personal Locations to be upserted
    */
    fun upsert(personalLocationCollection: Search.PersonalLocationCollection) {
        // Entries with the same id are replaced; others are added.
        upsert(nativeHandle, personalLocationCollection.toByteArray())
    }

    /**
    * Returns the locations contained in the internal DB.
    *
    * @return The personal locations contained in the DB
    */
    fun get(): Search.PersonalLocationCollection =
        Search.PersonalLocationCollection.parseFrom(get(nativeHandle))

    /**
    * Removes locations from the internal DB, if present.
    *
    * @param personalLocationIds The locations ids to be removed
    */
    fun remove(personalLocationIds: Search.PersonalLocationIds) =
        remove(nativeHandle, personalLocationIds.toByteArray())

    /**
    * Removes all Personal Locations from the DB
    */
    fun clear() =
        clear(nativeHandle)

    /**
     * Applies to the next declaration, initialize(), despite the blank line and comment.
     */
    @Suppress("UnsafeDynamicallyLoadedCode")

    // region JNI
    private external fun initialize(): Long

    private external fun upsert(handle: Long, request: ByteArray?)

    private external fun get(handle: Long): ByteArray?

    private external fun remove(handle: Long, request: ByteArray?)

    private external fun clear(handle: Long)

    private external fun deinitialize(handle: Long)

    // endregion
}
