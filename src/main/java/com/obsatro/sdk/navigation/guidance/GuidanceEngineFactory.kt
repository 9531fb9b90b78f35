/*
 * Assembles a guidance engine by wiring a verbal message generator, a distance selector built from
 * the options threshold and an announcement planner built from instruction defaults into a
 * GuidanceAnnouncer. That announcer is the engine's only dependency. The public overload creates
 * the generator from the application context and delegates to the internal one, which does all the
 * wiring. With the reduced-confirmation-distance toggle on, pure city and pure rural variants
 * without roundabout exits get shorter confirmation triggers. The toggle is read on each call, so
 * it only affects engines created afterwards.
 */
package com.obsatro.sdk.navigation.guidance

import android.content.Context
import com.obsatro.quantity.Distance
import com.obsatro.sdk.featuretoggle.FeatureToggleController
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.navigation.featuretoggle.ReducedGuidanceConfirmationDistanceFeature
import com.obsatro.sdk.navigation.navigation.internal.AnnouncementPlanner
import com.obsatro.sdk.navigation.navigation.internal.InstructionConfigFactory
import com.obsatro.sdk.navigation.navigation.internal.DistanceInUnits
import com.obsatro.sdk.navigation.navigation.internal.DistanceValue
import com.obsatro.sdk.navigation.navigation.internal.DynamicGuidanceEngine
import com.obsatro.sdk.navigation.navigation.internal.GuidanceAnnouncer
import com.obsatro.sdk.navigation.navigation.internal.GuidanceDefaults
import com.obsatro.sdk.navigation.navigation.internal.GuidancePhase
import com.obsatro.sdk.navigation.navigation.internal.InstructionConfig
import com.obsatro.sdk.navigation.navigation.internal.KClassHolder
import com.obsatro.sdk.navigation.navigation.internal.ManeuverType
import com.obsatro.sdk.navigation.navigation.internal.RecommendedDistanceInfo
import com.obsatro.sdk.navigation.navigation.internal.RoadCategory
import com.obsatro.sdk.navigation.verbalmessagegeneration.VerbalMessageGenerator
import kotlin.jvm.JvmStatic
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Factory for creating dynamic guidance engines.
 */
object GuidanceEngineFactory {

    /**
     * Class reference used as the log tag for the factory's own messages.
     */
    private val TAG = GuidanceEngineFactory::class

    /**
     * Create a dynamic guidance engine.
     *
     * @param context The Android context.
     * @param options The options for the guidance engine.
     * @return The created dynamic guidance engine.
     */
    @JvmStatic
    fun createDynamicGuidanceEngine(
        context: Context,
        options: GuidanceEngineOptions = GuidanceEngineOptions(),
    ): GuidanceEngine =
        createDynamicGuidanceEngine(
            options = options,
            verbalMessageGenerator = VerbalMessageGenerator(context.applicationContext).also {
                Logger.i(KClassHolder.kotlinClass) { "SDK Info: Created $it." }
            },
        ).also {
            Logger.i(TAG) { "SDK Info: Created $it with $options." }
        }

