/*
 * Base for map-region download screens: it keeps a list of RegionItem rows in step with
 * region-state callbacks from the store manager, and turns taps into install, cancel or delete
 * requests. Each request is checked against a preference and, for cancel and delete, confirmed
 * through an OkCancelDialog. onCreate sets up the dialog result listener and the store manager,
 * initGUI builds and fills the list through subclass hooks, onResume subscribes to state changes
 * and onStop unsubscribes. While a dialog is open, the region to cancel or the regions to delete
 * wait in the activity-scoped view model until onFragmentResult reads them. State callbacks change
 * rows in place and batch the adapter refreshes on the main looper.
 */
package com.pelvorix.navigation.app.fragment.download

import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.BaseAdapter
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.fragment.BaseSettingFragment
import com.pelvorix.navigation.app.fragment.dialog.OkCancelDialog
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.manager.CompositeRegionStateListener
import com.pelvorix.navigation.app.manager.StoreManager
import com.pelvorix.navigation.app.manager.UpdateResult
import com.pelvorix.navigation.app.showToast
import com.obsatro.sdk.datamanagement.nds.update.InstallState
import com.obsatro.sdk.datamanagement.nds.update.MapOperationType
import com.obsatro.sdk.datamanagement.nds.update.UpdateState
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionId
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionState

