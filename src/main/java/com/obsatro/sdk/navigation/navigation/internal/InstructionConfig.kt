package com.obsatro.sdk.navigation.navigation.internal

/**
 * A class to hold configuration required for assembling a list of combined instructions from
 * a list of instruction variants.
 *
 * @property configVariants A list of variant objects that defines the logic for instruction assembly.
 * @property combinableInstructions A map of instruction types to whether they are combinable.
 */
internal class InstructionConfig(
    val configVariants: List<ConfigVariant>,
    val combinableInstructions: Map<ManeuverType, Boolean>,
)
