/*
 * Resolves and creates cache directories under the app cache dir and removes older cache files
 * from the app's private data directory. composeCacheDbStoragePath builds a .db path inside the
 * persistent directory, while cleanObsoleteCacheLocations passes a fixed list of old paths through
 * cleanObsoleteCachePaths to tryCleanStorage, skipping the location still in use. Deletion
 * failures are logged, not thrown.
 */
package com.obsatro.sdk.common.securityframework

import android.content.Context
import com.obsatro.sdk.logging.logger.Logger
import java.io.File
import java.io.IOException

internal object Utils {
    private val TAG = Utils::class

    /**
     * Provides the persistent cache directory inside the application's cache folder,
     * creating it if it does not exist yet.
     *
     * @param context Application context.
     * @return A storage path.
     */
    @Suppress("TooGenericExceptionCaught")
    fun getPersistentCacheDirectoryPath(context: Context): File =
        context.cacheDir.resolveDir("tt_cache_db")

    /**
     * Same as the persistent directory but under a separate name, created on first call if absent.
     */
    fun getTemporaryCacheDirectoryPath(context: Context): File =
        context.cacheDir.resolveDir("tt_cache_db_temp")

    /**
     * For storageDBName "tiles" this yields <cacheDir>/tt_cache_db/tiles.db, creating tt_cache_db
     * if needed.
     */
    fun composeCacheDbStoragePath(
        context: Context,
        storageDBName: String,
    ): String = getPersistentCacheDirectoryPath(context).resolve("$storageDBName.db").toString()

    // Deletes obsolete cache locations, except the one currently in use.
    fun cleanObsoleteCacheLocations(
        context: Context,
        currentStorageLocation: File,
    ) {
        // Context.getDir creates the app_tt_cache_db directory in the app's private data area if
        // it is absent, even when only its children are to be deleted.
        val obsoleteStorageLocations =
            listOf(
                context.getDir("tt_cache_db", Context.MODE_PRIVATE).resolve("tilestore.db"),
                context.getDir("tt_cache_db", Context.MODE_PRIVATE).resolve("ndslive-cache"),
            )

        cleanObsoleteCachePaths(currentStorageLocation, obsoleteStorageLocations)
    }

    private fun cleanObsoleteCachePaths(
        currentStorageLocation: File,
        obsoleteStorageLocations: List<File>,
    ) {
        for (storage in obsoleteStorageLocations) {
            // File equality compares the path as written, not a canonical form, so the current
            // location must be given in the same form to be skipped.
            if (currentStorageLocation != storage) {
                tryCleanStorage(storage)
            }
        }
    }

    private fun tryCleanStorage(storageToDelete: File) {
        // Nonexistent paths return early, so nothing is logged for them.
        if (!storageToDelete.exists()) {
            return
        }

        try {
            // Directories need deleteRecursively, since delete alone removes only empty
            // directories.
            if (storageToDelete.isDirectory) {
                storageToDelete.deleteRecursively()
            } else {
                storageToDelete.delete()
            }
            Logger.i(TAG) { "Deleted obsolete cache location: $storageToDelete ." }
        } catch (ioExc: IOException) {
            Logger.e(TAG, ioExc) { "Failed to clean cache location: $storageToDelete" }
        } catch (securExc: SecurityException) {
            Logger.e(TAG, securExc) { "Failed to clean cache location: $storageToDelete" }
        }
    }

    /**
     * mkdir creates only the last path segment, so the receiver directory must already exist.
     */
    private fun File.resolveDir(dirName: String): File {
        val dir = this.resolve(dirName)
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }
}
