/*
 * Shows the assistants settings screen as a list of icon-and-label rows and opens the matching
 * assistant screen when a row is tapped. The speed warner and route rows are always present. The
 * safety warner row is added only when its activation preference is set. The base class gets the
 * layout through bindingInflater and the toolbar text through toolbarTitle.
 */
package com.pelvorix.navigation.app.fragment.assistants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentAssistantsOverviewBinding
import com.pelvorix.navigation.app.fragment.BaseSettingFragment
import com.pelvorix.navigation.app.fragment.MenuEntryAdapter
import com.pelvorix.navigation.app.getBooleanPTV

class AssistantsOverviewFragment : BaseSettingFragment<FragmentAssistantsOverviewBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAssistantsOverviewBinding =
        FragmentAssistantsOverviewBinding::inflate

    override val toolbarTitle: String get() {
        return getString(R.string.settings_assistants)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each pair holds a drawable id and a label. The order in which entries are added fixes
        // their list positions, and the click handler below relies on those positions (0 speed
        // warner, 1 route, 2 safety warner), so a new entry inserted ahead of others would send
        // taps to the wrong screen.
        val menuEntries: MutableList<Pair<Int, String>> = mutableListOf(
            Pair(
                R.drawable.ic_gauge,
                requireContext().getString(R.string.settings_assistants_speedwarner)
            ),
            Pair(
                R.drawable.ic_traffic_list,
                requireContext().getString(R.string.settings_assistants_route)
            )
        )
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // When this flag is false, the list has only two rows, so position 2 never reaches the
        // click handler.
        if (sharedPreferences.getBooleanPTV(PreferenceKeys.SETTINGS_ASSISTANT_SAFETY_WARNER_ACTIVATED)) {
            menuEntries.add(
                Pair(
                    R.drawable.ic_camera_security,
                    requireContext().getString(R.string.settings_assistants_safety_warner)
                )
            )
        }
        val adapter = MenuEntryAdapter(requireContext(), menuEntries)
        binding.assistantsOverviewListview.adapter = adapter
        // The position is the row index in menuEntries. The when has no else branch, so a position
        // without a matching case does nothing.
        binding.assistantsOverviewListview.setOnItemClickListener { parent, view, position, id ->
            when (position) {
                0 -> findNavController().navigate(R.id.action_assistantsOverviewFragment_to_speedwarnerAssistantFragment)
                1 -> findNavController().navigate(R.id.action_assistantsOverviewFragment_to_routeAssistantFragment)
                2 -> findNavController().navigate(R.id.action_assistantsOverviewFragment_to_safetyWarnerAssistantFragment)
            }
        }
    }
}
