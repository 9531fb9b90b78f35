/*
 * Shows the composite regions sorted for the user's preferred language. When a region is tapped,
 * it is stored in the activity-scoped DownloadViewModel, and the app navigates to the country
 * screen. Because that view model is scoped to the activity, the chosen region stays available to
 * other fragments in the same activity after navigation.
 */
package com.pelvorix.navigation.app.fragment.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentDownloadRegionBinding
import com.pelvorix.navigation.app.fragment.BaseSettingFragment
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegion
import java.text.Collator

class DownloadRegionFragment : BaseSettingFragment<FragmentDownloadRegionBinding>() {
    lateinit var listView: ListView
    lateinit var layout: ConstraintLayout
    lateinit var adapter: DownloadRegionAdapter
    override val toolbarTitle: String get() = getString(R.string.settings_download_region)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) ->
    FragmentDownloadRegionBinding = FragmentDownloadRegionBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = binding.listview
        layout = binding.constraintLayout
        val language = PTVApplication.appInstance().currentLanguageFromPreferences
        var compositeRegions: List<CompositeRegion>
        // The collator follows the locale from the app's stored language preference, so the sort
        // order uses that language's rules rather than raw character codes.
        val collator = Collator.getInstance(language)
        compositeRegions = mainViewModel.ndsStoreManager.getSortedCompositeRegions(collator)
        // The same list backs the adapter and the click lookup, so a clicked position always
        // indexes the region shown in that row.
        val adapter = DownloadRegionAdapter(requireContext(), compositeRegions)
        binding.listview.adapter = adapter

        binding.listview.setOnItemClickListener { parent, view, position, id ->
            val region = adapter.regions[position]
            // The region must be set before navigating, because the destination screen is reached
            // with no arguments.
            viewModelDownload.region = region

            findNavController().navigate(
                R.id.action_regionFragmentComposite_to_countryFragmentComposite
            )
        }
    }

    /**
     * Scoped to the activity rather than this fragment, so the stored region survives navigation
     * to the next fragment.
     */
    private val viewModelDownload: DownloadViewModel by activityViewModels()
}
