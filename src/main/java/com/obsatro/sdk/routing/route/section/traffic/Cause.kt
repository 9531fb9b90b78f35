package com.obsatro.sdk.routing.route.section.traffic

/**
 * A cause of a traffic event, as TEC codes.
 *
 * @property mainCauseCode The TEC main cause code, or `null` if it is not known.
 * @property subCauseCode The TEC sub cause code, or `null` if it is not known.
 */
public data class Cause(
    val mainCauseCode: Int? = null,
    val subCauseCode: Int? = null,
)