    /**
     * Takes the generator as a parameter so code inside the module can supply its own instance;
     * the public overload only adds generator creation and logging around this call.
     */
    @JvmStatic
    internal fun createDynamicGuidanceEngine(
        options: GuidanceEngineOptions,
        verbalMessageGenerator: VerbalMessageGenerator,
    ): GuidanceEngine {
        // Wraps the configured instruction distance threshold (400 m by default); it reaches the
        // announcer as its instructionsSelector.
        val computeDistance = DistanceValue(options.instructionDistanceThreshold)
        val guidanceDefaults = if (FeatureToggleController.isEnabled(ReducedGuidanceConfirmationDistanceFeature)) {
            // Read once so the variants are rewritten from it and its combinableInstructions are
            // carried over unchanged.
            val defaultInstructionConfig = InstructionConfigFactory.create()
            // Shorten the confirmation distances of the city-only and rural-only variants
            // that do not contain roundabout exits.
            val instructionConfig = defaultInstructionConfig.configVariants.map { configVariant ->
                val roadTypes = configVariant.roadCategories
                val instructionTypes = configVariant.maneuverTypes
                // A variant qualifies when every road category is CITY and no maneuver is a
                // roundabout exit; since all() is true on an empty collection, a variant with no
                // road categories and no roundabout exit also lands here, before the rural check
                // is reached.
                if ((roadTypes.all { it == RoadCategory.CITY } &&
                        instructionTypes.none { it == ManeuverType.EXIT_ROUNDABOUT })
                ) {
                    // copy keeps every other field; put replaces the CONFIRMATION trigger or adds
                    // it if absent, and toMap returns a read-only map. The secondary distance is
                    // 1.5 times the recommended one: 50 m becomes 75 m, 150 ft becomes 225 ft, 50
                    // yd becomes 75 yd.
                    configVariant.copy(
                        guidancePhaseTriggers = configVariant.guidancePhaseTriggers.toMutableMap().apply {
                            put(
                                GuidancePhase.CONFIRMATION,
                                RecommendedDistanceInfo(
                                    recommendedDistance = DistanceInUnits(
                                        distanceMetric = Distance.meters(50),
                                        distanceUS = Distance.feet(150),
                                        distanceUK = Distance.yards(50),
                                    ),
                                    secondaryDistance = DistanceInUnits(
                                        distanceMetric = Distance.meters(50) * 1.5,
                                        distanceUS = Distance.feet(150) * 1.5,
                                        distanceUK = Distance.yards(50) * 1.5,
                                    ),
                                    minimumDuration = 2.toDuration(DurationUnit.SECONDS),
                                    maximumDuration = 9.toDuration(DurationUnit.SECONDS),
                                    recommendedTime = 2.toDuration(DurationUnit.SECONDS),
                                ),
                            )
                        }.toMap(),
                    )
                } else if ((roadTypes.all { it == RoadCategory.RURAL } &&
                        instructionTypes.none { it == ManeuverType.EXIT_ROUNDABOUT })
                ) {
                    // Same rewrite for rural-only variants with longer distances of 70 m, 200 ft
                    // and 70 yd, giving secondary distances of 105 m, 300 ft and 105 yd; durations
                    // stay 2 s minimum, 9 s maximum and 2 s recommended.
                    configVariant.copy(
                        guidancePhaseTriggers = configVariant.guidancePhaseTriggers.toMutableMap().apply {
                            put(
                                GuidancePhase.CONFIRMATION,
                                RecommendedDistanceInfo(
                                    recommendedDistance = DistanceInUnits(
                                        distanceMetric = Distance.meters(70),
                                        distanceUS = Distance.feet(200),
                                        distanceUK = Distance.yards(70),
                                    ),
                                    secondaryDistance = DistanceInUnits(
                                        distanceMetric = Distance.meters(70) * 1.5,
                                        distanceUS = Distance.feet(200) * 1.5,
                                        distanceUK = Distance.yards(70) * 1.5,
                                    ),
                                    minimumDuration = 2.toDuration(DurationUnit.SECONDS),
                                    maximumDuration = 9.toDuration(DurationUnit.SECONDS),
                                    recommendedTime = 2.toDuration(DurationUnit.SECONDS),
                                ),
                            )
                        }.toMap(),
                    )
                } else {
                    // Mixed road categories, or any variant containing a roundabout exit, keep
                    // their default triggers.
                    configVariant
                }
            }
            GuidanceDefaults(
                config = InstructionConfig(
                    configVariants = instructionConfig,
                    combinableInstructions = defaultInstructionConfig.combinableInstructions,
                ),
            )
        } else {
            // Toggle off: the factory defaults are used without changes.
            GuidanceDefaults(InstructionConfigFactory.create())
        }

        // The planner decides when to announce, using the chosen defaults and the options'
        // announcement mode.
        val announcementPlanner = AnnouncementPlanner(guidanceDefaults, options.announcementMode)
        val guidanceAnnouncer = GuidanceAnnouncer(
            guidanceTriggering = announcementPlanner,
            instructionsSelector = computeDistance,
            verbalMessageGenerator = verbalMessageGenerator,
        )
        Logger.i(TAG) { "Create DynamicGuidanceEngine" }
        // The engine is given only the announcer; the planner, selector and generator are
        // reachable solely through it.
        return DynamicGuidanceEngine(
            dynamicGuidanceGenerationService = guidanceAnnouncer,
        )
    }
}
