package com.obsatro.sdk.navigation.announcement

@JvmInline
public value class AnnouncementConflictResolutionStrategy private constructor(private val value: Int) {
    /**
     * Any wrapped value other than the two constants prints as "Invalid".
     */
    override fun toString(): String =
        when (this) {
            NoResolution -> "NoResolution"
            PriorityCancellation -> "PriorityCancellation"
            else -> "Invalid"
        }

    /**
     * The backing Ints 0 and 1 must stay distinct, because equality and toString compare the
     * wrapped value.
     */
    public companion object {
        /**
         * No conflict resolution strategy to be applied.
         */
        public val NoResolution: AnnouncementConflictResolutionStrategy = AnnouncementConflictResolutionStrategy(0)

        /**
         * Conflict resolution based on the priority of the announcement.
         */
        public val PriorityCancellation: AnnouncementConflictResolutionStrategy = AnnouncementConflictResolutionStrategy(1)
    }
}
