/*
 * Mutable record pairing a main cause code, a warning level and an optional sub-cause.
 */
package com.obsatro.sdk.traffic

data class Cause(
    var mainCause: CauseCode,
    var warningLevel: WarningLevel,
    var subCause: Int? = null)
