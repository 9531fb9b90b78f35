/*
 * Captures a list of warnings and passes that same list to the warning listener it is invoked
 * with.
 */
package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.warning.Warning

private class NotifyWarningsGenerated(
    private val warnings: List<Warning>,
) : (WarningUpdatedListener) -> Unit {

    override fun invoke(listener: WarningUpdatedListener) {
        listener.onWarningsGenerated(warnings)
    }
}
