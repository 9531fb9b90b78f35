/*
 * Outcomes of an update check, including undefined and no connection.
 */
package com.pelvorix.navigation.app.manager

enum class UpdateResult {
    Undefined,
    Ok,
    NoUpdateAvailable,
    NoConnection
}
