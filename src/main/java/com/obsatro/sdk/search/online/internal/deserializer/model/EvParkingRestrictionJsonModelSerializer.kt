/*
 * Reads and writes EvParkingRestriction as a bare string rather than an object, through an
 * inline-class descriptor with one element, "value". deserialize opens an inline decoder and
 * passes the decoded string to the constructor, and serialize writes value.value the same way. A
 * JSON string "x" therefore becomes EvParkingRestriction("x") and is written back as "x".
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.sdk.search.online.internal.EvParkingRestriction
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.StringSerializer

@kotlin.Deprecated(replaceWith = ReplaceWith(""), level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
internal object EvParkingRestrictionJsonModelSerializer : GeneratedSerializer<EvParkingRestriction> {
    /**
     * InlineClassDescriptor marks the type as a wrapper, so formats encode only its one element
     * and not a structure around it.
     */
    override val descriptor: SerialDescriptor = InlineClassDescriptor("com.obsatro.sdk.search.online.internal.deserializer.model.EvParkingRestrictionJsonModel", this).apply {
        addElement("value", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(StringSerializer)

    override fun deserialize(decoder: Decoder): EvParkingRestriction {
        return EvParkingRestriction(decoder.decodeInline(descriptor).decodeString())
    }

    override fun serialize(encoder: Encoder, value: EvParkingRestriction) {
        // When encodeInline yields null, nothing is written.
        encoder.encodeInline(descriptor)?.encodeString(value.value)
    }
}
