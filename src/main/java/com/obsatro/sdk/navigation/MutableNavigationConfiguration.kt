/*
 * Exposes the SDK's navigation settings by reading and writing them on a
 * NavigationSessionManager2, which initialize must supply before any getter or update runs, since
 * the lateinit field throws otherwise. Getters prefer a running session's values where the code
 * checks for one and fall back to the service's stored values. update seeds a
 * MutableNavigationProperties with the current values and runs the caller's block on it. It then
 * sends the result to any running session as an AnnouncementSettingsUpdate and writes back to the
 * service only the fields the block assigned. After close, every getter and update throws
 * IllegalStateException.
 */
package com.obsatro.sdk.navigation

import com.obsatro.sdk.navigation.guidance.AnnouncementMode
import com.obsatro.sdk.navigation.junctionview.JunctionViewMode
import com.obsatro.sdk.navigation.navigation.internal.AnnouncementSettingsUpdate
import com.obsatro.sdk.navigation.navigation.internal.NavigationSessionManager2
import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode

/**
 * Configuration for the navigation SDK.
 */
public class MutableNavigationConfiguration {
    private lateinit var navigationOrchestratorService: NavigationSessionManager2

    internal fun initialize(
        navigationOrchestratorService: NavigationSessionManager2
    ) {
        this.navigationOrchestratorService = navigationOrchestratorService
    }

    public val unitSystem: UnitSystemType
        get() {
            checkNotClosed()
            // A running session reports its own unit system; otherwise the stored one applies.
            return navigationOrchestratorService.navigationProcess?.let { session ->
                if (session.sessionController.initialized) {
                    session.sessionController.getSnapshot().configurationSnapshot.unitSystemType
                } else {
                    session.unitSystemType
                }
            } ?: navigationOrchestratorService.unitSystemType
        }

    public val guidanceAnnouncementsEnabled: Boolean
        get() {
            checkNotClosed()
            // Read from the service even while a session runs, unlike unitSystem and
            // junctionViewMode.
            return navigationOrchestratorService.isSomethingEnabled
        }

    public val guidanceAnnouncementMode: AnnouncementMode
        get() {
            checkNotClosed()
            return navigationOrchestratorService.announcementMode
        }

    public val betterProposalAcceptanceMode: BetterProposalAcceptanceMode
        get() {
            checkNotClosed()
            return navigationOrchestratorService.betterProposalAcceptanceMode
        }

    @ExperimentalNavigationSdkApi
    public val junctionViewMode: JunctionViewMode
        get() {
            checkNotClosed()
            // A running session reports its own mode; otherwise the stored one applies.
            return navigationOrchestratorService.navigationProcess?.junctionViewMode
                ?: navigationOrchestratorService.junctionViewMode
        }

    /**
     * Set once by close and never cleared, so a closed instance cannot be reopened.
     */
    private var isClosed = false

    private fun checkNotClosed() {
        check(!isClosed) { "Instance has been closed." }
    }

    /**
     * Closes the MutableNavigationConfiguration. Any later access to its properties throws.
     */
    internal fun close() {
        // Repeated calls return early and leave the instance closed.
        if (isClosed) {
            return
        }
        isClosed = true
    }

