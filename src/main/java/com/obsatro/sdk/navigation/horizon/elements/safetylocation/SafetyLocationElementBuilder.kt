package com.obsatro.sdk.navigation.horizon.elements.safetylocation

import com.obsatro.quantity.Distance
import com.obsatro.sdk.safetylocations.model.SafetyLocation

/**
 * Provides the ability to create SafetyLocationElement instances. This object is not part of the public API.
 */
internal object SafetyLocationElementBuilder {
    fun build(
        id: Int,
        pathId: Int,
        startOffset: Distance,
        endOffset: Distance,
        endOffsetIsFinal: Boolean,
        safetyLocation: SafetyLocation,
        averageSpeedCalculator: AverageSpeedCalculator?
    ): SafetyLocationElement {
        // Calls the internal constructor, which is the only one that accepts a calculator, so
        // internal code gets instances with an average speed source attached.
        return SafetyLocationElement(
            id,
            pathId,
            startOffset,
            endOffset,
            endOffsetIsFinal,
            safetyLocation,
            averageSpeedCalculator
        )
    }
}
