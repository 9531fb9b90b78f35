/*
 * Loads style JSON through a URI transformer and a file loader, then formats it and parses it with
 * a layer mapping into a Style. A usage count per style id keeps the parsed JSON registered in the
 * shared repository until the last user unloads it. loadStyle raises the count after a successful
 * parse and unloadStyle lowers it; both change the map under the instance lock. Every operation
 * except clearCache and close throws once close has run.
 */
package com.obsatro.sdk.map.display.internal

import android.net.Uri
import com.obsatro.sdk.common.android.Uris
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.common.fileloader.FileLoader
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import com.obsatro.sdk.map.display.style.domain.Style
import com.obsatro.sdk.map.display.style.domain.StyleId
import com.obsatro.sdk.map.display.style.domain.StyleLoader
import com.obsatro.sdk.map.display.style.domain.StyleRepository
import com.obsatro.sdk.map.display.style.infrastructure.DefaultStyleParser
import com.obsatro.sdk.map.display.style.infrastructure.DefaultStyleUriTransformer
import com.obsatro.sdk.map.display.telemetry.domain.MapDisplayTelemetryMetrics
import com.obsatro.sdk.map.display.telemetry.domain.StyleLoadedEventMetrics
import kotlinx.serialization.json.jsonObject

internal class DefaultStyleLoader(
    private val fileLoader: FileLoader,
    private val parser: DefaultStyleParser,
    private val michiStyleRepository: StyleRepository,
    private val uriTransformer: DefaultStyleUriTransformer,
    private val styleFormatter: StyleFormatter,
    private val telemetryMetricsPublisher: EventPublisher<MapDisplayTelemetryMetrics>,
) : StyleLoader {

    private var closed = false
    private val styleUsageCounts = linkedMapOf<StyleId, Int>()

    /**
     * Returns the raw text at the transformed URI, without formatting, parsing, telemetry or
     * repository registration.
     */
    override fun loadJson(uri: Uri): Either<LoadingStyleFailure, String> {
        if (closed) {
            throw IllegalStateException("Instance has been closed.")
        }

        val uri = uriTransformer(uri)

        return fileLoader.loadStringFromUri(uri)
            .toEither()
    }

    override fun loadStyle(
        uri: Uri,
        layerMappingUri: Uri?,
        loadPitchedPerspective: Boolean,
    ): Either<LoadingStyleFailure, Style> {
        if (closed) {
            throw IllegalStateException("Instance has been closed.")
        }

        val styleId = StyleId(uri)
        val styleUri = uriTransformer(uri)
        // Telemetry receives both the caller's URI and the transformed one, together with the
        // loaded JSON, before formatting can fail.
        val formattedStyle = fileLoader.loadStringFromUri(styleUri).toEither()
            .onRight {
                telemetryMetricsPublisher.publish(StyleLoadedEventMetrics.StyleJsonLoaded(uri, styleUri, it))
            }
            .flatMap { styleJson -> styleFormatter.format(styleJson, loadPitchedPerspective) }

        // Without a mapping URI from the caller, the bundled layer_mapping.json asset is used.
        val mappingUri = layerMappingUri?.let { uriTransformer(it) }
            ?: Uris.forAssetFile("layer_mapping.json")
        val layerMapping = fileLoader.loadStringFromUri(mappingUri).toEither()

        // Parsing runs only when both the formatted style and the mapping loaded; otherwise the
        // first Left is returned. On success the JSON object is stored in the repository, which
        // must be a StyleRepositoryImpl or the cast throws.
        return formattedStyle
            .flatMap { styleJson ->
                layerMapping.map { mapping ->
                    parser.parseStyle(styleId, styleJson, loadPitchedPerspective, mapping)
                        .onRight { style ->
                            synchronized(this) {
                                (michiStyleRepository as StyleRepositoryImpl).putStyle(styleId, styleJson.jsonObject)

                                val counter = styleUsageCounts.getOrPut(styleId) { 0 }
                                styleUsageCounts[styleId] = counter + 1
                            }
                        }
                }
            }
            .flatMap { it }
            .onLeft { fileLoader.clearCache(styleUri) }
    }

    override fun clearCache(uri: Uri) {
        fileLoader.clearCache(uriTransformer(uri))
    }

    override fun unloadStyle(style: Style) {
        if (closed) {
            throw IllegalStateException("Instance has been closed.")
        }

        val styleId = style.id

        synchronized(this) {
            // An id with no recorded count is treated as loaded once, so unloading it removes the
            // repository entry at once. For example, a count of 2 becomes 1 and the entry stays;
            // the next unload reaches 0 and removes it, while the id stays in the map with 0.
            val currentCount = styleUsageCounts[styleId] ?: 1
            val newCount = currentCount - 1

            styleUsageCounts[styleId] = newCount

            if (newCount == 0) {
                (michiStyleRepository as StyleRepositoryImpl).removeStyle(styleId)
            }
        }
    }

    /**
     * Closes the repository once; repeated calls return early.
     */
    override fun close() {
        if (closed) {
            return
        }

        (michiStyleRepository as StyleRepositoryImpl).close()
        closed = true
    }
}
