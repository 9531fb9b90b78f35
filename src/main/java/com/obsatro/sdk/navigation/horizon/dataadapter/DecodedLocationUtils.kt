/*
 * Sums the lengths of all references in UnifiedMapReferences into one Distance in centimeters; any
 * other MapReferences type makes error throw IllegalStateException.
 */
package com.obsatro.sdk.navigation.horizon.dataadapter

import com.obsatro.quantity.Distance
import com.obsatro.sdk.mapreferences.MapReferences
import com.obsatro.sdk.mapreferences.unified.UnifiedMapReferences

internal object DecodedLocationUtils {
    fun calculateArcLength(mapReferences: MapReferences): Distance {
        return Distance.centimeters(
            when (mapReferences) {
                is UnifiedMapReferences -> {
                    // Example: references of 150 cm and 250 cm give 400 cm, and an empty list
                    // gives zero.
                    mapReferences.references.sumOf { it.length.inCentimeters() }
                }

                else -> error("Unexpected map references type: ${mapReferences::class.simpleName}")
            },
        )
    }
}
