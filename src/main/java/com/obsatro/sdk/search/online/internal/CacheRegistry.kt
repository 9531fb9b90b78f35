/*
 * Keeps a disk cache of EV service provider responses keyed by request options, with an index of
 * entries persisted as JSON in cache_registry.json. The constructor loads that index once, falling
 * back to an empty list when the file is missing, blank or unreadable. storeResponse writes the
 * response to a file named by the ETag, replaces any earlier entry for equal options and saves the
 * index. readCachedResponse and getETag look entries up by equal options. The load and every
 * public method lock on the instance, so the list and the files change together.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.search.ev.EVServiceProvidersOptions
import java.io.File
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal class CacheRegistry(
    private val cacheDir: File,
) {

    private val registryFile = File(cacheDir, "cache_registry.json")
    private val json = Json(builderAction = JsonPrettyPrintConfig)
    private val listSerializer =
        ListSerializer(CacheRegistryEntry.serializer(EvServiceProvidersOptionsSerializer))

    /**
     * Each entry pairs a file name, which is also the ETag, with the options it answers. Lookups
     * take the first entry whose options are equal.
     */
    private var entries: MutableList<CacheRegistryEntry<EVServiceProvidersOptions>>

    init {
        synchronized(this) {
            // Any read or parse failure leaves the registry empty rather than failing
            // construction; cache files already on disk are not deleted, only no longer
            // referenced.
            entries = if (registryFile.exists()) {
                try {
                    val registryContent = registryFile.readText()
                    if (registryContent.isBlank().not()) {
                        val deserializedEntries =
                            json.decodeFromString(listSerializer, registryContent)
                        deserializedEntries.toMutableList()
                    } else {
                        Logger.d(TAG) { "Cache registry is empty." }
                        mutableListOf()
                    }
                } catch (e: SerializationException) {
                    Logger.w(TAG, e) { "Failed to deserialize cache registry: ${e.message}" }
                    mutableListOf()
                } catch (e: Exception) {
                    Logger.w(TAG, e) { "An unexpected error occurred: ${e.message}" }
                    mutableListOf()
                }
            } else {
                mutableListOf()
            }
        }
    }

    fun readCachedResponse(options: EVServiceProvidersOptions): String? {
        synchronized(this) {
            // Returns null when no entry matches, when its file name resolves outside the cache
            // directory, or when the file no longer exists.
            val entry = entries.find { it.options == options }
            return entry?.let { resolveCacheFile(it.fileName) }?.takeIf { it.exists() }?.readText()
        }
    }

    fun getETag(options: EVServiceProvidersOptions): String? {
        synchronized(this) {
            // The stored file name is the ETag given to storeResponse, so it is returned
            // unchanged.
            return entries.find { it.options == options }?.fileName
        }
    }

    fun storeResponse(options: EVServiceProvidersOptions, response: String, eTag: String) {
        synchronized(this) {
            // The ETag becomes a file name, so values that resolve to cacheDir itself or outside
            // it, such as "." or "../x", are refused before any entry or file changes.
            val targetFile = resolveCacheFile(eTag) ?: run {
                Logger.w(TAG) { "ETag does not denote a file in the cache directory, response not cached." }
                return
            }
            // Only the first matching entry is replaced. Its old file is deleted before the new
            // one is written, so an unchanged ETag simply rewrites the same file.
            entries.find { it.options == options }?.let { entry ->
                resolveCacheFile(entry.fileName)?.takeIf { it.exists() }?.delete()
                entries.remove(entry)
            }

            // Creates the cache directory on first use so the response file has a parent.
            if (cacheDir.exists().not()) {
                cacheDir.mkdirs()
            }
            targetFile.writeText(response)
            // The index is saved after each store, so the file on disk follows the list in memory.
            entries.add(CacheRegistryEntry(eTag, options))
            save()
        }
    }

    fun save() {
        synchronized(this) {
            // Writes the whole entry list each time, replacing the earlier file content.
            registryFile.writeText(json.encodeToString(listSerializer, entries))
        }
    }

    private fun resolveCacheFile(fileName: String): File? {
        // Both paths are canonicalized so that ".." segments and symbolic links are resolved
        // before the prefix test. Path.startsWith compares whole name elements, so a sibling such
        // as cache2 does not count as inside cache.
        val base = cacheDir.canonicalFile
        val file = File(cacheDir, fileName).canonicalFile
        return file.takeIf { it != base && it.toPath().startsWith(base.toPath()) }
    }

    companion object {
        private val TAG = CacheRegistry::class
    }
}
