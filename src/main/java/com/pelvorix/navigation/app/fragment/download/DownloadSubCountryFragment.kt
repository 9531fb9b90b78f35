/*
 * Shows the sub-regions of the country chosen in the shared download view model as a list sorted
 * by localized name, with a header row for the whole country above it. createRegionList builds
 * listOfRegions from the country's children. updateRegionList copies size, progress and state from
 * the store manager's region states into those items, and the adapter draws them. Tapping the
 * header installs every sub-region that still needs data, and a long press deletes them all. A
 * state change for a listed region refreshes the header's status and size from the current items.
 */
package com.pelvorix.navigation.app.fragment.download

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.appcompat.content.res.AppCompatResources

import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.databinding.FragmentDownloadSubCountryBinding
import com.pelvorix.navigation.app.manager.UpdateResult
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionId
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionState

import java.text.Collator

class DownloadSubCountryFragment :
    BaseDownloadFragment<FragmentDownloadSubCountryBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDownloadSubCountryBinding =
        FragmentDownloadSubCountryBinding::inflate
    /**
     * Assigned only in initGUI, and only when a country item is set.
     */
    lateinit var listView: ListView

    override val toolbarTitle: String get() = getString(R.string.settings_download_overview)

    override fun initGUI() {
        super.initGUI()
        // With no selected country, all setup below is skipped.
        viewModelDownload.countryItem?.let { countryItem ->
            sideFragment.binding.toolbar.title = countryItem.region.name
            listView = binding.listview
            // Both callbacks get a list position and index listOfRegions directly: the first
            // deletes just that one region, the second opens its status action.
            adapter = DownloadSubCountryAdapter(
                requireContext(),
                listOfRegions,
                { pos -> deleteRegions(listOf(listOfRegions[pos])) }, { pos -> rightIconClicked(pos) }
            )
            binding.listview.adapter = adapter
            initDownloadCompleteCountryButton(countryItem)

            Companion.updateStatusView(
                requireContext(),
                countryItem.state,
                countryItem.progress,
                binding.included.updateState
            )
        }

    }

    private fun initDownloadCompleteCountryButton(country: RegionItem) {
        binding.included.arrowRight.visibility = View.INVISIBLE
        binding.included.countryName.text = country.region.name
        // Zero means no flag resource was found, so the header keeps its default image.
        val flagId = storeManager.getFlagCCFromRegionId(country.iso)
        if (flagId != 0) {
            binding.included.flag.setImageDrawable(
                flagId.let {
                    AppCompatResources.getDrawable(
                        requireContext(),
                        it
                    )
                }
            )
        }
        // Bytes to whole megabytes by integer division: 2,700,000 bytes shows as "2".
        binding.included.contentSize.text = requireContext().getString(
            R.string.settings_download_item_size,
            (country.size / (1000 * 1000)).toString()
        )
        binding.included.layoutUpdate.setOnClickListener {
            val regionsToDownload = getAllInstallableSubCountries()
            if (regionsToDownload.isNotEmpty()) {
                val result: UpdateResult =
                    storeManager.installCompositeRegions(regionsToDownload, false)
                // Only a missing connection gets feedback; other failed results are dropped
                // silently.
                if (result != UpdateResult.Ok) {
                    when (result) {
                        UpdateResult.NoConnection -> {
                            showWifiOffToast()
                        }

                        else -> {}
                    }
                }
            }
        }
        binding.included.topLayout.setOnLongClickListener {
            deleteRegions(listOfRegions)
            true
        }
    }

    override fun createRegionList() {
        viewModelDownload.countryItem?.let { countryItem ->
            val collator: Collator =
                Collator.getInstance(PTVApplication.appInstance().currentLanguageFromPreferences)
            // The collator uses the app's chosen language, so names sort in that language's order
            // rather than by raw character codes.
            listOfRegions = countryItem.children.sortedWith(compareBy(collator) { it.region.name })
                .map { storeManager.createRegionItemFromCompositeRegion(it.region) }.toMutableList()

            // A country without sub-regions lists itself as the single row, so the header and list
            // still work on one item.
            if (listOfRegions.isEmpty()) {
                listOfRegions = mutableListOf<RegionItem>().apply {
                    add(
                        storeManager.createRegionItemFromCompositeRegion(countryItem.region)
                    )
                }
            }
        }
    }

    override fun updateRegionList() {
        // Items are changed in place. A region with no state entry keeps its old values, missing
        // update info gives size 0, and no running operation gives progress 0.
        listOfRegions.forEach { region ->
            val countryState =
                storeManager.compositeRegionStates[region.region.id]
            if (countryState != null) {
                region.size = countryState.updateInfo?.totalDownloadSize?.inWholeBytes() ?: 0
                region.progress = countryState.currentOperation?.overallProgress ?: 0
                region.state = convertUpdateState(countryState)
            }
        }
    }

    override fun rightIconClicked(pos: Int) {
        statusIconClicked(listOfRegions[pos])
    }

    override fun onRegionStateChanged(
        regionGraphNodeId: CompositeRegionId,
        state: CompositeRegionState
    ) {
        // Because forEach is inline, the return ends this whole method after the first item with a
        // matching id.
        super.onRegionStateChanged(regionGraphNodeId, state)
        listOfRegions.forEach { countryItem ->
            if (countryItem.region.id == regionGraphNodeId) {
                updateCountryFields(countryItem)
                return
            }
        }
    }

    private fun updateCountryFields(country: RegionItem) {

        // While the changed region installs, the header shows that region's size. During uninstall
        // the size text is cleared.
        if (country.state == ViewState.InstallInProgress || country.state == ViewState.UninstallInProgress) {
            binding.included.contentSize.text =
                if (country.state == ViewState.InstallInProgress) requireContext().getString(
                    R.string.settings_download_item_size,
                    (country.size.toFloat() / (1000 * 1000)).toInt().toString()
                ) else ""
        } else {
            // Otherwise the header reflects all items: only Installed counts as installed, and
            // every item's size is summed. For example, two of three installed gives NotInstalled.
            var numberInstalled = 0
            var sum: Long = 0
            listOfRegions.forEach { subCountry ->
                when (subCountry.state) {
                    ViewState.Installed -> {
                        numberInstalled += 1
                    }

                    else -> {}
                }
                sum += subCountry.size
            }
            if (numberInstalled < listOfRegions.size) {
                Companion.updateStatusView(
                    requireContext(),
                    ViewState.NotInstalled,
                    0,
                    binding.included.updateState
                )
            } else if (numberInstalled == listOfRegions.size) {
                Companion.updateStatusView(
                    requireContext(),
                    ViewState.Installed,
                    0,
                    binding.included.updateState
                )
            }

            binding.included.contentSize.text =
                requireContext().getString(
                    R.string.settings_download_item_size,
                    (sum / (1000 * 1000)).toInt().toString()
                )

        }
    }

    private fun getAllInstallableSubCountries(): List<RegionItem> {
        val regionsToInstall = mutableListOf<RegionItem>()
        listOfRegions.forEach { subCountry ->
            when (subCountry.state) {
                // Installed and in-progress regions are left out, so a tap never requeues them.
                ViewState.NotInstalled, ViewState.PartiallyInstalled, ViewState.Updatable, ViewState.Inconsistent -> {
                    regionsToInstall.add(
                        subCountry
                    )
                }

                else -> {}
            }
        }
        return regionsToInstall
    }
}
