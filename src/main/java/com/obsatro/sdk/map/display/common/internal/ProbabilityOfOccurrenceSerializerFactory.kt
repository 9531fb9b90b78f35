/*
 * Builds a kotlinx enum serializer for Certainty that uses lowercase serial names. The file-level
 * suppression lets it call the library's internal factory function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.map.display.common.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

internal class ProbabilityOfOccurrenceSerializerFactory : () -> KSerializer<Certainty> {
    /**
     * Names pair with Certainty.values() by position, so reordering the enum constants changes
     * which string each constant maps to; the all-null array adds no per-entry annotations.
     */
    override operator fun invoke(): KSerializer<Certainty> = createAnnotatedEnumSerializer(
        "com.obsatro.sdk.map.display.traffic.infrastructure.model.ProbabilityOfOccurrenceJsonModel",
        Certainty.values(),
        arrayOf("certain", "probable", "risk_of", "improbable"),
        arrayOf(null, null, null, null),
        null
    )

    companion object {
        @JvmField
        val instance = ProbabilityOfOccurrenceSerializerFactory()
    }
}
