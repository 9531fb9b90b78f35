/*
 * Converts EvPaymentMethod to and from a plain string through an inline-class descriptor whose
 * single element is named "content". deserialize reads one string from the inline decoder and
 * wraps it, and serialize writes the content property. The wire form is just the string, with no
 * key or brackets.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.online.internal.deserializer.model

import com.obsatro.sdk.search.online.internal.EvPaymentMethod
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
internal object EvPaymentMethodJsonModelSerializer : GeneratedSerializer<EvPaymentMethod> {
    /**
     * The one element is not optional because an inline value has no absent form; its string is
     * always read and written.
     */
    override val descriptor: SerialDescriptor = InlineClassDescriptor("com.obsatro.sdk.search.online.internal.deserializer.model.EvPaymentMethodJsonModel", this).apply {
        addElement("content", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(StringSerializer)

    override fun deserialize(decoder: Decoder): EvPaymentMethod {
        return EvPaymentMethod(decoder.decodeInline(descriptor).decodeString())
    }

    override fun serialize(encoder: Encoder, value: EvPaymentMethod) {
        // value.content is the only data encoded. When encodeInline returns null, the call writes
        // nothing.
        encoder.encodeInline(descriptor)?.encodeString(value.content)
    }
}
