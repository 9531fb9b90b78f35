package com.obsatro.sdk.routing.options.guidance

import java.util.Locale

/**
 * Guidance options class that specifies base properties of resulting guidance instructions.
 * @property language Language for guidance textual elements such as instructions' message etc.
 * @property roadShieldReferences Provides information if response route contains guidance instructions with road
 * shield reference numbers, types, and data about street signs for an exit.
 * @property phoneticsType Phonetic alphabet to use for displayable instruction phonetics.
 * @property extendedSections Provides information if response route contains guidance instructions with extended sections information.
 * @throws IllegalArgumentException if [phoneticsType] is [InstructionPhoneticsType.None]. The reason behind that
 * is the fact that Online Guidance API v2 requires [phoneticsType] to be used.
 */
class GuidanceOptions(
    val language: Locale = Locale.ENGLISH,
    val roadShieldReferences: RoadShieldReferences = RoadShieldReferences.None,
    val phoneticsType: InstructionPhoneticsType = InstructionPhoneticsType.Ipa,
    val extendedSections: ExtendedSections = ExtendedSections.None,
) {
    init {
        // Rejects None when the object is built. The default Ipa passes, so building with no
        // arguments never throws.
        require(phoneticsType != InstructionPhoneticsType.None) {
            "Online Guidance API v2 requires instructionPhonetics to be used."
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null class, which never matches, so equals(null) is false.
        if (javaClass != other?.javaClass) return false

        other as GuidanceOptions

        // Compares all four properties. Keep this list in step with hashCode.
        return language == other.language &&
            roadShieldReferences == other.roadShieldReferences &&
            phoneticsType == other.phoneticsType &&
            extendedSections == other.extendedSections
    }

    /**
     * Combines the same four properties as equals, so equal options always hash equally.
     */
    override fun hashCode(): Int {
        var result = language.hashCode()
        result = 31 * result + roadShieldReferences.hashCode()
        result = 31 * result + phoneticsType.hashCode()
        result = 31 * result + extendedSections.hashCode()
        return result
    }

    override fun toString(): String {
        return "GuidanceOptions(language=$language, roadShieldReferences=$roadShieldReferences, phoneticsType=$phoneticsType, extendedSections=$extendedSections)"
    }

    /**
     * A const val is inlined into callers at compile time, so changing it only takes effect once
     * they are recompiled.
     */
    companion object {
        /**
         * The supported response format for guidance instructions API.
         */
        const val ROAD_AND_EXIT_ICON_REFERENCES_VERSION = "0.4"
    }
}
