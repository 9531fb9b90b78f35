package com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure

import com.obsatro.sdk.navigation.verbalmessagegeneration.VerbosityLevel
import com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure.protos.TextGeneration

/**
 * Maps by name, not by number: the native enum numbers the two levels the other way round.
 */
internal fun VerbosityLevel.toProtoVerbosityLevel(): TextGeneration.VerbosityLevel =
    TextGeneration.VerbosityLevel.newBuilder()
        .setLevel(
            when (this) {
                VerbosityLevel.Compact -> TextGeneration.VerbosityLevel.Verbosity.kCompact
                VerbosityLevel.Comprehensive -> TextGeneration.VerbosityLevel.Verbosity.kComprehensive
                else -> throw IllegalArgumentException("Unknown verbosity level $this.")
            },
        )
        .build()
