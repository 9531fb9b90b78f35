/*
 * Supplies a serializer for OnlineFeedbackEventType through an internal kotlinx-serialization
 * factory, which the file-level suppressions allow this code to call. Entries are written as the
 * serial names SELECTED and ACCEPTED, under the given serial name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Builds the serializer of [FeedbackEventType] with the serial names of its entries.
 */
internal object FeedbackEventTypeSerializer : () -> KSerializer<OnlineFeedbackEventType> {
    /**
     * The name and annotation arrays pair with values() by position, so an added entry needs an
     * added element in each.
     */
    override fun invoke(): KSerializer<OnlineFeedbackEventType> = createAnnotatedEnumSerializer(
        "com.obsatro.sdk.search.online.internal.deserializer.model.FeedbackEventTypeJsonModel",
        OnlineFeedbackEventType.values(),
        arrayOf<String?>("SELECTED", "ACCEPTED"),
        arrayOf<Array<Annotation>?>(null, null),
        null,
    )
}
