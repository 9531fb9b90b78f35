/*
 * Supplies EntityTypeSerializer as the serializer for EntityTypeJsonModel whenever this private
 * provider object is invoked.
 */
package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.KSerializer

private object ConnectorTypeSerializerProvider : () -> KSerializer<EntityTypeJsonModel> {
    override fun invoke(): KSerializer<EntityTypeJsonModel> = EntityTypeSerializer
}
