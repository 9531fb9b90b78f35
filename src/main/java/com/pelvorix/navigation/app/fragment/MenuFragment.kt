/*
 * Builds the settings menu as a list of icon and label pairs, shows it through MenuEntryAdapter
 * and maps each tapped position to a navigation action. A download entry is appended in offline or
 * hybrid connection mode when the show-download preference is true. The fragment listens for that
 * preference so the entry can also appear later while the view exists. Clicks are dispatched by
 * position, so the order in onViewCreated must match the when branches, with the optional download
 * entry last at position 7.
 */
package com.pelvorix.navigation.app.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.ConnectionMode
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentMenuBinding
import com.pelvorix.navigation.app.getBooleanPTV

class MenuFragment : BaseSettingFragment<FragmentMenuBinding>(), SharedPreferences.OnSharedPreferenceChangeListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuBinding = FragmentMenuBinding::inflate

    private lateinit var adapter: MenuEntryAdapter

    private val entries: MutableList<Pair<Int, String>> = mutableListOf()

    override val toolbarTitle: String get() {
        return getString(R.string.settings_header)
    }
    
    /**
     * The icon in this pair is also the marker that hasDownloadEntry searches for.
     */
    private fun getDownloadEntry(): Pair<Int, String> {
        val downloadIcon = R.drawable.ic_download
        val downloadDescription = requireContext().getString(R.string.settings_download)
        return Pair(downloadIcon, downloadDescription)
    }
    
    private fun hasDownloadEntry(): Boolean {
        // Matching on the icon resource is what stops addDownloadEntryIfNeeded from appending the
        // download entry a second time when the preference fires again.
        return entries.any { entry -> entry.first == R.drawable.ic_download }
    }
    
    /**
     * Must only run after adapter is assigned in onViewCreated, since it calls
     * notifyDataSetChanged on the lateinit field.
     */
    private fun addDownloadEntryIfNeeded() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val showDownloadEnabled = preferences.getBooleanPTV(PreferenceKeys.SETTINGS_SHOW_DOWNLOAD_BUTTON)
        val connectionMode = mainViewModel.ndsStoreManager.connectionMode
        
        // For any mode other than Offline or Hybrid, the list is left unchanged whatever the
        // preference says.
        when (connectionMode) {
            ConnectionMode.Offline, ConnectionMode.Hybrid -> {
                if (showDownloadEnabled && !hasDownloadEntry()) {
                    entries.add(getDownloadEntry())
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The entries field belongs to the fragment instance, which can outlive its view. Without
        // clear, returning from a sub-screen would append a second set of seven entries.
        entries.clear()
        entries.addAll(listOf(
            Pair(R.drawable.ic_menu_map, requireContext().getString(R.string.settings_map)),
            Pair(R.drawable.ic_menu_vehicles, requireContext().getString(R.string.settings_route)),
            Pair(R.drawable.ic_menu_traffic, requireContext().getString(R.string.settings_traffic)),
            Pair(
                R.drawable.ic_wizard,
                requireContext().getString(R.string.settings_assistants)
            ),
            Pair(
                R.drawable.ic_route,
                requireContext().getString(R.string.settings_tour_dialog_title)
            ),
            Pair(
                R.drawable.ic_menu_favorites,
                requireContext().getString(R.string.settings_edit_favorites)
            ),
            Pair(R.drawable.ic_menu_settings, requireContext().getString(R.string.settings_system))
        ))

        // The adapter shares this same list instance, so a later add to entries shows up once
        // notifyDataSetChanged is called.
        adapter = MenuEntryAdapter(requireContext(), entries)
        binding.listview.adapter = adapter
        
        // Placed after the adapter assignment because it may call notifyDataSetChanged on it.
        addDownloadEntryIfNeeded()
        
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        preferences.registerOnSharedPreferenceChangeListener(this)

        binding.listview.setOnItemClickListener { _, _, position: Int, _ ->
            findNavController().currentDestination?.let { currentDestination ->
                if (currentDestination.id == R.id.menuFragment) {
                    // With the seven fixed entries, position 6 is system settings. Position 7
                    // exists only after the download entry is appended, and any other position
                    // does nothing.
                    when (position) {
                        0 -> findNavController().navigate(R.id.action_menuFragment_to_mapAndDesignSettingsFragment)
                        1 -> findNavController().navigate(R.id.action_menuFragment_to_profileSettingsFragment)
                        2 -> findNavController().navigate(R.id.action_menuFragment_to_trafficSettingsFragment)
                        3 -> findNavController().navigate(R.id.action_menuFragment_to_assistantsOverviewFragment)
                        4 -> findNavController().navigate(R.id.action_menuFragment_to_tourEditFragment)
                        5 -> findNavController().navigate(R.id.action_menuFragment_to_favoritesSettingsFragment)
                        6 -> findNavController().navigate(R.id.action_menuFragment_to_systemSettingsFragment)
                        7 -> findNavController().navigate(R.id.action_menuFragment_to_downloadOverviewFragment)
                        else -> {
                        }
                    }
                }
            }
        }

        binding.tvDataPrivacyStatement.setOnClickListener {
            // The side fragment's toolbar is hidden before opening the privacy statement; onResume
            // makes it visible again when this menu comes back.
            sideFragment.binding.toolbar.visibility = View.GONE
            findNavController().navigate(R.id.action_menuFragment_to_dataPrivacyStatementFragment)
        }
        
        binding.tvImprint.setOnClickListener {
            findNavController().navigate(R.id.action_menuFragment_to_imprintFragment)
        }
    }
    
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the show-download key is handled; a change to any other key is ignored.
        when (key) {
            PreferenceKeys.SETTINGS_SHOW_DOWNLOAD_BUTTON.keyName -> {
                addDownloadEntryIfNeeded()
            }
        }
    }
    
    override fun onDestroyView() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        preferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroyView()
    }

    override fun onResume() {
        // Restores the toolbar that the data privacy link hid, once the user returns to this menu.
        if (sideFragment.binding.toolbar.visibility == View.GONE) {
            sideFragment.binding.toolbar.visibility = View.VISIBLE
        }
        super.onResume()
    }
}
