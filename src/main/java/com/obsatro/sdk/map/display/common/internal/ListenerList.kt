package com.obsatro.sdk.map.display.common.internal

/**
 * The click listeners registered for one layer.
 */
internal class ListenerList(val listeners: MutableList<FeatureClickListener>)
