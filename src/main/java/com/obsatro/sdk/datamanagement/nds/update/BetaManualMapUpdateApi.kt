/*
 * Opt-in marker for manual-update API; use without opting in gives a warning only.
 */
package com.obsatro.sdk.datamanagement.nds.update

@MustBeDocumented
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
    message = "This is a beta API which means it's still under development and could be changed in any way.",
)
annotation class BetaManualMapUpdateApi
