/*
 * Supplies a new FCD container DSL object by passing a fresh FCDContainer builder to the given DSL
 * companion's _create.
 */
package com.obsatro.sdk.navigation.telemetry.internal

import com.obsatro.trace.fcd.ingest.parsers.FCDContainerKt
import com.obsatro.trace.fcd.ingest.parsers.FCDSequence

internal abstract class ContainerFactory {
    companion object {
        fun newContainer(name: String, companion: FCDContainerKt.Dsl.Companion): FCDContainerKt.Dsl {
            return companion._create(FCDSequence.FCDContainer.newBuilder())
        }

    }
}
