/*
 * Reads the .po translation files bundled in the app assets: it lists their names and returns the
 * text of one file.
 */
package com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure

import android.content.Context
import java.io.IOException

class TranslationProvider constructor(private val context: Context) {
    fun getAllTranslationsFiles(): List<String> = context.assets.list(TRANSLATION_FILES_ASSET_DIRECTORY)
        ?.filter { it.endsWith(".po") } ?: listOf()

    @Throws(IOException::class)
    fun getTranslationFileContent(fileName: String): String {
        val translationFile = context.assets.open("$TRANSLATION_FILES_ASSET_DIRECTORY/$fileName")
            .use { it.readBytes() }
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
        return String(translationFile)
    }
}
