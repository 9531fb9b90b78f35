package com.obsatro.sdk.map.display.dataprovider.hybrid

/**
 * Which data provider a hybrid data provider passes requests to.
 */
internal enum class HybridMode {
    /** The online map service. */
    online,

    /** The map stored on the device. */
    offline,
}
