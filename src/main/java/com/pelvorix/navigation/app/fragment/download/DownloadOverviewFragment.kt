/*
 * Shows the map regions stored on the device as a grouped list of countries and their child
 * regions, together with storage usage bars and switches for map update and mobile-data
 * preferences. createRegionList builds the sorted country hierarchy and a flat list, and initGUI
 * hands both to the adapter; sortedRegions must be assigned before initGUI reads it, or the
 * lateinit access throws. Each onResume refreshes storage figures, preference switches and the
 * groups the user had expanded. Region state callbacks update the matching RegionItem and queue
 * it, and a main-looper handler applies the queued list changes after 250 ms and refreshes storage
 * text after 2 s. Swiping a row records it in viewModelDownload.regionsToDelete and calls
 * showDeleteDialog, and deleteItems later consumes that field.
 */
package com.pelvorix.navigation.app.fragment.download

import android.graphics.Color
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.byteToGigaByteInt
import com.pelvorix.navigation.app.databinding.FragmentDownloadOverviewBinding
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.manager.UpdateResult
import com.pelvorix.navigation.app.putBooleanPTV
import com.pelvorix.navigation.app.ui.OnCheckChangedListener
import com.pelvorix.navigation.app.ui.PTVItemTouchHelperCallback
import com.pelvorix.navigation.app.ui.Switch
import com.obsatro.sdk.datamanagement.nds.update.InstallState
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionId
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionState
import java.text.Collator

class DownloadOverviewFragment : BaseDownloadFragment<FragmentDownloadOverviewBinding>() {

    /**
     * Assigned in initGUI; initTouchHelper attaches to it, so initGUI sets it before calling
     * initTouchHelper.
     */
    lateinit var listView: RecyclerView
    lateinit var regionAdapter: DownloadOverviewAdapter
    /**
     * Holds only top-level country items, each carrying its own sorted children; assigned by
     * createRegionList.
     */
    private lateinit var sortedRegions: MutableList<RegionItem>
    private val downloadViewModel: DownloadViewModel by activityViewModels()

    private companion object {
        const val UI_UPDATE_INTERVAL_MS = 250L
        // Each storage refresh recomputes mapDownloadSize, which walks the whole app files
        // directory. This delay caps that walk at one run per burst of state callbacks.
        const val STORAGE_UPDATE_INTERVAL_MS = 2000L
    }

    /**
     * Bound to the main looper so every posted flush touches views on the UI thread.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    /**
     * LinkedHashSet keeps first-insertion order and drops duplicates by RegionItem equality, so a
     * region reported many times within one 250 ms window is rebound once.
     */
    private val pendingUpdates = LinkedHashSet<RegionItem>()

    private val pendingRemovals = LinkedHashSet<RegionItem>()

    /**
     * True while a flush is posted; later state callbacks then only add to the sets instead of
     * posting again.
     */
    private var updateScheduled = false

    private var storageUpdateScheduled = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDownloadOverviewBinding =
        FragmentDownloadOverviewBinding::inflate

    override val toolbarTitle: String get() = getString(R.string.settings_download_overview)

    /**
     * Builds a new StatFs on every read; initSizeBars and updateStorageViews read it more than
     * once per call.
     */
    private val totalStorageSize: Int
        get() {
            val statFs = StatFs(Environment.getExternalStorageDirectory().path)
            return statFs.totalBytes.byteToGigaByteInt()
        }

    private val availableStorageSize: Int
        get() {
            val statFs = StatFs(Environment.getExternalStorageDirectory().path)
            // Block size times available blocks gives the bytes usable by the app, converted to
            // whole gigabytes.
            return (statFs.blockSizeLong * statFs.availableBlocksLong).byteToGigaByteInt()
        }

