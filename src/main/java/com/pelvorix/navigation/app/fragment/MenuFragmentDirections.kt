/*
 * Supplies the navigation actions that lead away from the menu screen: traffic, map and design,
 * profile, system and favorites settings, imprint, privacy statement, tour editing, regions,
 * downloads and assistants. Every factory wraps one action id from R in an
 * ActionOnlyNavDirections, so the result carries no arguments. Callers hand it to a NavController,
 * and navigating fails unless the current destination declares that action id.
 */
package com.pelvorix.navigation.app.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvorix.navigation.app.R

/**
 * The private constructor leaves the companion object as the only entry point. Nothing holds
 * state, so every call builds a new, independent directions object.
 */
class MenuFragmentDirections private constructor() {
    companion object {
        fun actionMenuFragmentToTrafficSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_trafficSettingsFragment)

        fun actionMenuFragmentToMapAndDesignSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_mapAndDesignSettingsFragment)

        fun actionMenuFragmentToProfileSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_profileSettingsFragment)

        fun actionMenuFragmentToSystemSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_systemSettingsFragment)

        fun actionMenuFragmentToImprintFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_imprintFragment)

        fun actionMenuFragmentToDataPrivacyStatementFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_dataPrivacyStatementFragment)

        fun actionMenuFragmentToFavoritesSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_favoritesSettingsFragment)

        fun actionMenuFragmentToTourEditFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_tourEditFragment)

        fun actionMenuFragmentToRegionFragmentComposite(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_regionFragmentComposite)

        fun actionMenuFragmentToDownloadOverviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_downloadOverviewFragment)

        fun actionMenuFragmentToAssistantsOverviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_menuFragment_to_assistantsOverviewFragment)

    }
}
