/*
 * Value kinds a stored preference can have, which select its typed reads and writes.
 */
package com.pelvorix.navigation.app

enum class PreferenceType {
    BOOLEAN,
    INT,
    LONG,
    FLOAT,
    STRING,
    STRINGSET
}