    /**
     * Updates the navigation configuration properties.
     * @param block A lambda function that operates on a [MutableNavigationProperties] instance.
     */
    public fun update(block: MutableNavigationProperties.() -> Unit) {
        checkNotClosed()
        // Seeding with current values means a block that assigns nothing still writes
        // betterProposalAcceptanceMode back unchanged, while the SetByIntegrator flags stay false
        // so no other stored value is touched.
        val properties = MutableNavigationProperties(
            betterProposalAcceptanceMode = betterProposalAcceptanceMode,
            unitSystem = unitSystem,
            junctionViewMode = JunctionViewMode.Enabled,
            guidanceAnnouncementMode = guidanceAnnouncementMode,
            guidanceAnnouncementsEnabled = guidanceAnnouncementsEnabled
        )
        // Each assignment to unitSystem, guidanceAnnouncementMode or guidanceAnnouncementsEnabled
        // inside the block flips its matching flag, even when the new value equals the old one.
        properties.block()

        val betterProposalAcceptanceMode = properties.betterProposalAcceptanceMode
        val unitSystem = properties.unitSystem
        val unitSystemSetByIntegrator = properties.unitSystemSetByIntegrator
        val guidanceAnnouncementMode = properties.guidanceAnnouncementMode
        val guidanceAnnouncementModeSetByIntegrator = properties.guidanceAnnouncementModeSetByIntegrator
        val guidanceAnnouncementsEnabled = properties.guidanceAnnouncementsEnabled
        val guidanceAnnouncementsEnabledSetByIntegrator = properties.guidanceAnnouncementsEnabledSetByIntegrator

        // With no running session only the service is updated; otherwise the session gets the new
        // settings before the service fields change.
        navigationOrchestratorService.navigationProcess?.let { session ->
            session.enqueueAction(
                AnnouncementSettingsUpdate(
                    betterProposalAcceptanceMode,
                    unitSystem,
                    if (guidanceAnnouncementModeSetByIntegrator) guidanceAnnouncementMode else null,
                    if (guidanceAnnouncementsEnabledSetByIntegrator) guidanceAnnouncementsEnabled else null,
                    session
                )
            )
            // The session's unit system is overwritten whether or not the block assigned it.
            session.unitSystemType = unitSystem
        }
        // Written on every call because this field has no SetByIntegrator flag.
        navigationOrchestratorService.betterProposalAcceptanceMode = betterProposalAcceptanceMode
        if (unitSystemSetByIntegrator) {
            // Only an integrator assignment raises hasUnitSystemChanged; the seeded value never
            // does.
            navigationOrchestratorService.hasUnitSystemChanged = true
            navigationOrchestratorService.unitSystemType = unitSystem
        }
        if (guidanceAnnouncementModeSetByIntegrator) {
            // The first integrator-set value makes the guidance engine keep its dynamic configuration.
            if (!navigationOrchestratorService.announcementModeSetByIntegrator) {
                navigationOrchestratorService.announcementModeSetByIntegrator = true
                navigationOrchestratorService.navigationEngineRegistry.shouldKeepPreviousDynamicConfigurationOfGuidanceEngine = true
            }
            navigationOrchestratorService.announcementMode = guidanceAnnouncementMode
        }
        if (guidanceAnnouncementsEnabledSetByIntegrator) {
            // Same first-assignment rule as for the announcement mode above.
            if (!navigationOrchestratorService.announcementsEnabledSetByIntegrator) {
                navigationOrchestratorService.announcementsEnabledSetByIntegrator = true
                navigationOrchestratorService.navigationEngineRegistry.shouldKeepPreviousDynamicConfigurationOfGuidanceEngine = true
            }
            navigationOrchestratorService.isSomethingEnabled = guidanceAnnouncementsEnabled
        }
    }

    /**
     * Handed to update's block; its setters record which properties the block assigns.
     */
    public class MutableNavigationProperties internal constructor(
        public var betterProposalAcceptanceMode: BetterProposalAcceptanceMode,
        unitSystem: UnitSystemType,
        junctionViewMode: JunctionViewMode,
        guidanceAnnouncementMode: AnnouncementMode,
        guidanceAnnouncementsEnabled: Boolean,
    ) {
        public var unitSystem: UnitSystemType = unitSystem
            set(value) {
                unitSystemSetByIntegrator = true
                field = value
            }

        init {
            // The property initializer writes the field directly, but this init block goes through
            // the setter and so sets unitSystemSetByIntegrator to true.
            this.unitSystem = unitSystem
        }

        /**
         * Declared after the init block, so this initializer runs later and resets the flag to
         * false; moving it above the init block would leave every update treating unitSystem as
         * assigned.
         */
        internal var unitSystemSetByIntegrator: Boolean = false

        @ExperimentalNavigationSdkApi
        public var junctionViewMode: JunctionViewMode = junctionViewMode

        public var guidanceAnnouncementMode: AnnouncementMode = guidanceAnnouncementMode
            set(value) {
                guidanceAnnouncementModeSetByIntegrator = true
                field = value
            }

        init {
            this.guidanceAnnouncementMode = guidanceAnnouncementMode
        }

        /**
         * Same ordering as unitSystemSetByIntegrator: this reset must follow the init block above
         * it.
         */
        internal var guidanceAnnouncementModeSetByIntegrator: Boolean = false

        public var guidanceAnnouncementsEnabled: Boolean = guidanceAnnouncementsEnabled
            set(value) {
                guidanceAnnouncementsEnabledSetByIntegrator = true
                field = value
            }

        init {
            this.guidanceAnnouncementsEnabled = guidanceAnnouncementsEnabled
        }

        /**
         * Also follows its init block, so a fresh instance reports guidanceAnnouncementsEnabled as
         * not assigned.
         */
        internal var guidanceAnnouncementsEnabledSetByIntegrator: Boolean = false
    }
}
