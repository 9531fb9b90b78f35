/*
 * Opt-in marker; use of annotated API without opting in is reported as a warning, not an error.
 */
package com.obsatro.sdk.datamanagement.nds.update

@MustBeDocumented
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
    message = "This is a beta API which means it's still under development and could be changed in any way.",
)
annotation class BetaAutomaticMapUpdateApi
