/*
 * Result of a file version check: None for a match, WrongVersion for a mismatch, NotExistent for a
 * missing file.
 */
package com.pelvorix.navigation.app

enum class FileVersionCheckError {
    None, WrongVersion, NotExistent
}
