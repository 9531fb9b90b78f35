package com.obsatro.sdk.map.display.geojson

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.common.internal.K1
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonClient
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeature
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureContent
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonFeatureId
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceContent
import com.obsatro.sdk.map.display.geojson.domain.GeoJsonSourceId

/**
 * Object that provides management for a single GeoJson source.
 * Each source is identified by key and allows managing the GeoJson feature inside that source.
 *
 * The source gets removed from a map after calling [close] function on a source object.
 */
public class GeoJsonSource internal constructor(
    private val sourceIdentifier: GeoJsonSourceId,
    private val client: GeoJsonClient,
    private val isPersistent: Boolean,
) : AutoCloseable {

    /**
     * Set only after the map source has been cleared. Once it is true, every public call,
     * including a second close, throws IllegalStateException.
     */
    private var isClosed = false

    /**
     * Insertion order sets the order of features in the emitted collection. Replacing the content
     * of an existing id keeps that feature in its original position.
     */
    private val featureRegistry: MutableMap<GeoJsonFeatureId, GeoJsonFeatureContent> = LinkedHashMap()

    /**
     * Putting a key that already exists replaces its content, so this serves both add and update.
     * The id existence checks are left to the callers.
     */
    private fun addOrUpdateFeatureRegistry(feature: GeoJsonFeature) {
        featureRegistry[feature.id] = feature.content
    }

    private fun checkIdExist(id: GeoJsonFeatureId) {
        if (!featureRegistry.containsKey(id)) {
            throw K1("The specified GeoJson feature id=$id does not exist!")
        }
    }

    private fun checkIdNotExist(id: GeoJsonFeatureId) {
        if (featureRegistry.containsKey(id)) {
            throw K1("The specified GeoJson feature id=$id already exist!")
        }
    }

    private fun checkNotClosed() {
        check(!isClosed) { "Instance has been closed." }
    }

    /**
     * Builds the full FeatureCollection from every registered feature. With no features, the
     * "features" array is empty.
     */
    private fun getContent(): GeoJsonSourceContent {
        return GeoJsonSourceContent(
            """
            {
              "type": "$FEATURE_COLLECTION",
              "features": [${getFeatureContent()}]
            }
        """,
        )
    }

    /**
     * Contents A and B produce "A,B,", and removing the trailing separator gives "A,B". An empty
     * registry produces "".
     */
    private fun getFeatureContent(): String {
        val featureContentBuilder = StringBuilder()
        featureRegistry.values.forEach {
            featureContentBuilder.append(it.value + SEPARATOR)
        }
        return featureContentBuilder.removeSuffix(SEPARATOR).toString()
    }

    /**
     * Every change re-sends the whole collection rather than only what changed, so each call costs
     * more as the number of features grows.
     */
    private fun updateContent() {
        client.setGeoJsonSource(sourceIdentifier, getContent(), isPersistent)
    }
    /**
     * Adds feature described with [featureContent] and assigns to it identifier [id].
     * If provided [id] exists in the source, an exception is thrown.
     *
     * @param id Identifier of a feature to add. This id can be used later to remove or update the feature.
     * @param featureContent GeoJson content of a feature.
     */
    public fun addFeature(id: GeoJsonFeatureId, featureContent: GeoJsonFeatureContent)  {
        checkNotClosed()
        checkIdNotExist(id)
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Adding feature with id=$id", null)
        }
        addOrUpdateFeatureRegistry(GeoJsonFeature(id, featureContent))
        updateContent()
    }

    /**
     * Adds multiple features provided in the [features].
     * If one of the features provided in the [features] has id that already exist in the source, an exception is thrown.
     *
     * @param features List of features (each feature is represented with identifier and GeoJson content) to be added to the source.
     */
    public fun addFeatures(features: List<GeoJsonFeature>) {
        checkNotClosed()
        // Each id is checked against the registry as it stands at that point in the loop. A
        // duplicate within the list therefore throws K1 on its second occurrence.
        features.forEach {
            checkIdNotExist(it.id)
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Adding feature with id=${it.id}", null)
            }
            addOrUpdateFeatureRegistry(it)
        }
        // The map is updated once for the whole list rather than once per feature.
        updateContent()
    }

    /**
     * Closes this object and removes the source from the map.
     * After calling this function, no function calls on the object can be made.
     */
    override fun close() {
        // The client is called before the flag is set, so if clearing fails the object stays open.
        checkNotClosed()
        client.clearGeoJsonSource(sourceIdentifier)
        isClosed = true
    }

    /**
     * Retrieves GeoJson content of a feature described by the provided [id].
     *
     * @param id Identifier of a feature.
     * @return GeoJson content of a feature or null if a feature with provided [id] doesn't exist in the source.
     */
    public fun getFeatureContent(id: GeoJsonFeatureId): GeoJsonFeatureContent? {
        checkNotClosed()
        return if (featureRegistry.containsKey(id)) {
            featureRegistry[id]
        } else {
            null
        }
    }

    /**
     * Removes GeoJson feature described by the provided [id].
     *
     * @param id Identifier of a feature to be removed.
     */
    public fun removeFeature(id: GeoJsonFeatureId) {
        checkNotClosed()
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Removing feature with id=$id", null)
        }
        // Unlike removeFeatures, an unknown id is not an error here, and the unchanged content is
        // still sent.
        featureRegistry.remove(id)
        updateContent()
    }

    /**
     * Removes multiple GeoJson features provided with [featureIds].
     *
     * @param featureIds identifiers of features to be removed.
     */
    public fun removeFeatures(featureIds: List<GeoJsonFeatureId>) {
        checkNotClosed()
        featureIds.forEach {
            // An id that appears twice in the list throws K1 on its second occurrence, because the
            // first occurrence has already removed it.
            checkIdExist(it)
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Removing feature with id=$it", null)
            }
            featureRegistry.remove(it)
        }
        updateContent()
    }

    /**
     * Updates features provided in a [features] list.
     * If one of the features provided in the [features] doesn't exist in the source, an exception is thrown.
     *
     * @param features list of features (each feature is represented with identifier and GeoJson content) to be updated to the source.
     */
    public fun updateFeatures(features: List<GeoJsonFeature>) {
        checkNotClosed()
        features.forEach {
            checkIdExist(it.id)
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Updating feature with id=${it.id}", null)
            }
            addOrUpdateFeatureRegistry(it)
        }
        updateContent()
    }

    /**
     * Updates GeoJson features content described with [id] and [featureContent].
     * If provided [id] doesn't exists in the source, an exception is thrown.
     *
     * @param id Identifier of a feature.
     * @param featureContent GeoJson content of a feature.
     */
    public fun updateFeatures(id: GeoJsonFeatureId, featureContent: GeoJsonFeatureContent) {
        checkNotClosed()
        checkIdExist(id)
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.DEBUG, "Updating feature with id=$id", null)
        }
        addOrUpdateFeatureRegistry(GeoJsonFeature(id, featureContent))
        updateContent()
    }

    private companion object {
        val TAG = GeoJsonSource::class
        @Deprecated("Skill issue, waiting for GeoJson serializer")
        const val FEATURE_COLLECTION = "FeatureCollection"
        @Deprecated("Skill issue, waiting for GeoJson serializer")
        const val SEPARATOR = ","
    }
}
