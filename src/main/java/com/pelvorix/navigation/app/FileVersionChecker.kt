/*
 * Scans a text file line by line for a "version": entry and compares its number with an expected
 * value, reporting a match, a mismatch or a missing file. Implementations provide
 * checkFileVersions for a directory. The companion helpers do the per-file check, and the
 * path-and-name form builds the File and delegates.
 */
package com.pelvorix.navigation.app

import java.io.File
import java.io.FileNotFoundException

interface FileVersionChecker {
    @Throws(FileNotFoundException::class)
    fun checkFileVersions(externalFilesDir: String?)

    companion object {
        @Throws(FileNotFoundException::class)
        fun checkFileVersion(path: String, name: String, fileVersion: Double):
                FileVersionCheckError = checkFileVersion(File(path, name), fileVersion)

        @Throws(FileNotFoundException::class)
        fun checkFileVersion(file: File, fileVersion: Double): FileVersionCheckError {
            // A missing file returns NotExistent before any read.
            if (!file.exists()) {
                return FileVersionCheckError.NotExistent
            }
            var versionFound = false
            var version = 0.0

            // Every line is scanned. A later matching line overwrites an earlier version, so the
            // last parseable one wins.
            file.forEachLine {
                if (it.trim().contains("\"version\":")) {
                    // Splits on every colon. For example, "version": 2.1, becomes "\"version\""
                    // and " 2.1,"; a value containing a colon gives more parts and is skipped.
                    val versionString = it.trim().split(":")
                    if (versionString.size != 2) {
                        return@forEachLine
                    }
                    val parsedVersionString = if (versionString[1].trim().endsWith(',')) {
                        versionString[1].trim().dropLast(1)
                    } else {
                        versionString[1].trim()
                    }
                    // An unparsable value, such as a quoted "2.1", skips the line without setting
                    // versionFound.
                    try {
                        version = parsedVersionString.toDouble()
                    } catch (_: NumberFormatException) {
                        return@forEachLine
                    }
                    versionFound = true
                }
            }

            // Uses exact Double equality with no tolerance, though 2.10 and 2.1 parse to the same
            // value.
            if (versionFound && version == fileVersion) {
                return FileVersionCheckError.None
            }

            // Covers both a mismatch and a file with no parseable version line.
            return FileVersionCheckError.WrongVersion
        }
    }
}
