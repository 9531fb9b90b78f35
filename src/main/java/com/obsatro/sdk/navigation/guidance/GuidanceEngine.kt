package com.obsatro.sdk.navigation.guidance

import com.obsatro.sdk.navigation.NavigationSnapshot
import java.io.IOException
import java.util.Locale

/**
 * The GuidanceEngine creates guidance data which represents the tracked route, including spoken instructions.
 */
public interface GuidanceEngine: AutoCloseable {

    /**
     * Creates guidance data which represents the tracked route, including spoken instructions, matched with the current
     * location.
     */
    @ExperimentalGuidanceApi
    @Throws(IOException::class)
    public fun generateGuidance(navigationSnapshot: NavigationSnapshot): Guidance


    /**
     * Creates dedicated Lane Guidance data which represents the tracked route during required conditions.
     */
    @ExperimentalGuidanceApi
    public fun generateLaneGuidance(navigationSnapshot: NavigationSnapshot): LaneGuidanceUpdate?

    @ExperimentalGuidanceApi
    /**
     * Mode of the generated announcements, such as comprehensive or compact.
     */
    public var announcementMode: AnnouncementMode

    /**
     * Whether announcements are enabled.
     */
    public var announcementsEnabled: Boolean

    /**
     * List of available languages.
     */
    public val availableLanguages: List<Locale>
}
