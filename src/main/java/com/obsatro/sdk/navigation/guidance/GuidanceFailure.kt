package com.obsatro.sdk.navigation.guidance

/**
 * Base class for all guidance failures.
 */
sealed class GuidanceFailure(
    val message: String,
) {

    /**
     * Failure to find matching announcement
     */
    class NoMatchingAnnouncementFound : GuidanceFailure(NO_MATCHING_ANNOUNCEMENT_FOUND_MSG)

    /**
     * Failure to generate instruction.
     */
    class InstructionGenerationFailure(message: String) : GuidanceFailure(message)

    /**
     * Failure to generate lane guidance.
     */
    class LaneGuidanceGenerationFailure(message: String) : GuidanceFailure(message)

    /**
     * NoMatchingAnnouncementFound always carries NO_MATCHING_ANNOUNCEMENT_FOUND_MSG. The other
     * constants are message texts for the subclasses that take a free message.
     */
    companion object {
        const val NO_MATCHING_ANNOUNCEMENT_FOUND_MSG = "No matching announcement found"
        const val FAILED_TO_CREATE_TRIGGERING_PARAMS = "Failed to create TriggeringParameters"
        const val NO_INSTRUCTIONS_FOUND = "No instructions found"
        const val ROUTE_IS_NOT_AVAILABLE = "Current route is not available"
    }
}
