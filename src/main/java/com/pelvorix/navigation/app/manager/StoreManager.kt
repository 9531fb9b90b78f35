package com.pelvorix.navigation.app.manager

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.ConnectionMode
import com.pelvorix.navigation.app.Constants
import com.pelvorix.navigation.app.ISOCountryCodes
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceEntry
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.fragment.download.RegionItem
import com.pelvorix.navigation.app.fragment.download.ViewState
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getIntPTV
import com.pelvorix.navigation.app.getLongPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.putBooleanPTV
import com.pelvorix.navigation.app.putLongPTV
import com.pelvorix.navigation.app.putStringPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.sdk.common.Result
import com.obsatro.sdk.datamanagement.nds.NdsStore
import com.obsatro.sdk.datamanagement.nds.NdsStoreConfiguration
import com.obsatro.sdk.datamanagement.nds.update.InstallState
import com.obsatro.sdk.datamanagement.nds.update.MapOperationType
import com.obsatro.sdk.datamanagement.nds.update.MapUpdateError
import com.obsatro.sdk.datamanagement.nds.update.NdsStoreUpdater
import com.obsatro.sdk.datamanagement.nds.update.NdsStoreUpdaterConfiguration
import com.obsatro.sdk.datamanagement.nds.update.UpdateState
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegion
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionGraph
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionId
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionListener
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionOperation
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionState
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionStatesData
import com.obsatro.sdk.datamanagement.nds.update.compositeregion.CompositeRegionsUpdater
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.traffic.Traffic
import com.obsatro.sdk.traffic.client.TrafficClientFactory
import com.obsatro.sdk.traffic.client.TrafficTpegConfiguration
import java.io.File
import java.text.Collator
import java.util.Locale
import java.util.zip.ZipFile
import timber.log.Timber

/**
 * Private to this file, so only code in StoreManager.kt can read it.
 */
private const val INTERVAL_TIME = 2000L

/**
 * Manages the offline map (NDS store) in the external files directory: it opens the store, reads
 * the connection mode, keeps the TPEG traffic source of the offline mode and installs, updates and
 * removes map regions through the SDK's map updater. Regions to install or remove while no
 * allowed connection exists are kept in the preferences and handled when the connection returns.
 * It also unpacks a map from a ZIP file into the store directory.
 */
