/*
 * Builds warning engines. The public entry creates a verbal message generator from an Android
 * context, and the internal overload wires three detectors (better route, charging stop
 * replanning, traffic jam) to that generator and hands them to DefaultWarningEngine. The generator
 * is shared by the detectors and the engine, so closing the engine closes that shared generator.
 * Each creation step logs at INFO only when that level is loggable.
 */
package com.obsatro.sdk.navigation.warning

import android.content.Context
import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.navigation.internal.BetterRouteWarningDetector
import com.obsatro.sdk.navigation.navigation.internal.ChargingStopReplanningWarningDetector
import com.obsatro.sdk.navigation.navigation.internal.KClassHolder
import com.obsatro.sdk.navigation.navigation.internal.TrafficJamWarningDetector
import com.obsatro.sdk.navigation.progress.DistanceAlongRouteCalculator
import com.obsatro.sdk.navigation.verbalmessagegeneration.VerbalMessageGenerator
import kotlin.reflect.KClass

/**
 * Factory for creating default instances of [WarningEngine].
 */
public object WarningEngineFactory {
    /**
     * Tag for the engine creation message. The generator creation message is tagged with
     * KClassHolder.kotlinClass instead.
     */
    private val TAG: KClass<WarningEngineFactory> = WarningEngineFactory::class

    /**
     * Creates a WarningEngine instance using the provided [VerbalMessageGenerator] and list of
     * [WarningDetector]s.
     */
    @JvmStatic
    internal fun create(
        verbalMessageGenerator: VerbalMessageGenerator,
        detectors: List<WarningDetector>,
    ): WarningEngine {
        val instance: WarningEngine = DefaultWarningEngine(verbalMessageGenerator, detectors)
        return instance
    }

    /**
     * Creates a default warning engine using the provided [Context].
     */
    @JvmStatic
    public fun createWarningEngine(context: Context): WarningEngine {
        val instance: VerbalMessageGenerator = VerbalMessageGenerator(context)
        // The isLoggable check avoids building the interpolated message when INFO is off.
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(
                KClassHolder.kotlinClass,
                LogLevel.INFO,
                "SDK Info: Created $instance.",
                null,
            )
        }
        // Each engine gets a fresh DistanceAlongRouteCalculator, used only by the better route
        // detector.
        val engine: WarningEngine = createWarningEngine(instance, DistanceAlongRouteCalculator())
        if (Logger.isLoggable(LogLevel.INFO)) {
            Logger.__writeln_internal_do_not_use__(TAG, LogLevel.INFO, "SDK Info: Created $engine.", null)
        }
        return engine
    }

    /**
     * Creates a default warning engine using the provided [VerbalMessageGenerator]
     * and [DistanceAlongRouteCalculator].
     */
    @JvmStatic
    internal fun createWarningEngine(
        verbalMessageGenerator: VerbalMessageGenerator,
        distanceAlongRouteCalculator: DistanceAlongRouteCalculator,
    ): WarningEngine {
        // This list order becomes the fold order in DefaultWarningEngine, so it decides which
        // warnings come first among equal priorities.
        val detectors = listOf(
            BetterRouteWarningDetector(verbalMessageGenerator, distanceAlongRouteCalculator),
            ChargingStopReplanningWarningDetector(verbalMessageGenerator.warningTextGenerator),
            TrafficJamWarningDetector(verbalMessageGenerator),
        )
        val instance: WarningEngine = create(verbalMessageGenerator, detectors)
        return instance
    }
}
