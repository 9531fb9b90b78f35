/*
 * Makes remote sprite sheets of a compound style available from local storage. The sprite index
 * JSON and the PNG of the main style, and of the optional dark style, are downloaded into a
 * per-instance cache folder. Each style is then copied with its sprite URI pointing at the local
 * files. A failed download is logged and published as an event, and the original style is kept.
 * unload deletes preloaded folders and close deletes this instance's folder; after close, both
 * preload and unload throw.
 */
package com.obsatro.sdk.map.display.internal

import android.content.Context
import android.net.Uri
import android.util.DisplayMetrics
import com.obsatro.sdk.common.UniqueId
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.common.fileloader.FileLoader
import com.obsatro.sdk.common.functional.Either
import com.obsatro.sdk.common.functional.left
import com.obsatro.sdk.common.functional.right
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.map.display.style.LoadingStyleFailure
import com.obsatro.sdk.map.display.style.domain.CompoundStyle
import com.obsatro.sdk.map.display.style.domain.Style
import com.obsatro.sdk.map.display.style.domain.StyleContentPreloader
import com.obsatro.sdk.map.display.style.domain.StyleEvent
import com.obsatro.sdk.map.display.style.domain.StyleContentPreloadingFailure
import java.io.File
import java.net.URLDecoder
import kotlin.reflect.KClass

/**
 * The default implementation of the [StyleContentPreloader] interface.
 *
 * @param applicationContext Android context.
 * @param displayMetrics Display metrics.
 * @param fileLoader File loader to be used for preloading sprites.
 * @param styleEventChannel Channel for publishing style-related events.
 */
