/*
 * Install states a row in the download lists can display.
 */
package com.pelvorix.navigation.app.fragment.download

enum class ViewState {
    NotInstalled,
    Installed,
    InstallInProgress,
    UninstallInProgress,
    Updatable,
    Inconsistent,
    PartiallyInstalled
}
