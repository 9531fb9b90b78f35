package com.obsatro.sdk.map.display.internal

/**
 * Closes, together with the infrastructure, the engine clients it does not register for closing
 * itself: the style client.
 */
internal class InfrastructureReleaser(private val infrastructure: MapInfrastructure) : AutoCloseable {
    override fun close() {
        infrastructure.styleClient.close()
    }
}
