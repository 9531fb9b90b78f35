package com.obsatro.sdk.map.display.common.internal

/**
 * The text of the third-party licence template.
 */
internal data class LicenseTemplate(val content: String)
