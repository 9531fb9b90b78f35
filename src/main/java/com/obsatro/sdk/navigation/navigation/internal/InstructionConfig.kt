package com.obsatro.sdk.navigation.navigation.internal

/**
 * A class to hold configuration required for assembling a list of combined instructions from
 * a list of instruction variants.
 *
 * @property configVariants A list of variant objects that defines the logic for instruction assembly.
 * @property combinableInstructions A map of combinable instruction types to their ordering.
 */
internal class InstructionConfig(
    val configVariants: List<Variant>,
    val combinableInstructions: Map<ManeuverType, Int>,
)
