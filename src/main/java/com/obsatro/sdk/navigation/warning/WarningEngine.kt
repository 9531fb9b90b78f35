package com.obsatro.sdk.navigation.warning

import com.obsatro.sdk.navigation.NavigationSnapshot
import com.obsatro.sdk.navigation.horizon.HorizonResult
import java.util.Locale

/**
 * Interface for the warning engine.
 *
 * The engine is responsible for providing announcements about warnings to be played
 * to the user as he proceeds along the route.
 */
public interface WarningEngine : AutoCloseable {
    /**
     * Generates a list of warnings issued as part of a particular navigation snapshot.
     *
     * The warnings are delivered sorted by their respective announcement priority. Some warnings
     * may not have an announcement that should be played; these come last in the list.
     *
     * @param navigationSnapshot The navigation snapshot generated at a specific location. It contains
     * important information about the current navigation instructions, such as instructionPath, route
     * data, progress along the route, and location data. The navigation snapshot is a core element
     * for which the warnings are generated.
     *
     * @param horizonResults The list of horizon results.
     *
     * @return A list of generated warnings.
     * @throws IllegalStateException If the instance has been closed.
     */
    public fun generateWarnings(
        navigationSnapshot: NavigationSnapshot,
        horizonResults: List<HorizonResult> = emptyList(),
    ): List<Warning>

    /**
     * The flag controlling whether the warning announcements should be enabled.
     *
     * It is enabled after initializing the [WarningEngine].
     *
     * @throws IllegalStateException If the instance has been closed.
     */
    public var announcementsEnabled: Boolean

    /**
     * A list of natural languages that the [WarningEngine] can generate warnings for.
     */
    public val availableLanguages: List<Locale>
}
