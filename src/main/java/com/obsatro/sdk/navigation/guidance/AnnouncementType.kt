package com.obsatro.sdk.navigation.guidance

/**
 * The private constructor limits values to these six constants. Equality and hashing compare the
 * wrapped Int, which runs from Warning at 0 to GuidanceConfirmation at 5.
 */
@JvmInline
public value class AnnouncementType private constructor(private val type: Int) {
    public companion object {
        /** Warnings about restrictions and danger. */
        public val Warning: AnnouncementType = AnnouncementType(0)

        /** Announces maneuver to be performed immediately. */
        public val GuidanceFollow: AnnouncementType = AnnouncementType(1)

        /** Announces maneuver to take place far away. */
        public val GuidanceFarAway: AnnouncementType = AnnouncementType(2)

        /** Announces maneuver to approach soon. */
        public val GuidanceEarly: AnnouncementType = AnnouncementType(3)

        /** Announces maneuver just before performance. */
        public val GuidanceMain: AnnouncementType = AnnouncementType(4)

        /** Announcement of an action that has already been completed. */
        public val GuidanceConfirmation: AnnouncementType = AnnouncementType(5)
    }
}
