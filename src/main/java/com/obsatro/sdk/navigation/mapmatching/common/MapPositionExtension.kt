package com.obsatro.sdk.navigation.mapmatching.common

import com.obsatro.sdk.mapreferences.MapPosition
import com.obsatro.sdk.mapreferences.nds.NdsMapPosition
import com.obsatro.sdk.mapreferences.unified.UnifiedMapPosition

/**
 * Arc key for a map position; where it is taken from depends on the map reference type.
 */
val MapPosition.arcKey: ULong
    get() = when (this) {
        is UnifiedMapPosition -> reference.featureReference.featureId
        is NdsMapPosition -> arcInfo.arcKey.value
        else -> error("MapPosition of type ${this::class.simpleName} is unsupported.")
    }

/**
 * Arc length for a map position.
 */
val MapPosition.arcLength
    get() = when (this) {
        is UnifiedMapPosition -> reference.length
        is NdsMapPosition -> arcInfo.arcLength
        else -> error("MapPosition of type ${this::class.simpleName} is unsupported.")
    }