internal class DefaultStyleContentPreloader(
    private val applicationContext: Context,
    private val displayMetrics: DisplayMetrics,
    private val fileLoader: FileLoader,
    private val styleEventChannel: EventPublisher<StyleEvent>,
) : StyleContentPreloader {

    /**
     * Each instance writes under its own unique-id folder inside the shared preloadedStyles root,
     * so close can delete its files without touching those of other instances.
     */
    private val preloadDirectory: File =
        preloadedStylesDirectory(applicationContext)
            .resolve(UniqueId().value.toString())

    private var closed = false

    override fun preload(style: CompoundStyle): Either<LoadingStyleFailure, CompoundStyle> {
        if (closed) {
            throw IllegalStateException("Instance has been closed.")
        }

        val preloadMainResult = preloadSprites(style.main)

        // A missing dark variant becomes a Right holding null. Because preloadSprites replaces any
        // failure with the original style, neither result is a Left here, and the combined
        // CompoundStyle comes back as a Right.
        val preloadDarkResult = style.dark?.let(::preloadSprites)
            ?: style.dark.right()

        return preloadMainResult.flatMap { main ->
            preloadDarkResult.map { dark ->
                CompoundStyle(main = main, dark = dark)
            }
        }
    }

    override fun unload(style: CompoundStyle) {
        if (closed) {
            throw IllegalStateException("Instance has been closed.")
        }

        unloadSprites(style.main)
        style.dark?.let(::unloadSprites)
    }

    private fun preloadSprites(style: Style): Either<LoadingStyleFailure, Style> {
        if (closed) {
            throw IllegalStateException("Instance has been closed.")
        }

        // Only remote sprites are downloaded; a null sprite or a file or asset URI keeps the style
        // unchanged. The folder nests the style id's host and path, then the sprite's host and
        // path: style host h with path /s/1 and sprite host c with path /sp/x give
        // preloadDirectory/h/s/1/c/sp/x.
        val result: Either<LoadingStyleFailure, Style> = style.sprite
            ?.takeIf { it.scheme !in listOf("file", "asset") }
            ?.let { uri ->
                val spritesDirectory: File = preloadDirectory
                    .resolve("${style.id.value.host}${style.id.value.path}")
                    .resolve(
                        Uri.parse(
                            uri.toString(),
                        ).let { parsedUri ->
                            "${parsedUri.host}${
                                parsedUri.path
                            }"
                        },
                    )

                val preloadedSpritesUri: Either<LoadingStyleFailure, String> =
                    if (!spritesDirectory.canWrite() && !spritesDirectory.mkdirs()) {
                        LoadingStyleFailure
                            .InternalFailure(
                                message = "Sprites directory tree was not created, " +
                                    "path($spritesDirectory)",
                            )
                            .left()
                    } else {
                        // A sprite URI with no path segment yields an InternalFailure instead of a
                        // download.
                        Uri.parse(uri.toString())
                            .let { parsedUri ->
                                parsedUri.lastPathSegment?.let { lastPathSegment ->
                                    val suffix =
                                        if (displayMetrics.densityDpi >= DisplayMetrics.DENSITY_HIGH) "@2x" else ""
                                    val jsonFileSuffix = "${suffix}.json"
                                    val imageFileSuffix = "${suffix}.png"

                                    // Local files drop the density suffix and are named after the
                                    // last path segment, so x.json and x.png sit next to the base
                                    // path folder/x used for the new sprite URI.
                                    val jsonFile: File = spritesDirectory
                                        .resolve("$lastPathSegment.json")

                                    val imageFile: File = spritesDirectory
                                        .resolve("$lastPathSegment.png")

                                    val jsonFileUri = parsedUri.buildUpon()
                                        .encodedPath(parsedUri.path + jsonFileSuffix)
                                        .build()

                                    val imageFileUri = parsedUri.buildUpon()
                                        .encodedPath(parsedUri.path + imageFileSuffix)
                                        .build()

                                    // The image is fetched only after the index download
                                    // succeeded; the first failure skips the remaining steps.
                                    fileLoader.loadFileFromUri(jsonFileUri, jsonFile)
                                        .toEither()
                                        .onLeft { failure ->
                                            logError("Failed to download sprite index file to $jsonFile")
                                        }
                                        .flatMap {
                                            fileLoader.loadFileFromUri(imageFileUri, imageFile)
                                                .toEither()
                                        }
                                        .onLeft { failure ->
                                            logError("Failed to download sprite image file to $imageFile")
                                        }
                                        .map {
                                            // The new sprite URI is the file URI of folder/x
                                            // without an extension. The percent escapes that
                                            // Uri.fromFile adds are decoded again, so the string
                                            // carries the raw path.
                                            val newSpritesFileUri = Uri
                                                .fromFile(spritesDirectory.resolve(lastPathSegment))
                                                .toString()
                                                .let { URLDecoder.decode(it, "UTF-8") }

                                            logDebug("Setting new preloaded sprites uri as $newSpritesFileUri")

                                            newSpritesFileUri
                                        }
                                        .onLeft { failure ->
                                            logError("Failed to set preloaded sprites: ${failure.message}")
                                            // On any failure the sprites folder is removed, so no
                                            // partial index or image stays on disk.
                                            spritesDirectory.deleteRecursively()
                                        }
                                } ?: LoadingStyleFailure.InternalFailure(message = "Invalid sprite uri $parsedUri")
                                    .left()
                            }
                    }

                preloadedSpritesUri.map {
                    style.copy(sprite = Uri.parse(it))
                }
            } ?: style.right()

        // A failed preload is reported and the original style is used instead.
        return result
            .onLeft { failure ->
                logError("Sprites failed to reload due to ${failure.message}. Skipping preloading step.")
                // The event carries the style as it was passed in, the same object that is
                // returned below in place of the failure.
                styleEventChannel.publish(StyleContentPreloadingFailure(style))
            }
            .let { preloaded ->
                when (preloaded) {
                    is Either.Left -> style.right()
                    is Either.Right -> preloaded
                }
            }
    }

    /**
     * The folder to delete is found from the sprite URI path: the text between preloadedStyles and
     * the style id's host, trimmed of separators. For .../preloadedStyles/u1/h/s/1/c/sp/x with
     * host h that gives u1, which is resolved against the shared root and deleted. A null sprite
     * or a file or asset URI is skipped.
     */
    private fun unloadSprites(style: Style) {
        style.sprite
            ?.takeIf { it.scheme !in listOf("file", "asset") }
            ?.let { uri ->
                val styleStoragePath = uri.path?.let { path ->
                    style.id.value.host?.let { host ->
                        path.substringAfter("preloadedStyles").substringBefore(host).trimRoundSlashes()
                    }
                }

                val stylePath = styleStoragePath
                    ?.let { preloadedStylesDirectory(applicationContext).resolve(it) }

                // An error is logged when no path could be derived (the URI path or the host is
                // null) or when deleteRecursively returns false.
                stylePath?.deleteRecursively()
                    ?.takeIf { it }
                    ?: logError("Failed to unload style at path $stylePath")
            }
    }

    /**
     * A second call returns without touching the disk. Only this instance's folder is deleted; the
     * shared root and the folders of other instances stay.
     */
    override fun close() {
        if (closed) {
            return
        }

        preloadDirectory.deleteRecursively()
        closed = true
    }

    private fun String.trimRoundSlashes() =
        trim(File.separatorChar)

    private fun logError(message: String) {
        if (Logger.isLoggable(LogLevel.ERROR)) {
            Logger.__writeln_internal_do_not_use__(logClass, LogLevel.ERROR, message, null)
        }
    }

    private fun logDebug(message: String) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(logClass, LogLevel.DEBUG, message, null)
        }
    }

    private companion object {
        private val logClass: KClass<DefaultStyleContentPreloader> = DefaultStyleContentPreloader::class

        @Volatile
        var cacheRoot: File? = null

        /**
         * Returns the shared root directory of the preloaded styles, resolving it once.
         */
        fun preloadedStylesDirectory(context: Context): File =
            cacheRoot ?: synchronized(this) {
                cacheRoot ?: context.cacheDir.resolve("preloadedStyles").also { cacheRoot = it }
            }
    }
}