    private val mapDownloadSize: Int
        get() {
            val dir = requireNotNull(requireContext().getExternalFilesDir(null))
            // Sums File.length() over every entry of a top-down walk of the app's external files
            // directory, directories included. requireNotNull throws when that directory is
            // unavailable.
            return dir.walkTopDown().map { it.length() }.sum().byteToGigaByteInt()
        }

    override fun initGUI() {
        super.initGUI()
        listView = binding.listView
        // The adapter receives the grouped countries and the flat list, plus a position callback
        // that forwards to rightIconClicked.
        regionAdapter = DownloadOverviewAdapter(
            requireContext(),
            sortedRegions,
            listOfRegions
        ) { pos -> rightIconClicked(pos) }
        binding.listView.adapter = regionAdapter
        listView.layoutManager = LinearLayoutManager(context)
        initTouchHelper()
        binding.gotoDownload.topLayout.setOnClickListener {
            findNavController().navigate(R.id.action_downloadOverviewFragment_to_downloadRegionFragment)
        }
    }

    private fun initGroupExpandedListener() {
        regionAdapter.setOnGroupExpandedStateListener(object : DownloadOverviewAdapter.GroupExpandedStateListener {
            override fun onExpanded(item: RegionItem) {
                // The contains check keeps groupsOpened free of duplicates if the same group
                // reports expansion twice.
                if (!downloadViewModel.groupsOpened.contains(item)) {
                    downloadViewModel.groupsOpened.add(item)
                }
            }

            override fun onCollapsed(item: RegionItem) {
                downloadViewModel.groupsOpened.remove(item)
            }
        })
    }

    private fun recreateCollapsedState() {
        // Re-expands every group stored in the view model so expansion survives the fragment being
        // recreated.
        val listToExpand = viewModelDownload.groupsOpened
        for (item in listToExpand) {
            regionAdapter.expandItem(item)
        }
    }

    private fun initTouchHelper() {
        val touchHelperCallback: ItemTouchHelper.Callback = object : PTVItemTouchHelperCallback(regionAdapter, 0, 4) {
            override fun getSwipePermission(position: Int): SwipePermission {
                val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
                // The preference is read on each swipe check, so a changed setting applies without
                // reopening the screen.
                val mapDownloadAllowDelete = sharedPref.getBooleanPTV(PreferenceKeys.MAP_DOWNLOAD_ALLOW_DELETE)
                val regionItem = regionAdapter.regionList[position]
                // A region already being uninstalled cannot be swiped again; every other region
                // follows the preference.
                return if (mapDownloadAllowDelete && regionItem.state != ViewState.UninstallInProgress)
                    SwipePermission.ALLOWED
                else SwipePermission.FORBIDDEN
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                // An update is still pending, so rebind everything to bring the swiped-out view back.
                if (position == RecyclerView.NO_POSITION) {
                    adapter.notifyDataSetChanged()
                    return
                }
                if (getSwipePermission(position) != SwipePermission.ALLOWED) {
                    // Rebinding the row restores the swiped-out view when deletion is not allowed.
                    adapter.notifyItemChanged(position)
                    return
                }
                val regionItem = (adapter as DownloadOverviewAdapter).regionList[position]
                // The swiped region becomes the only delete candidate.
                viewModelDownload.regionsToDelete = listOf(regionItem)
                // Brings the row back into place while the delete dialog is showing.
                regionAdapter.notifyItemChanged(position)
                showDeleteDialog()
            }
        }
        ItemTouchHelper(touchHelperCallback).attachToRecyclerView(listView)
    }

    override fun onResume() {
        super.onResume()
        // The listener is installed before recreateCollapsedState runs, so groups re-expanded from
        // groupsOpened go through the same add and remove handling as user taps.
        initSizeBars()
        initShowMobileDownloadButton()
        updateStorageViews()
        updateCheckBoxes()
        initUpdateAllButton()
        initDownloadSection()
        initGroupExpandedListener()
        recreateCollapsedState()
    }

