package com.obsatro.sdk.map.display.common.internal

/**
 * The settings the traffic layers are found with; there is only the default one.
 */
internal class CopyrightsConfig private constructor() {
    companion object {
        val DEFAULT = CopyrightsConfig()
    }
}
