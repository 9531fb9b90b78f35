/*
 * Maps the asset listing to supported locales and builds the translation JSON that TextGenerator
 * passes to the native create call. A locale matches a file when its language tag equals the file
 * name with the prefix and the .po suffix removed, for example Locale.US gives "en-US", which
 * matches "en-US.po". If there are no files or no file matches, an error is logged and an empty
 * string is returned. JvmName exposes these functions to Java through TranslationProviderKt.
 */
@file:JvmName("TranslationProviderKt")

package com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import java.io.IOException
import java.util.Locale
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

const val TRANSLATION_FILES_ASSET_DIRECTORY = "po_files"
const val TRANSLATION_FILE_PREFIX = "/assets/$TRANSLATION_FILES_ASSET_DIRECTORY/"
const val TRANSLATION_FILE_SUFFIX = ".po"

internal fun TranslationProvider.getAvailableLanguages() = getAllTranslationsFiles()
    .map { it.removePrefix(TRANSLATION_FILE_PREFIX).removeSuffix(TRANSLATION_FILE_SUFFIX) }
    .map { Locale.forLanguageTag(it) }

@Throws(IOException::class)
internal fun TranslationProvider.getTranslationJson(language: Locale): String {
    val translationFiles = getAllTranslationsFiles()
    if (translationFiles.isEmpty()) {
        val level = LogLevel.ERROR
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(
                "TranslationProvider",
                level,
                "Translation files not found in assets. Text generator will produce fallback messages " +
                    "that are not production quality.",
                null,
            )
        }
        return ""
    }

    // Stops at the first match and reads only that file. An IOException from reading it propagates
    // to the caller.
    val languageFileMap = translationFiles.firstNotNullOfOrNull {
        val fileLanguage = it.removePrefix(TRANSLATION_FILE_PREFIX).removeSuffix(TRANSLATION_FILE_SUFFIX)
        if (fileLanguage == language.toLanguageTag()) {
            Pair(fileLanguage, getTranslationFileContent(it))
        } else {
            null
        }
    }

    if (languageFileMap == null) {
        val level = LogLevel.ERROR
        if (Logger.isLoggable(level)) {
            Logger.__writeln_internal_do_not_use__(
                "TranslationProvider",
                level,
                "Language $language not available - using fallback messages",
                null,
            )
        }
        return ""
    }

    // The result is a JSON object with one entry, keyed by the language tag and holding the raw
    // .po text as its value.
    val translationJson = Json.encodeToString(
        serializer = MapSerializer(String.serializer(), String.serializer()),
        value = mapOf(languageFileMap.first to languageFileMap.second),
    )
    return translationJson
}
