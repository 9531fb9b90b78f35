/*
 * Shows the child regions of the region held in viewModelDownload as a sorted list and routes row
 * actions. createRegionList builds the items, and updateRegionList refreshes their size, progress
 * and state from storeManager. initGUI wires the list into a DownloadCountryAdapter whose
 * callbacks index back into listOfRegions. A row with children opens the sub-country screen after
 * storing the chosen item in viewModelDownload, while a row without children goes to
 * statusIconClicked.
 */
package com.pelvorix.navigation.app.fragment.download

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ListView
import androidx.navigation.fragment.findNavController
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentDownloadCountryBinding
import java.text.Collator

/**
 * A country bind fragment representing a list of items.
 */
open class DownloadCountryFragment : BaseDownloadFragment<FragmentDownloadCountryBinding>() {
    lateinit var listView: ListView

    override val toolbarTitle: String
        get() = getString(R.string.settings_download_country)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDownloadCountryBinding =
        FragmentDownloadCountryBinding::inflate

    override fun initGUI() {
        super.initGUI()
        listView = binding.listview

        // The adapter receives listOfRegions itself, so the positions passed to the callbacks
        // index directly into it.
        adapter = DownloadCountryAdapter(
            requireContext(),
            listOfRegions,
            true,
            onRowClicked = {
                if (listOfRegions[it].children.isNotEmpty())
                    gotoSubCountryFragment(it)
            },
            onCountryDelete = {
                deleteRegions(listOf(listOfRegions[it]))
            },
            onRightIconClicked = {
                rightIconClicked(it)
            }
        )
        listView.adapter = adapter
    }

    override fun createRegionList() {
        val collator = Collator.getInstance(PTVApplication.appInstance().currentLanguageFromPreferences)
        // A Collator for the app's chosen language compares names by locale rules rather than raw
        // character codes; a null child list becomes an empty list.
        listOfRegions = viewModelDownload.region!!.children?.sortedWith(compareBy(collator) { it.name })?.map {
            storeManager.createRegionItemFromCompositeRegion(it)
        }?.toMutableList() ?: arrayListOf()
        // When there are no children, the region itself becomes the only row.
        if (listOfRegions.isEmpty()) {
            listOfRegions = listOf(storeManager.createRegionItemFromCompositeRegion(viewModelDownload.region!!)).toMutableList()
        }
    }

    override fun updateRegionList() {
        (listOfRegions).forEach { item ->
            storeManager.compositeRegionStates[item.region.id]?.let { region_state ->
                item.size =
                    region_state.updateInfo?.totalDownloadSize?.inWholeBytes()
                        ?: 0L
                item.progress =
                    region_state.currentOperation?.overallProgress
                        ?: 0
                item.state = convertUpdateState(region_state)
            }
        }
    }

    private fun gotoSubCountryFragment(pos: Int) {
        viewModelDownload.countryItem =
            listOfRegions[pos]

        findNavController().navigate(
            R.id.action_downloadCountryFragment_to_downloadSubCountryFragment
        )
    }

    override fun rightIconClicked(pos: Int) {
        if (listOfRegions[pos].children.isNotEmpty()) {
            gotoSubCountryFragment(pos)
        } else {
            statusIconClicked(listOfRegions[pos])
        }
    }
}