abstract class BaseDownloadFragment<VB : ViewBinding> : BaseSettingFragment<VB>(),
    CompositeRegionStateListener, FragmentResultListener {

    /**
     * Posts to the main looper so the delayed refresh runs on the UI thread; onStop clears all of
     * its pending posts.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    private val ADAPTER_UPDATE_INTERVAL_MS: Long = 250
    /**
     * True while a refresh is posted, so later state changes don't post another one.
     */
    private var adapterUpdateScheduled = false
    /**
     * Must be set by createRegionList before any state callback arrives, or reading it throws.
     */
    lateinit var listOfRegions: MutableList<RegionItem>
    /**
     * Refresh calls are skipped while this is null.
     */
    var adapter: BaseAdapter? = null
    /**
     * Scoped to the hosting activity, so the pending cancel and delete selections live outside
     * this fragment instance while a dialog is open.
     */
    val viewModelDownload: DownloadViewModel by activityViewModels()
    lateinit var storeManager: StoreManager

    override fun initGUI() {
        super.initGUI()
        // The list is created before it is filled; updateRegionList may rely on listOfRegions
        // already being set.
        createRegionList()
        updateRegionList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both dialogs are shown in childFragmentManager, so their results arrive here under this
        // key.
        childFragmentManager.setFragmentResultListener("DIALOG_REQ_KEY", this, this)
        // Set in onCreate; any use of storeManager before this throws.
        storeManager = mainViewModel.ndsStoreManager
    }

    override fun onResume() {
        super.onResume()
        storeManager.addCompositeRegionStateListener(this)
    }

    override fun onStop() {
        super.onStop()
        uiHandler.removeCallbacksAndMessages(null)
        // The removed runnable would have reset the flag, so reset it here, or refreshes would
        // never be scheduled again.
        adapterUpdateScheduled = false
        storeManager.removeCompositeRegionStateListener(this)
    }

    abstract fun createRegionList()

    abstract fun updateRegionList()

    protected fun showWifiOffToast() {
        requireContext().showToast(R.string.settings_download_no_wifi_message)
    }

    abstract fun rightIconClicked(pos: Int)

    private fun cancelDownload() {
        // If nothing is pending, this skips the call; the pending value is cleared in every case.
        viewModelDownload.regionIdToCancel?.let {
            storeManager.cancelDownloadsByRegion(listOf(it))
        }
        viewModelDownload.regionIdToCancel = null
    }

    private fun cancelRegionDownload(regions: List<RegionItem>) {
        storeManager.cancelDownloadsByRegion(regions)
    }

    open fun cancelDeleteItems() {
        viewModelDownload.regionsToDelete = null
    }

    open fun deleteItems() {
        // Downloads for the chosen regions are cancelled first, then the regions are uninstalled
        // by id.
        viewModelDownload.regionsToDelete?.let { regionList ->
            cancelRegionDownload(regionList)
            val regionIds = regionList.map { it.region.id }
            if (storeManager.uninstallCompositeRegionIds(regionIds)) {
                var updated = false
                regionList.forEach { country ->
                    country.state = ViewState.UninstallInProgress
                    country.progress = 0
                    // Stays false for an empty list, so no refresh is sent when nothing changed.
                    updated = true
                }
                if (updated) {
                    adapter?.notifyDataSetChanged()
                }
            } else {
                // A false return from the uninstall call is shown as the no-Wi-Fi toast.
                showWifiOffToast()
            }
            // Cleared whether the uninstall was accepted or not.
            viewModelDownload.regionsToDelete = null
        }
    }

    protected fun statusIconClicked(country: RegionItem) {
        // Nothing happens when the allow-download preference is off.
        if (!PreferenceManager.getDefaultSharedPreferences(requireContext()).getBooleanPTV(
                PreferenceKeys.MAP_DOWNLOAD_ALLOW_DOWNLOAD
            )
        ) return

        when (country.state) {
            ViewState.NotInstalled,
            ViewState.PartiallyInstalled,
            ViewState.Updatable
            -> {
                // Only Ok changes the row. NoConnection shows a toast, and any other result is
                // ignored.
                val result = storeManager.installCompositeRegions(listOf(country), false)
                when (result) {
                    UpdateResult.Ok -> {
                        country.state = ViewState.InstallInProgress
                        adapter?.notifyDataSetChanged()
                    }

                    UpdateResult.NoConnection -> {
                        showWifiOffToast()
                    }

                    else -> {}
                }
            }

            ViewState.InstallInProgress -> {
                // Holds the row until the cancel dialog answers in onFragmentResult.
                viewModelDownload.regionIdToCancel = country
                showCancelDownloadDialog()
            }

            else -> {

            }
        }
    }

    protected fun deleteRegions(regions: List<RegionItem>) {
        // Nothing happens when the allow-delete preference is off.
        if (!PreferenceManager.getDefaultSharedPreferences(requireContext()).getBooleanPTV(
                PreferenceKeys.MAP_DOWNLOAD_ALLOW_DELETE
            )
        ) return

        val listToDelete = mutableListOf<RegionItem>()
        // Keeps only rows that have something installed or installing. For example, [Installed,
        // NotInstalled, UninstallInProgress] keeps only the first row. The dialog is still shown
        // if the filtered list is empty.
        regions.forEach { country ->
            when (country.state) {
                ViewState.PartiallyInstalled,
                ViewState.Updatable,
                ViewState.InstallInProgress,
                ViewState.Installed,
                ViewState.Inconsistent,
                -> listToDelete.add(country)
                else -> {}
            }
        }
        viewModelDownload.regionsToDelete = listToDelete
        showDeleteDialog()
    }

    protected fun showDeleteDialog() {
        // The tag check stops repeated taps from stacking duplicate dialogs.
        if (childFragmentManager.findFragmentByTag("DeleteCountryDialogFragment") == null) {
            val dialog = OkCancelDialog.newInstance(R.string.settings_download_delete_country)
            dialog.show(childFragmentManager, "DeleteCountryDialogFragment")
        }
    }

    private fun showCancelDownloadDialog() {
        if (childFragmentManager.findFragmentByTag("CancelDownloadDialogFragment") == null) {
            val message = getString(R.string.settings_download_cancel_download_message)
            val dialog = OkCancelDialog.newInstance(R.string.cancel, message)
            dialog.show(childFragmentManager, "CancelDownloadDialogFragment")
        }
    }

    override fun onRegionStateChanged(
        regionGraphNodeId: CompositeRegionId,
        state: CompositeRegionState,
    ) {
        // Ids that are not in this screen's list are ignored.
        val node = listOfRegions.firstOrNull { it.region.id == regionGraphNodeId } ?: return

        val newState = convertUpdateState(state)
        // With no current operation, progress is 0; with no update info, size is 0.
        val newProgress = state.currentOperation?.overallProgress ?: 0
        val newSize = state.updateInfo?.totalDownloadSize?.inWholeBytes() ?: 0L

        // Unchanged events return here and cause no refresh.
        if (node.state == newState &&
            node.progress == newProgress &&
            node.size == newSize
        ) return

        node.state = newState
        node.progress = newProgress
        node.size = newSize

        // The row data is already updated; only the redraw waits.
        scheduleAdapterUpdate()
    }

    // Coalesces adapter refreshes into at most one per interval.
    private fun scheduleAdapterUpdate() {
        // Changes within the interval share one refresh. Events at 0, 100 and 200 ms give a single
        // notifyDataSetChanged at about 250 ms, which shows all three changes.
        if (adapterUpdateScheduled) return
        adapterUpdateScheduled = true

        uiHandler.postDelayed({
            adapterUpdateScheduled = false
            adapter?.notifyDataSetChanged()
        }, ADAPTER_UPDATE_INTERVAL_MS)
    }

    fun convertUpdateState(state: CompositeRegionState): ViewState {
        // First a base state is derived from the install state. A running operation then overrides
        // it, so CompletelyInstalled with UpdatesAvailable during an Uninstall becomes
        // UninstallInProgress, not Updatable.
        var newState = when (state.installState) {
            InstallState.Inconsistent -> ViewState.Inconsistent
            InstallState.CompletelyInstalled -> {
                when (state.updateState) {
                    UpdateState.UpdatesAvailable -> ViewState.Updatable
                    else -> ViewState.Installed
                }
            }

            InstallState.PartiallyInstalled -> ViewState.PartiallyInstalled
            InstallState.NotInstalled -> ViewState.NotInstalled
            else -> {
                // Any other install state counts as NotInstalled.
                ViewState.NotInstalled
            }
        }
        newState =
            when (state.currentOperation?.currentOperationType) {
                MapOperationType.Uninstall -> ViewState.UninstallInProgress
                MapOperationType.InstallAndUpdate -> ViewState.InstallInProgress
                else -> {
                    newState
                }
            }
        return newState
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey != "DIALOG_REQ_KEY") return
        // Results are routed by IDENTIFIER, which matches the tag the dialog was shown with. If
        // neither button flag is set, the pending selection is kept.
        when (result.getString("IDENTIFIER")) {
            "CancelDownloadDialogFragment" -> {
                if (result.getBoolean("OK_BUTTON")) {
                    cancelDownload()
                } else if (result.getBoolean("CANCEL_BUTTON")) {
                    viewModelDownload.regionIdToCancel = null
                }
            }

            "DeleteCountryDialogFragment" -> {
                if (result.getBoolean("OK_BUTTON")) {
                    deleteItems()
                } else if (result.getBoolean("CANCEL_BUTTON")) {
                    cancelDeleteItems()
                }
            }
        }
    }

    companion object {

        /**
         * Lives in the companion so adapters can call it without a fragment instance.
         */
        fun updateStatusView(
            context: Context,
            state: ViewState,
            progress: Int,
            statusView: ImageView,
        ) {
            val isInProgress =
                state == ViewState.InstallInProgress || state == ViewState.UninstallInProgress
            // In-progress rows at 0% get the static clock icon, not the animation.
            val useAnimated = if (isInProgress && progress > 0) true else false
            if (useAnimated) {
                val downloadDrawable = AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_download_animated
                )
                // A new animated drawable is set only when the view doesn't already hold one. A
                // running animation is not restarted on each redraw; a stopped one is started
                // again.
                if (statusView.drawable !is Animatable) {
                    statusView.setImageDrawable(downloadDrawable)
                    (statusView.drawable as Animatable).start()
                } else {
                    if (!(statusView.drawable as Animatable).isRunning) {
                        (statusView.drawable as Animatable).start()
                    }
                }
            } else {
                // The when has no else branch, so a new ViewState value must get an icon here.
                val icon = when (state) {
                    ViewState.NotInstalled -> R.drawable.ic_download_down
                    ViewState.InstallInProgress -> R.drawable.ic_clock_rotate_left
                    ViewState.UninstallInProgress -> R.drawable.ic_clock_rotate_left
                    ViewState.PartiallyInstalled -> R.drawable.ic_clock_rotate_left
                    ViewState.Inconsistent -> R.drawable.ic_clock_rotate_left
                    ViewState.Installed -> R.drawable.ic_download_check_light
                    ViewState.Updatable -> R.drawable.ic_download_update2
                }
                // Any running animation is stopped before the static icon replaces it.
                if (statusView.drawable is Animatable) {
                    (statusView.drawable as Animatable).stop()
                }
                statusView.setImageDrawable(AppCompatResources.getDrawable(context, icon))
            }
        }
    }
}
