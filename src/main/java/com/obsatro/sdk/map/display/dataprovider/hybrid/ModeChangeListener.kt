package com.obsatro.sdk.map.display.dataprovider.hybrid

/**
 * Told which data provider a hybrid data provider uses, whenever it changes and once after it is
 * created.
 */
internal interface ModeChangeListener {
    fun onModeChanged(mode: HybridMode)
}
