package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.KSerializer

/**
 * Every call returns the same EntityTypeSerializer object.
 */
private object ConnectorTypeSerializerProvider : () -> KSerializer<EntityType> {
    override fun invoke(): KSerializer<EntityType> = EntityTypeSerializer
}
