/*
 * Serializes lists of InstructionV2JsonModel by passing the element serializer to
 * CollectionSerializerBase.
 */
package com.obsatro.sdk.routing.online.internal

import kotlinx.serialization.KSerializer

internal class InstructionV2ListSerializer(elementSerializer: KSerializer<InstructionV2JsonModel>) : CollectionSerializerBase<InstructionV2JsonModel>(
    elementSerializer,
)
