/*
 * Shows the route settings menu and keeps one toll switch in step with stored preferences. When
 * the view is created, a stored flag decides whether the menu lists three entries or four, with
 * guided navigation as the fourth. A tap on a list position opens the matching settings screen
 * through navigation actions. The toll switch is set from the default shared preferences when the
 * view is created and written back when the view is destroyed, so its state lasts between visits.
 */
package com.pelvorix.navigation.app.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentProfileSettingsBinding
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.putBooleanPTV

/**
 * Fragment to change the route profile settings
 */
class ProfileSettingsFragment : BaseSettingFragment<FragmentProfileSettingsBinding>() {

    override val toolbarTitle: String
        get() = getString(R.string.settings_route)

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentProfileSettingsBinding
        get() = FragmentProfileSettingsBinding::inflate

    /**
     * @see BaseSettingFragment.onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The menu length is read from the view model's preferences, but the toll switch further
        // down reads and writes the default shared preferences.
        val sharedPreferences = mainViewModel.sharedPreferences

        // The flag only adds a fourth entry at the end, so positions 0 to 2 mean the same screens
        // in both lists and the click handler can use one position mapping.
        val entries = if (sharedPreferences.getBooleanPTV(
                PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_ENABLED
            )
        ) {
            listOf(
                Pair(
                    R.drawable.ic_route_vehicleprofiles,
                    requireContext().getString(R.string.settings_profile_edit)
                ),
                Pair(
                    R.drawable.ic_route_avoid,
                    requireContext().getString(R.string.settings_avoid_strategy)
                ),
                Pair(
                    R.drawable.ic_route_optimize,
                    requireContext().getString(R.string.settings_optimization)
                ),
                Pair(
                    R.drawable.ic_tour_guided,
                    requireContext().getString(R.string.guided_navigation)
                ),
            )
        } else {
            listOf(
                Pair(
                    R.drawable.ic_route_vehicleprofiles,
                    requireContext().getString(R.string.settings_profile_edit)
                ),
                Pair(
                    R.drawable.ic_route_avoid,
                    requireContext().getString(R.string.settings_avoid_strategy)
                ),
                Pair(
                    R.drawable.ic_route_optimize,
                    requireContext().getString(R.string.settings_optimization)
                )
            )
        }

        // The adapter is given a mutable copy of the entry list.
        val adapter = MenuEntryAdapter(requireContext(), entries.toMutableList())
        binding.listview.adapter = adapter
        binding.listview.setOnItemClickListener { _, _, position, _ ->
            if (findNavController().currentDestination?.id == R.id.profileSettingsFragment) {
                // Position 3 can only be tapped when guided navigation is enabled and the
                // four-entry list is shown. Any position without a case does nothing.
                when (position) {
                    0 -> findNavController().navigate(
                        R.id.action_profileSettingsFragment_to_chooseEditProfileFragment
                    )

                    1 -> findNavController().navigate(
                        R.id.action_profileSettingsFragment_to_chooseAvoidStrategyFragment
                    )

                    2 -> findNavController().navigate(
                        R.id.action_profileSettingsFragment_to_chooseOptimizationOptionFragment
                    )

                    3 -> findNavController().navigate(
                        R.id.action_profileSettingsFragment_to_guidedNavigationFragment
                    )
                }
            }
        }

        // The toll switch is set after the list is built, from the default preferences of the
        // application context.
        val prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        setValuesFromPreferences(prefs)
    }

    /**
     * Store the preferences.
     * @see BaseSettingFragment.onDestroyView
     */
    override fun onDestroyView() {
        // The switch state is taken from the binding before super.onDestroyView() runs. apply()
        // then writes it in the background without blocking the UI thread.
        val prefs = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        prefs.edit().apply {
            putBooleanPTV(PreferenceKeys.SETTINGS_PROFILE_CALC_TOLL, binding.switchToll.isChecked)
            apply()
        }
        super.onDestroyView()
    }

    /**
     * Read the preferences and set the values of the profile settings.
     * @param prefs
     */
    private fun setValuesFromPreferences(prefs: SharedPreferences) {
        binding.switchToll.isChecked = prefs.getBooleanPTV(PreferenceKeys.SETTINGS_PROFILE_CALC_TOLL)
    }
}