class StoreManager(
    private val context: Context,
    private val externalFilesDir: File?,
    private val mainViewModel: MainViewModel
) {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    private val ndsStorePath: File? = externalFilesDir?.let { File(it, NDS_STORE_DIRECTORY) }

    var ndsStore: NdsStore? = null
        private set

    /**
     * The traffic source of the offline mode; null in the other modes.
     */
    var tpegTraffic: Traffic? = null
        private set

    /**
     * The mode stored in the settings. Without a map on the device only Online is possible.
     */
    val connectionMode: ConnectionMode

    private var ndsStoreUpdater: NdsStoreUpdater? = null
    private var compositeRegionsUpdater: CompositeRegionsUpdater? = null
    private var compositeRegionGraph: CompositeRegionGraph = CompositeRegionGraph()

    /**
     * The parent of every region of the graph; roots have none.
     */
    private val parents = HashMap<CompositeRegionId, CompositeRegion>()

    private val states = HashMap<CompositeRegionId, CompositeRegionState>()

    /**
     * The last known state of every region.
     */
    val compositeRegionStates: Map<CompositeRegionId, CompositeRegionState>
        get() = states

    /**
     * The regions whose installation was started and has not finished yet.
     */
    val currentInstallOperations = mutableListOf<RegionItem>()

    private val listeners = mutableListOf<CompositeRegionStateListener>()

    /**
     * ISO codes to install as soon as the region graph is known.
     */
    private var pendingIsoCodes: String? = null

    /**
     * Progress in percent of the map copy started by [handleMapAssets].
     */
    val progress = MutableLiveData<Int>()

    /**
     * Set once a map copy started by [handleMapAssets] has ended: true when a map was copied.
     */
    val copyFinished = MutableLiveData<Boolean>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val updateTimer: StoreUpdateTimer

    private val compositeRegionListener = object : CompositeRegionListener {
        override fun onCompositeRegionGraphChanged(
            graphResult: Result<CompositeRegionGraph, MapUpdateError>,
            changedStates: CompositeRegionStatesData?
        ) {
            graphResult.getOrNull()?.let { graph ->
                compositeRegionGraph = graph
                parents.clear()
                graph.roots.forEach { collectParents(it) }
            }
            graphResult.onFailure { Timber.e("Map region graph not available: ${it.message}") }
            changedStates?.let { onStatesChanged(it) }
            pendingIsoCodes?.let { isoCodes ->
                pendingIsoCodes = null
                loadCountriesFromISOCodes(isoCodes)
            }
        }

        override fun onCompositeRegionStatesChanged(changedStates: CompositeRegionStatesData) {
            onStatesChanged(changedStates)
        }
    }

    init {
        ndsStore = openNdsStore()
        val storedMode = ConnectionMode.fromString(preferences.getStringPTV(PreferenceKeys.SETTINGS_CONNECTION_MODE))
        connectionMode = if (ndsStore == null) ConnectionMode.Online else storedMode

        ndsStore?.let { store ->
            createUpdater(store, PTVApplication.appInstance().currentLanguageFromPreferences)
            if (connectionMode == ConnectionMode.Offline) {
                tpegTraffic = try {
                    TrafficClientFactory.createWithTpegProvider(
                        context,
                        TrafficTpegConfiguration(Constants.API_KEY, Uri.parse(preferences.getStringPTV(PreferenceKeys.TRAFFIC_API_URL))),
                        store,
                        mainViewModel.locationManager.mapLocationProvider,
                        PTVApplication.appInstance().currentLanguageFromPreferences
                    )
                } catch (e: Exception) {
                    Timber.e("Offline traffic not available: ${e.message}")
                    null
                }
            }
        }

        val updateIntervalMinutes = preferences.getIntPTV(PreferenceKeys.SETTINGS_MAP_DOWNLOAD_UPDATE_TIMER)
        updateTimer = StoreUpdateTimer(updateIntervalMinutes * 60_000L, this)
        if (ndsStore != null) updateTimer.start()
    }

    fun addCompositeRegionStateListener(listener: CompositeRegionStateListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeCompositeRegionStateListener(listener: CompositeRegionStateListener) {
        listeners.remove(listener)
    }

    /**
     * The top regions of the map (continents), sorted by name with collator.
     */
    fun getSortedCompositeRegions(collator: Collator): List<CompositeRegion> =
        compositeRegionGraph.roots.sortedWith(GetSortedCompositeRegionsComparator<CompositeRegion>(collator))

    /**
     * Every country and sub-region of which at least a part is installed; with sorted set they are
     * ordered by name in the app language.
     */
    fun getDownloadedRegions(sorted: Boolean): MutableList<RegionItem> {
        var regions = flattenGraph().filter { region ->
            parents.containsKey(region.id) && isInstalled(states[region.id])
        }
        if (sorted) {
            val collator = Collator.getInstance(PTVApplication.appInstance().currentLanguageFromPreferences)
            regions = regions.sortedWith(GetDownloadedRegionsComparator<CompositeRegion>(collator))
        }
        return regions.map { createRegionItemFromCompositeRegion(it) }.toMutableList()
    }

    /**
     * The regions named by a list of ISO codes separated by commas or semicolons; unknown codes
     * are left out.
     */
    fun getRegionItemsFromString(isoCodes: String): List<RegionItem> {
        val codes = splitIsoCodes(isoCodes)
        if (codes.isEmpty()) return emptyList()
        return flattenGraph()
            .filter { codes.contains(isoCodeOf(it)) }
            .distinctBy { it.id }
            .map { createRegionItemFromCompositeRegion(it) }
    }

    fun createRegionItemFromCompositeRegion(region: CompositeRegion): RegionItem {
        val state = states[region.id]
        val iso = isoCodeOf(region)
        return RegionItem(
            region = region,
            parentCountry = parentCountryOf(region),
            children = region.children?.map { createRegionItemFromCompositeRegion(it) } ?: emptyList(),
            iso = iso,
            state = viewStateOf(state),
            progress = state?.currentOperation?.overallProgress ?: 0,
            size = state?.updateInfo?.totalDownloadSize?.inWholeBytes() ?: 0L,
            flag = getFlagCCFromRegionId(iso)
        )
    }

    /**
     * The drawable "flag_<country code>" for a region code such as "de" or "us-al", or 0 when the
     * app has no such flag.
     */
    fun getFlagCCFromRegionId(iso: String): Int {
        val countryCode = iso.lowercase(Locale.ROOT).substringBefore('_').substringBefore('-')
        if (countryCode.isEmpty()) return 0
        return Utils.resIdByName(context, "flag_$countryCode", 0)
    }

    /**
     * Starts installing (or updating) regions. Without an allowed connection nothing starts: the
     * regions are kept for [resumeDownloads] and NoConnection is returned. resumed is set when
     * kept regions are started again.
     */
    fun installCompositeRegions(regions: List<RegionItem>, resumed: Boolean): UpdateResult {
        val updater = compositeRegionsUpdater ?: return UpdateResult.Undefined
        if (regions.isEmpty()) return UpdateResult.Undefined
        val codes = regions.map { it.iso }
        if (!isConnectionAllowed()) {
            addPersistedCodes(PreferenceKeys.MAP_DOWNLOAD_PERSISTED_ISO_CODES_TO_INSTALL, codes)
            return UpdateResult.NoConnection
        }
        updater.scheduleMapOperations(regions.map { CompositeRegionOperation(it.region.id, MapOperationType.InstallAndUpdate) })
        regions.forEach { region ->
            if (currentInstallOperations.none { it.region.id == region.region.id }) {
                region.state = ViewState.InstallInProgress
                currentInstallOperations.add(RegionItem(region.region, region.parentCountry, region.children, region.iso, region.state, region.progress, region.size, region.flag))
            }
        }
        if (!resumed) addPersistedCodes(PreferenceKeys.MAP_DOWNLOAD_PERSISTED_ISO_CODES_TO_INSTALL, codes)
        return UpdateResult.Ok
    }

    /**
     * Starts removing the regions. Returns false, and keeps the regions for [resumeDownloads],
     * while no allowed connection exists.
     */
    fun uninstallCompositeRegionIds(regionIds: List<CompositeRegionId>): Boolean {
        val updater = compositeRegionsUpdater ?: return false
        if (regionIds.isEmpty()) return true
        val codes = flattenGraph().filter { regionIds.contains(it.id) }.map { isoCodeOf(it) }.distinct()
        if (!isConnectionAllowed()) {
            addPersistedCodes(PreferenceKeys.MAP_DOWNLOAD_PERSISTED_ISO_CODES_TO_REMOVE, codes)
            return false
        }
        removePersistedCodes(PreferenceKeys.MAP_DOWNLOAD_PERSISTED_ISO_CODES_TO_INSTALL, codes)
        currentInstallOperations.removeAll { regionIds.contains(it.region.id) }
        updater.scheduleMapOperations(regionIds.map { CompositeRegionOperation(it, MapOperationType.Uninstall) })
        removePersistedCodes(PreferenceKeys.MAP_DOWNLOAD_PERSISTED_ISO_CODES_TO_REMOVE, codes)
        return true
    }

    fun cancelDownloadsByRegion(regions: List<RegionItem>) {
        if (regions.isEmpty()) return
        val ids = regions.map { it.region.id }
        compositeRegionsUpdater?.cancelAllMapOperations(ids)
        currentInstallOperations.removeAll { ids.contains(it.region.id) }
        removePersistedCodes(PreferenceKeys.MAP_DOWNLOAD_PERSISTED_ISO_CODES_TO_INSTALL, regions.map { it.iso })
    }

    /**
     * Updates those of the given regions that have an update. Returns the result and, when the
     * update started, the regions being updated.
     */
    fun updateItems(regions: List<RegionItem>): Pair<UpdateResult, List<RegionItem>?> {
        if (!preferences.getBooleanPTV(PreferenceKeys.MAP_DOWNLOAD_ALLOW_UPDATE)) return Pair(UpdateResult.Undefined, null)
        val updatable = regions.filter { it.state == ViewState.Updatable }
        if (updatable.isEmpty()) return Pair(UpdateResult.NoUpdateAvailable, null)
        val result = installCompositeRegions(updatable, false)
        return Pair(result, if (result == UpdateResult.Ok) updatable else null)
    }

    /**
     * Called when Wi-Fi returns: after a short wait for the connection to settle, the kept
     * removals and installations are started.
     */
    fun resumeDownloads() {
        mainHandler.postDelayed({
            if (!isConnectionAllowed()) return@postDelayed
            val toRemove = preferences.getStringPTV(PreferenceKeys.MAP_DOWNLOAD_PERSISTED_ISO_CODES_TO_REMOVE)
            val removeIds = getRegionItemsFromString(toRemove).map { it.region.id }
            if (removeIds.isNotEmpty()) uninstallCompositeRegionIds(removeIds)
            val toInstall = preferences.getStringPTV(PreferenceKeys.MAP_DOWNLOAD_PERSISTED_ISO_CODES_TO_INSTALL)
            val installItems = getRegionItemsFromString(toInstall)
            if (installItems.isNotEmpty()) installCompositeRegions(installItems, true)
        }, INTERVAL_TIME)
    }

    /**
     * Called when Wi-Fi is lost: unless mobile data may be used, the running installations are
     * cancelled. They stay kept in the preferences and start again in [resumeDownloads].
     */
    fun cancelAllDownloadsIfConnectionLost() {
        if (isConnectionAllowed() || currentInstallOperations.isEmpty()) return
        val running = currentInstallOperations.toList()
        compositeRegionsUpdater?.cancelAllMapOperations(running.map { it.region.id })
        currentInstallOperations.clear()
        addPersistedCodes(PreferenceKeys.MAP_DOWNLOAD_PERSISTED_ISO_CODES_TO_INSTALL, running.map { it.iso })
    }

    /**
     * Called by the [StoreUpdateTimer]: when updating all maps is switched on and the update
     * interval has passed since the last check, every installed region with an update is updated.
     */
    fun checkAutoUpdate() {
        if (!preferences.getBooleanPTV(PreferenceKeys.DOWNLOAD_UPDATE_ALL_MAPS)) return
        val intervalMillis = preferences.getIntPTV(PreferenceKeys.DOWNLOAD_UPDATE_INTERVAL_IN_DAYS) * 24L * 60 * 60 * 1000
        val lastChecked = preferences.getLongPTV(PreferenceKeys.DOWNLOAD_UPDATE_LAST_TIME_CHECKED)
        val now = System.currentTimeMillis()
        if (now - lastChecked < intervalMillis) return
        val (result, _) = updateItems(getDownloadedRegions(false))
        if (result != UpdateResult.NoConnection) {
            preferences.edit().putLongPTV(PreferenceKeys.DOWNLOAD_UPDATE_LAST_TIME_CHECKED, now).apply()
        }
    }

    /**
     * Installs the countries set in the preferences (map_download_iso_codes), for example by an
     * imported configuration.
     */
    fun loadCountriesFromPrefs() {
        val isoCodes = preferences.getStringPTV(PreferenceKeys.MAP_DOWNLOAD_ISO_CODES)
        if (isoCodes.isNotBlank()) loadCountriesFromISOCodes(isoCodes)
    }

    /**
     * Installs the regions named by a list of ISO codes separated by commas or semicolons.
     * Regions already completely installed are skipped. Before the region graph is known the codes
     * are kept and installed once it arrives.
     */
    fun loadCountriesFromISOCodes(isoCodes: String): UpdateResult {
        if (compositeRegionsUpdater == null) return UpdateResult.Undefined
        if (compositeRegionGraph.roots.isEmpty()) {
            pendingIsoCodes = isoCodes
            return UpdateResult.Ok
        }
        val regions = getRegionItemsFromString(isoCodes)
        if (regions.isEmpty()) return UpdateResult.Undefined
        val toInstall = regions.filter { states[it.region.id]?.installState != InstallState.CompletelyInstalled }
        if (toInstall.isEmpty()) return UpdateResult.Ok
        return installCompositeRegions(toInstall, false)
    }

    /**
     * Region names depend on the language, so the map updater is created anew for it.
     */
    fun updateLanguage(locale: Locale) {
        tpegTraffic?.updateLocale(locale)
        val store = ndsStore ?: return
        closeUpdater()
        createUpdater(store, locale)
    }

    fun setUpdatePosition(position: GeoPoint) {
        ndsStoreUpdater?.updatePosition(position)
    }

    fun resetZipPathsInPreferences() {
        preferences.edit().putStringPTV(PreferenceKeys.MAP_EXTRACT_ZIP_PATHS, "").apply()
    }

    fun resetForceMapOverwriteFlagInPreferences() {
        preferences.edit().putBooleanPTV(PreferenceKeys.MAP_FORCE_OVERWRITE, false).apply()
    }

    /**
     * The first of the paths (separated by commas or semicolons) that is a readable ZIP file with
     * entries.
     */
    fun getFirstValidZippedMapPath(zippedMapPaths: String): File? =
        zippedMapPaths.split(',', ';')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .map { File(it) }
            .firstOrNull { it.isFile && it.canRead() && it.extension.equals("zip", ignoreCase = true) &&
                runCatching { ZipFile(it).use { zip -> zip.size() > 0 } }.getOrDefault(false) }

    /**
     * Replaces the map on the device with the content of zipFile; [progress] follows the
     * unpacking and [copyFinished] tells the result. Without a valid file nothing is copied and
     * copyFinished is false.
     */
    fun handleMapAssets(zipFile: File?, zipPathsConfigured: Boolean) {
        val targetDirectory = ndsStorePath
        if (zipFile == null || targetDirectory == null) {
            if (zipPathsConfigured) Timber.e("No valid map ZIP file among the configured paths")
            copyFinished.value = false
            return
        }
        closeUpdater()
        tpegTraffic?.close()
        tpegTraffic = null
        ndsStore?.close()
        ndsStore = null
        targetDirectory.deleteRecursively()
        targetDirectory.mkdirs()
        Utils.unzip(
            zipFile,
            targetDirectory,
            { percent -> progress.postValue(percent) },
            { result -> copyFinished.value = result }
        )
    }

    private fun openNdsStore(): NdsStore? {
        val storePath = ndsStorePath ?: return null
        if (!storePath.isDirectory) return null
        val keystore = File(storePath, KEYSTORE_FILE_NAME).takeIf { it.exists() }
        val result = NdsStore.create(context, NdsStoreConfiguration(ndsStorePath = storePath, keystorePath = keystore))
        result.onFailure { Timber.e("NDS store not opened: $it") }
        return result.getOrNull()
    }

    private fun createUpdater(store: NdsStore, locale: Locale) {
        val filesDir = externalFilesDir ?: return
        val configuration = NdsStoreUpdaterConfiguration(
            updateStoragePath = File(filesDir, UPDATE_DIRECTORY),
            persistentStoragePath = File(filesDir, PERSISTENT_DIRECTORY),
            updateServerApiKey = Constants.API_KEY,
            locale = locale
        )
        val updaterResult = NdsStoreUpdater.create(context, store, configuration)
        updaterResult.onFailure { Timber.e("Map updater not available: ${it.message}") }
        val updater = updaterResult.getOrNull() ?: return
        updater.setUpdatesEnabled(true)
        ndsStoreUpdater = updater
        compositeRegionsUpdater = CompositeRegionsUpdater(updater).also {
            it.addCompositeRegionListener(compositeRegionListener)
        }
    }

    private fun closeUpdater() {
        compositeRegionsUpdater?.let {
            it.removeCompositeRegionListener(compositeRegionListener)
            it.close()
        }
        compositeRegionsUpdater = null
        ndsStoreUpdater?.close()
        ndsStoreUpdater = null
    }

    private fun onStatesChanged(changedStates: CompositeRegionStatesData) {
        changedStates.stateMap.forEach { (id, state) ->
            states[id] = state
            val item = currentInstallOperations.firstOrNull { it.region.id == id }
            if (item != null) {
                item.state = viewStateOf(state)
                item.progress = state.currentOperation?.overallProgress ?: 0
                val failed = state.lastCompletedOperation?.error != null
                if (state.currentOperation == null && (failed || state.installState == InstallState.CompletelyInstalled)) {
                    currentInstallOperations.remove(item)
                    removePersistedCodes(PreferenceKeys.MAP_DOWNLOAD_PERSISTED_ISO_CODES_TO_INSTALL, listOf(item.iso))
                }
            }
            listeners.toList().forEach { it.onRegionStateChanged(id, state) }
        }
    }

    private fun collectParents(region: CompositeRegion) {
        region.children?.forEach { child ->
            parents[child.id] = region
            collectParents(child)
        }
    }

    /**
     * The code of a region: the key of [ISOCountryCodes] that names it, or "" for a region it does
     * not name (the SDK's region ids are counters that change with the graph). A name with more
     * than one key ("Georgia") takes the key of the region's country.
     */
    private fun isoCodeOf(region: CompositeRegion): String {
        val keys = ISOCountryCodes.isoCodeToCountry.filterValues { it == region.name }.keys
        val countryCode = parentCountryOf(region)?.let { isoCodeOf(it) }
        return keys.firstOrNull { countryCode != null && it.startsWith(countryCode) } ?: keys.firstOrNull().orEmpty()
    }

    private fun flattenGraph(): List<CompositeRegion> {
        val result = mutableListOf<CompositeRegion>()
        fun add(region: CompositeRegion) {
            result.add(region)
            region.children?.forEach { add(it) }
        }
        compositeRegionGraph.roots.forEach { add(it) }
        return result
    }

    /**
     * The country a sub-region belongs to (the ancestor just below the top region); null for the
     * top regions and the countries themselves.
     */
    private fun parentCountryOf(region: CompositeRegion): CompositeRegion? {
        var parent = parents[region.id] ?: return null
        var grandParent = parents[parent.id] ?: return null
        while (true) {
            val next = parents[grandParent.id] ?: return parent
            parent = grandParent
            grandParent = next
        }
    }

    private fun isInstalled(state: CompositeRegionState?): Boolean =
        state != null && state.installState != InstallState.NotInstalled

    private fun viewStateOf(state: CompositeRegionState?): ViewState {
        if (state == null) return ViewState.NotInstalled
        when (state.currentOperation?.currentOperationType) {
            MapOperationType.Uninstall -> return ViewState.UninstallInProgress
            MapOperationType.InstallAndUpdate -> return ViewState.InstallInProgress
            else -> {}
        }
        return when (state.installState) {
            InstallState.Inconsistent -> ViewState.Inconsistent
            InstallState.PartiallyInstalled -> ViewState.PartiallyInstalled
            InstallState.CompletelyInstalled ->
                if (state.updateState == UpdateState.UpdatesAvailable) ViewState.Updatable else ViewState.Installed
            else -> ViewState.NotInstalled
        }
    }

    private fun isConnectionAllowed(): Boolean =
        mainViewModel.connectionManager.checkConnectionAllowed(
            preferences.getBooleanPTV(PreferenceKeys.MOBILE_DATA_ALLOW_MAP_DOWNLOAD)
        )

    private fun splitIsoCodes(isoCodes: String): Set<String> =
        isoCodes.split(',', ';').map { it.trim().lowercase(Locale.ROOT) }.filter { it.isNotEmpty() }.toSet()

    private fun addPersistedCodes(key: PreferenceEntry, codes: List<String>) {
        val stored = splitIsoCodes(preferences.getStringPTV(key)).toMutableSet()
        if (stored.addAll(codes.map { it.lowercase(Locale.ROOT) })) {
            preferences.edit().putStringPTV(key, stored.joinToString(",")).apply()
        }
    }

    private fun removePersistedCodes(key: PreferenceEntry, codes: List<String>) {
        val stored = splitIsoCodes(preferences.getStringPTV(key)).toMutableSet()
        if (stored.removeAll(codes.map { it.lowercase(Locale.ROOT) }.toSet())) {
            preferences.edit().putStringPTV(key, stored.joinToString(",")).apply()
        }
    }

    private companion object {
        const val NDS_STORE_DIRECTORY = "map"
        const val UPDATE_DIRECTORY = "map_update"
        const val PERSISTENT_DIRECTORY = "map_persistent"
        const val KEYSTORE_FILE_NAME = "keystore.sqlite"
    }
}