    override fun onStop() {
        super.onStop()
        // Passing null removes every posted runnable. The flags must be reset as well, or a flag
        // left true would block every later flush and storage refresh.
        uiHandler.removeCallbacksAndMessages(null)
        updateScheduled = false
        storageUpdateScheduled = false
        pendingUpdates.clear()
        pendingRemovals.clear()
    }


    private fun initShowMobileDownloadButton() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val showMobileDownload = sharedPref.getBooleanPTV(PreferenceKeys.MOBILE_DATA_SHOW_MAP_DOWNLOAD)
        binding.switchWifi.visibility = if (showMobileDownload) View.VISIBLE else View.GONE
    }

    private fun initDownloadSection() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val shouldShowDownloadSection = sharedPref.getBooleanPTV(PreferenceKeys.MAP_DOWNLOAD_SHOW_DOWNLOAD_SECTION)
        binding.downloadLayout.visibility = if (shouldShowDownloadSection) View.VISIBLE else View.GONE
        binding.divider2.visibility = if (shouldShowDownloadSection) View.VISIBLE else View.GONE
    }

    private fun initSizeBars() {
        binding.sizeBar.totalSize = totalStorageSize
        val usedSize = mapDownloadSize
        // Space used by everything except maps. For example, total 64, available 20 and maps 4
        // give other 40, and the three bars add up to 4 + 40 + 20 = 64.
        val otherSize = totalStorageSize - availableStorageSize - usedSize
        val freeSize = availableStorageSize
        // Bars are added in order: maps, then other data, then free space.
        binding.sizeBar.addBar(usedSize, Color.argb(255, 248, 199, 21))
        binding.sizeBar.addBar(otherSize, Color.argb(255, 47, 145, 253))
        binding.sizeBar.addBar(freeSize, Color.argb(255, 228, 228, 228))
        binding.sizeBar.invalidate()
    }

    private fun updateStorageViews() {
        binding.internalStorage.text =
            requireContext().getString(R.string.settings_download_internal_storage, totalStorageSize)
        binding.freeSpace.text =
            requireContext().getString(R.string.settings_download_free_space, availableStorageSize)
        binding.downloadedMaps.text =
            requireContext().getString(R.string.settings_download_downloaded_maps, mapDownloadSize)
        // Used space is total minus available, so it includes the downloaded maps.
        binding.usedSpace.text =
            requireContext().getString(R.string.settings_download_used_space, totalStorageSize - availableStorageSize)
    }

    private fun updateCheckBoxes() {

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        binding.switchUpdateAll.isChecked = sharedPref.getBooleanPTV(PreferenceKeys.DOWNLOAD_UPDATE_ALL_MAPS)
        binding.switchUpdateAll.setOnCheckChangedListener(object : OnCheckChangedListener {
            override fun onCheckChanged(view: Switch, checked: Boolean) {
                sharedPref.edit().putBooleanPTV(PreferenceKeys.DOWNLOAD_UPDATE_ALL_MAPS, checked).apply()
            }
        })

        // The Wi-Fi switch is the inverse of the mobile-data preference: a stored true shows the
        // switch off, and turning the switch on stores false.
        binding.switchWifi.isChecked = !sharedPref.getBooleanPTV(PreferenceKeys.MOBILE_DATA_ALLOW_MAP_DOWNLOAD)
        binding.switchWifi.setOnCheckChangedListener(object : OnCheckChangedListener {
            override fun onCheckChanged(view: Switch, checked: Boolean) {
                sharedPref.edit().putBooleanPTV(PreferenceKeys.MOBILE_DATA_ALLOW_MAP_DOWNLOAD, !checked).apply()
            }
        })
    }

    private fun initUpdateAllButton() {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val enableUpdate = sharedPref.getBooleanPTV(PreferenceKeys.MAP_DOWNLOAD_ALLOW_UPDATE)
        // The update-all row appears only when updates are allowed and at least one listed region
        // is Updatable.
        val updateableMapExists = listOfRegions.any { it.state == ViewState.Updatable}
        if (enableUpdate && updateableMapExists) {
            binding.updateAllItem.visibility = View.VISIBLE
            binding.updateAllItem.setOnClickListener {
                updateItems()
            }
        }
        else {
            binding.updateAllItem.visibility = View.GONE
        }
    }

    override fun onRegionStateChanged(
        regionGraphNodeId: CompositeRegionId,
        state: CompositeRegionState
    ) {
        // Callbacks for regions not in the list are ignored.
        val regionItem = listOfRegions.firstOrNull { it.region.id == regionGraphNodeId} ?: return
        val targetState = convertUpdateState(state)
        // A missing current operation yields progress 0, and missing update info yields size 0.
        val targetProgress = state.currentOperation?.overallProgress ?: 0
        val targetSize = state.updateInfo?.totalDownloadSize?.inWholeBytes() ?: 0L
        // Returns early when state, progress and size are all unchanged, so repeated identical
        // callbacks queue nothing.
        if (regionItem.state == targetState && regionItem.progress == targetProgress && regionItem.size == targetSize)
            return
        regionItem.state = targetState
        regionItem.progress = targetProgress
        regionItem.size = targetSize

        // A row is dropped only when an uninstall or not-installed state reaches 100 percent and
        // the region is not partially installed. For example, UninstallInProgress at 100 with a
        // full uninstall removes the row, while the same state at 60 only updates it.
        val removeItem = when(regionItem.state){
            ViewState.UninstallInProgress,
            ViewState.NotInstalled -> regionItem.progress == 100 && state.installState != InstallState.PartiallyInstalled
            else -> false
        }

        if(removeItem) {
            // Taken out of pendingUpdates so the flush does not rebind an item it has just
            // removed.
            pendingUpdates.remove(regionItem)
            pendingRemovals.add(regionItem)
        }
        else {
            pendingUpdates.add(regionItem)
        }
        scheduleUIUpdate()
        scheduleStorageUpdate()
    }

    private fun scheduleUIUpdate(){
        if (updateScheduled) return
        updateScheduled = true

        uiHandler.postDelayed({
            updateScheduled = false
            flushPendingUpdates()
        }, UI_UPDATE_INTERVAL_MS)
    }

    private fun scheduleStorageUpdate() {
        if (storageUpdateScheduled) return
        storageUpdateScheduled = true
        uiHandler.postDelayed({
            storageUpdateScheduled = false
            updateStorageViews()
        }, STORAGE_UPDATE_INTERVAL_MS)
    }

    private fun flushPendingUpdates() {
        // Removals run before updates, so the update pass works on the list after rows have been
        // dropped.
        pendingRemovals.forEach{
            item -> regionAdapter.removeItem(item)
        }
        pendingRemovals.clear()

        pendingUpdates.forEach{
            item -> regionAdapter.updateItem(item)
        }
        pendingUpdates.clear()
    }

    private fun updateItems() {
        // pair.first is the result code, and pair.second is the possibly null list of regions the
        // update was started for.
        val pair = storeManager.updateItems(listOfRegions)

        when(pair.first) {
            UpdateResult.Ok -> {
                // Marks those regions as installing; the states are set here, not taken from the
                // callbacks.
                setRegionListStates(pair.second, ViewState.InstallInProgress)
            }

            UpdateResult.NoConnection -> showWifiOffToast()
            else -> {} // ignore
        }
    }

    override fun createRegionList() {
        // The returned list is extended in place below, so it must be mutable.
        val regions = storeManager.getDownloadedRegions(true)
        //Check wifi connection
        if (mainViewModel.connectionManager.isWifiConnected(true)) {
            val currentInstallOperations = storeManager.currentInstallOperations
            regions.addAll(currentInstallOperations)
        }
        //Check persistedInstalledOperations
        else {
            val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(requireContext())
            val persistedISOCodes =
                sharedPreferences.getStringPTV(PreferenceKeys.MAP_DOWNLOAD_PERSISTED_ISO_CODES_TO_INSTALL)
            val persistedInstallOperations = storeManager.getRegionItemsFromString(persistedISOCodes)
            regions.addAll(persistedInstallOperations)

        }

        // Removes duplicates by equality and keeps each region's first position; a region in both
        // sources appears once.
        val uniqueRegions = mutableListOf<RegionItem>()
        regions.forEach { item ->
            if (!uniqueRegions.contains(item))
                uniqueRegions.add(item)
        }

        // Countries are items without a parent. Their children are reset so rebuilding the list
        // never keeps stale children.
        val countryList = uniqueRegions.filter { region -> region.parentCountry == null }.toMutableList()
        countryList.forEach { country ->
            country.children = mutableListOf()
        }

        val regionList = uniqueRegions.filter { region -> region.parentCountry != null }.toMutableList()

        val tempCountryList = countryList.toMutableList()

        // A region whose parent country is not downloaded gets a new country item. Because that
        // item is added to tempCountryList, later siblings attach to it instead of creating
        // another.
        regionList.forEach { region ->
            val parentCountry = region.parentCountry?: return@forEach
            val matchingCountry = tempCountryList.firstOrNull { country ->
                country.region.id == parentCountry.id
            }
            if (matchingCountry == null) {
                val countryItem = storeManager.createRegionItemFromCompositeRegion(parentCountry)
                countryItem.children = mutableListOf(region)
                tempCountryList.add(countryItem)
            } else {
                // The children are copied before adding, so the item's list is replaced rather
                // than changed in place.
                val children = matchingCountry.children.toMutableList()
                children.add(region)
                matchingCountry.children = children
            }
        }

        val locale = PTVApplication.appInstance().currentLanguageFromPreferences
        // The collator uses the app's preferred language, so names sort by that language's rules
        // rather than by raw character codes.
        val collator: Collator = Collator.getInstance(locale)
        val sortedCountries = tempCountryList.sortedWith(compareBy(collator) { regionItem ->
            regionItem.region.name
        }).toMutableList()

        sortedCountries.forEach { country ->
            country.children = country.children.sortedWith(compareBy(collator) { regionItem ->
                (regionItem.region.name)
            }).toMutableList()
        }


        // listOfRegions is all countries in sorted order, followed by every child region in each
        // country's sorted order.
        sortedRegions = sortedCountries
        listOfRegions = sortedRegions.toMutableList()
        listOfRegions.addAll(sortedRegions.flatMap { group -> group.children })

    }

    private fun setRegionListStates(regions: List<RegionItem>?, state: ViewState) {
        // A null list leaves every state unchanged.
        regions?.forEach { it.state = state }
    }


    override fun updateRegionList() {
        listOfRegions.forEach { region ->
            val currentState = storeManager.compositeRegionStates[region.region.id] ?: return@forEach
            region.size = currentState.updateInfo?.totalDownloadSize?.inWholeBytes() ?: 0
            region.progress = currentState.currentOperation?.overallProgress ?: 0
            region.state = convertUpdateState(currentState)
        }
    }

    override fun deleteItems() {
        viewModelDownload.regionsToDelete?.let { regions ->
            val regionIds = regions.map { it.region.id }
            // A true result marks each region as uninstalling from 0 percent; a false result only
            // shows the offline toast.
            val isOnline = storeManager.uninstallCompositeRegionIds(regionIds)
            if (isOnline) {
                regions.forEach {
                        region -> region.state = ViewState.UninstallInProgress
                    region.progress = 0
                }
            } else {
                showWifiOffToast()
            }

        }
        // The candidate is cleared whether or not uninstalling started.
        viewModelDownload.regionsToDelete = null
    }

    override fun cancelDeleteItems() {}

    override fun rightIconClicked(pos: Int) {}
}
