/*
 * Opt-in marker for experimental automatic-update API; use without opting in is flagged as a
 * warning only.
 */
package com.obsatro.sdk.datamanagement.nds.update

@MustBeDocumented
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
    message = "This is an experimental API which means it's still under development " +
        "and could be changed in future releases or even deleted.",
)
annotation class ExperimentalAutomaticMapUpdateApi
