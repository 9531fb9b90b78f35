package com.obsatro.sdk.navigation.navigation.internal

import com.obsatro.sdk.common.event.Event
import com.obsatro.sdk.common.event.EventPublisher
import com.obsatro.sdk.navigation.UnitSystemType
import com.obsatro.sdk.navigation.guidance.AnnouncementMode
import com.obsatro.sdk.navigation.replanning.BetterProposalAcceptanceMode

/**
 * A class representing an update of announcement settings.
 *
 * @property acceptanceMode New better-proposal acceptance mode to be set when executing the update.
 * @property unitSystem New unit system to be set when executing the update.
 * @property announcementMode New announcement mode to be set when executing the update.
 * @property announcementsEnabled New flag whether announcements should be enabled when executing the update.
 */
internal class AnnouncementSettingsUpdate(
    private val acceptanceMode: BetterProposalAcceptanceMode,
    private val unitSystem: UnitSystemType,
    private val announcementMode: AnnouncementMode?,
    private val announcementsEnabled: Boolean?,
    private val navigationEngineHolder: NavigationSessionManager,
) : Function2<NavigationSnapshotFactory, EventPublisher<Event>, Unit> {
    /**
     * Preferences are always overwritten. The guidance engine's mode and enabled flag change only
     * when their values are non-null, so null keeps the engine's current setting.
     */
    override fun invoke(
        snapshotFactory: NavigationSnapshotFactory,
        eventPublisher: EventPublisher<Event>,
    ) {
        snapshotFactory.context.settingsState.apply {
            this.acceptanceMode = this@AnnouncementSettingsUpdate.acceptanceMode
            unitSystemType = unitSystem
        }
        // The engine is looked up through the holder at execution time, so the update applies to
        // whichever guidance engine is registered then.
        announcementMode?.let {
            navigationEngineHolder.navigationEngineRegistry.guidanceEngine.announcementMode = it
        }
        announcementsEnabled?.let {
            navigationEngineHolder.navigationEngineRegistry.guidanceEngine.announcementsEnabled = it
        }
    }
}
