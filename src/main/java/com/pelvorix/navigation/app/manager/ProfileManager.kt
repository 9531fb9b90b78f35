/*
 * Keeps the app's vehicle profiles, which are stored as JSON files in a "profiles" folder under
 * the app's external files directory. Construction calls initProfiles, which creates default files
 * if needed, loads and validates every file, and may hide default profiles. It then restores the
 * last used profile into a StateFlow and builds the list for the current region. Server profiles
 * arrive base64-encoded; replaceProfiles writes them as read-only files, deleting earlier server
 * files first, and then reloads everything from disk. Each profile is identified by its file name,
 * the second element of each pair, in lookups, selection, persistence and deletion.
 */
package com.pelvorix.navigation.app.manager

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pelvorix.navigation.app.DefaultVehicles
import com.pelvorix.navigation.app.FileVersionChecker
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PTVProfileRegion
import com.pelvorix.navigation.app.PTVVehicleType
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.Profile
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.fragment.GuidedNavigationFragment
import com.pelvorix.navigation.app.getBooleanPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.jsonTemplateClasses.TemplateJson
import com.pelvorix.navigation.app.putStringPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.sdk.vehicle.Vehicle
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import kotlin.text.Charsets
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

class ProfileManager(val context: Context, val mainViewModel: MainViewModel) : FileVersionChecker {
    /**
     * Fallback file names that setCurrentProfile uses when asked for a profile with an empty file
     * name; both currently resolve to the TRUCK400 file name.
     */
    private val DEFAULT_PROFILE_WORLD = DefaultVehicles.TRUCK400.fileName
    private val DEFAULT_PROFILE_US = DefaultVehicles.TRUCK400.fileName

    /**
     * Pairs of each profile and its file name. loadProfilesFromDirectory refills this same list
     * object, while hideDefaultProfilesIfNecessary assigns a new list, so a reference taken
     * earlier can go stale.
     */
    var availableProfiles = mutableListOf<Pair<Profile, String>>()
    /**
     * Subset of availableProfiles whose region is All or matches the region last given to
     * setCurrentRegion; it is rebuilt on every initProfiles.
     */
    var currentRegionProfiles = mutableListOf<Pair<Profile, String>>()
    /**
     * Guards initProfiles so two reloads cannot interleave the clear and refill of
     * availableProfiles.
     */
    private val initLock = Any()

    /**
     * Starts as a blank Profile with an empty file name until initProfiles selects a profile.
     */
    private var currentProfileFlow = MutableStateFlow(Pair(Profile(), ""))

    /**
     * When addProfile saves a profile under the same file name as this pair, it replaces this pair
     * with the new profile.
     */
    var editableProfile = Pair(Profile(), "")

    /**
     * Construction therefore reads the file system and shared preferences synchronously on the
     * calling thread.
     */
    init {
        initProfiles()
    }

    val currentProfileStateFlow get() = currentProfileFlow

    val currentProfile get() = currentProfileFlow.value

    /**
     * Matches by file name only. On a match it publishes the list's own pair, so the flow holds
     * the same Profile instance as availableProfiles, and it stores the name in preferences.
     * Without a match, an empty name selects a blank Profile under the region's default name, and
     * a non-empty name selects the first available profile, which requires the list to be
     * non-empty. Neither fallback is persisted.
     */
    private fun setCurrentProfile(flow: MutableStateFlow<Pair<Profile, String>>) {
        availableProfiles.forEach {
            if (flow.value.second == it.second) {
                currentProfileFlow.value = it
                val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                editor.putStringPTV(PreferenceKeys.SETTINGS_PROFILE, currentProfileFlow.value.second)
                    .apply()
                return
            }
        }
        if (flow.value.second.isEmpty()) {
            when (Utils.getRegionByDeviceLocale()) {
                PTVProfileRegion.World,
                PTVProfileRegion.All ->
                    currentProfileFlow.value =
                        Pair(Profile(), DEFAULT_PROFILE_WORLD)
                PTVProfileRegion.US ->
                    currentProfileFlow.value =
                        Pair(Profile(), DEFAULT_PROFILE_US)
                else -> {
                    // do nothing.
                }
            }

            return
        }
        currentProfileFlow.value = availableProfiles[0]
    }

    /**
     * Wraps the pair in a temporary flow only to reuse the private lookup above.
     */
    fun setCurrentProfile(profile: Pair<Profile, String>) =
        setCurrentProfile(MutableStateFlow(profile))

    /**
     * Returns the first profile of that type in list order. After loading, that is the heaviest
     * one, because sortProfiles orders by weight descending within a type.
     */
    fun getVehicleForType(vehicleType: PTVVehicleType): Vehicle? {
        return availableProfiles.firstOrNull { p -> p.first.type == vehicleType }?.first?.buildVehicle()
    }

    /**
     * When hiding is off, this returns the live list itself, not a copy. When hiding is on and
     * every profile is a default, it returns the full list, so filtering alone never yields an
     * empty result. Example: three default profiles and no custom ones give back all three.
     */
    fun getFilteredProfiles(): List<Pair<Profile, String>> {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (!sharedPreferences.getBooleanPTV(PreferenceKeys.SETTINGS_HIDE_DEFAULT_VEHICLE_PROFILES)) {
            return availableProfiles
        }
        val filteredList =
                ArrayList(availableProfiles.filter { profile -> !profile.first.isDefault })
        return if (filteredList.isEmpty()) {
            availableProfiles
        } else {
            filteredList
        }
    }


    /**
     * The order matters. Default files must exist before loading, and filtering must come before
     * selection so a hidden default cannot be restored. The region is derived from the profile
     * just selected.
     */
    fun initProfiles() = synchronized(initLock) {
        checkFileVersions(PTVApplication.appInstance().getExternalFilesDir(null)?.absolutePath)
        loadProfilesFromDirectory()
        hideDefaultProfilesIfNecessary()
        initCurrentProfile()
        setCurrentRegion(getCurrentProfileSpecificRegion())
    }
    /**
     * Assigns a new list instead of mutating the old one; see availableProfiles.
     */
    fun hideDefaultProfilesIfNecessary() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences.getBooleanPTV(PreferenceKeys.SETTINGS_HIDE_DEFAULT_VEHICLE_PROFILES)) {
            availableProfiles = getFilteredProfiles().toMutableList()
        }
    }

    fun initCurrentProfile() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The default name depends on the locale: US devices fall back to the five-axle US
        // semitrailer, and all others fall back to TRUCK400.
        val defaultProfileName =
            (if (Utils.getRegionByDeviceLocale() == PTVProfileRegion.US) DefaultVehicles.USA_8_SEMITRAILER_5AXLE
            else DefaultVehicles.TRUCK400).fileName
        val lastUsedProfileName = sharedPreferences!!.getStringPTV(
            PreferenceKeys.SETTINGS_PROFILE,
            defaultProfileName
        )
        val lastProfile = availableProfiles.firstOrNull {
            it.second == lastUsedProfileName
        }
        // If the list is empty, neither branch runs and the current profile keeps its previous
        // value.
        if (lastProfile != null) {
            setCurrentProfile(lastProfile)
        } else if (availableProfiles.isNotEmpty()) {
            setCurrentProfile(availableProfiles.first())
        }
    }

    // reads a versioned profile json file; null if it is missing or cannot be parsed
    private fun readProfileJson(path: String): TemplateJson<Profile>? {
        val jsonFile = File(path)
        // With Gson versioning at 1.1, fields annotated @Since with a higher version are skipped
        // while reading.
        val gson: Gson = GsonBuilder().setVersion(1.1).create()
        if (!jsonFile.exists()) {
            return null
        }
        return try {
            val type: Type = object : TypeToken<TemplateJson<Profile>>() {}.type
            gson.fromJson(jsonFile.bufferedReader(), type)
        } catch (err: Exception) {
            Timber.e("${err.message}\n${err.printStackTrace()}")
            null
        }
    }

    /**
     * walk() also descends into subfolders, so profiles found there are loaded too, keyed by their
     * bare file name. A profile whose isValid() returns a non-empty message is logged and left
     * out.
     */
    private fun loadProfilesFromDirectory() {
        val directory = File(context.getExternalFilesDir(null), "profiles")
        val loadedProfiles = arrayListOf<Pair<Profile, String>>()
        val files = directory.walk()
        files.forEach { file ->
            if (file.isFile) {
                val profile = readProfileJson(file.absolutePath)?.data
                if (profile != null) {
                    val err = profile.isValid()
                    if (err.isEmpty()) {
                        loadedProfiles.add(Pair(profile, file.name))
                    } else {
                        Timber.e(file.name + " is invalid: " + err)
                    }
                } else {
                    Timber.e("Error reading profile from " + file.absoluteFile)
                }
            }
        }
        sortProfiles(loadedProfiles)

        // Clear and addAll keep the same list object, so holders of the reference see the new
        // contents.
        availableProfiles.clear()
        availableProfiles.addAll(loadedProfiles)
    }

    /**
     * The request URL is the stored server URL directly followed by the license key, then
     * "/vehicle-profiles?apiKey=" and the key again. Error results are delivered on the OkHttp
     * callback thread, while success and no-profile results are delivered on the main thread.
     */
    fun getVehicleProfilesFromServer(
        networkManager: NetworkManager,
        callback: (errorType: RemoteVehicleProfilesErrorType) -> Unit
    ) {
        val sharedPreferences: SharedPreferences? =
            PreferenceManager.getDefaultSharedPreferences(context)
        val licenseKey = sharedPreferences?.getStringPTV(PreferenceKeys.LICENSE_KEY)
        val licenseUrl =
            sharedPreferences?.getStringPTV(PreferenceKeys.LICENSE_SERVER_URL)

        networkManager.performGet(
            "$licenseUrl$licenseKey" + "/vehicle-profiles?apiKey=$licenseKey",
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Timber.e("${e.message}\n${e.printStackTrace()}")
                    callback(RemoteVehicleProfilesErrorType.NETWORK_ERROR)
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        when (response.code) {
                            200 -> {
                                try {
                                    val gson: Gson = GsonBuilder().create()
                                    val type: Type =
                                        object :
                                            TypeToken<VehicleProfilesResponse>() {}.type

                                    val payload: VehicleProfilesResponse? =
                                        gson.fromJson(response.body?.string(), type)
                                    val profilesList =
                                        payload?.let { parseServerProfiles(it.vehicleProfiles) }
                                    if (profilesList != null) {
                                        // Posting to the main looper makes the list mutation, the
                                        // file writes and the callback run on the main thread, not
                                        // on the network thread.
                                        Handler(Looper.getMainLooper()).post {
                                            replaceProfiles(profilesList)
                                            callback(RemoteVehicleProfilesErrorType.NO_ERROR)
                                        }
                                    }
                                } catch (err: Exception) {
                                    Timber.e("${err.message}\n${err.printStackTrace()}")
                                    callback(RemoteVehicleProfilesErrorType.JSON_ERROR)
                                }
                            }
                            // A 204 means the server has no profiles for this key, so all stored
                            // server profiles are removed.
                            204 -> {
                                Handler(Looper.getMainLooper()).post {
                                    replaceProfiles(emptyList())
                                    callback(RemoteVehicleProfilesErrorType.NO_PROFILES)
                                }
                            }
                            else -> {
                                callback(RemoteVehicleProfilesErrorType.UNKNOWN_RESPONSE_CODE)
                            }
                        }
                    } catch (err: Exception) {
                        Timber.e("${err.message}\n${err.printStackTrace()}")
                        callback(RemoteVehicleProfilesErrorType.UNKNOWN_ERROR)
                    }
                }
            })
    }

    /**
     * Each entry is decoded on its own; an unreadable or invalid entry is logged and skipped
     * without dropping the others.
     */
    fun parseServerProfiles(serverProfiles: List<VehicleProfileResponse>): List<Pair<Profile, String>> {
        val parsedProfiles: MutableList<Pair<Profile, String>> = mutableListOf()
        serverProfiles.forEachIndexed { index, it ->
            try {
                val profileWithErrors = extractAndCheckBase64Profile(it.content)
                if (profileWithErrors != null && profileWithErrors.second.isEmpty()) {
                    // File(name).name strips any directory part, and ".json" is appended when
                    // missing. Example: "fleet/truck" becomes "truck.json", and "van.json" stays
                    // unchanged.
                    val baseName = File(it.name).name
                    var filename = if (baseName.endsWith(".json")) {
                        baseName
                    } else {
                        "$baseName.json"
                    }
                    if (filename.isEmpty()) {
                        filename = "${profileWithErrors.first.displayName}.json"
                    }
                    if (filename.isEmpty()) {
                        filename = "profile$index.json"
                    }
                    parsedProfiles.add(Pair(profileWithErrors.first, filename))
                } else {
                    Timber.e("ServerProfile with index: $index has invalid fields")
                }
            } catch (err: IllegalArgumentException) {
                err.printStackTrace()
                Timber.e("Remote vehicle profile with index $index invalid")
            }
        }
        return parsedProfiles
    }

    // Removes server profiles and adds new input profiles
    fun replaceProfiles(profileList: List<Pair<Profile, String>>) {
        // If there is no external files directory, a non-empty list writes nothing, but the reload
        // below still runs.
        val directory = context.getExternalFilesDir(null)
        val profilesDirectory = File(directory, "profiles")
        if (profileList.isNotEmpty()) {
            // replace the stored server profiles with the new ones, marked as read-only
            if (directory != null) {
                removeServerProfiles(profilesDirectory)
                profileList.forEach {
                    // Marking profiles fromServer lets the next replace find and delete them.
                    // Marking them readOnly makes profileIsEditable reject them.
                    it.first.fromServer = true
                    it.first.readOnly = true
                    it.first.writeToFile(directory, it.second)
                }
            }
        } else {
            // empty server list means remove all server profiles
            removeServerProfiles(profilesDirectory)
        }
        // Recreates only the default files that are missing, then reloads from disk so the lists
        // and the current profile reflect the files now stored.
        generateDefaultProfiles(true)
        initProfiles()
    }

    /**
     * Every file is parsed to read its fromServer flag; files that cannot be parsed are kept.
     * Deletion happens after the walk, so the walk never sees a file removed during iteration.
     */
    private fun removeServerProfiles(directory: File) {
        val serverProfileNamesToDelete = mutableListOf<File>()
        if (directory.exists()) {
            val files = directory.walk()
            files.forEach { file ->
                if (file.isFile) {
                    val profile = readProfileJson(file.absolutePath)?.data
                    if (profile != null) {
                        if (profile.fromServer) {
                            serverProfileNamesToDelete.add(file)
                        }
                    }
                }
            }
            serverProfileNamesToDelete.forEach {
                it.delete()
            }
        }
    }

    /**
     * With false, the path used by checkFileVersions, defaults are written only when the folder
     * did not exist; an existing folder is left untouched. With true, each DefaultVehicles entry
     * whose file is missing is written. isDefault is what the hide-defaults filter checks.
     */
    private fun generateDefaultProfiles(createOnlyMssingProfiles: Boolean = false) {
        val directory = context.getExternalFilesDir(null)
        val profilesDirectory = File(directory, "profiles")
        if (!createOnlyMssingProfiles) {
            if (!profilesDirectory.exists()) {
                profilesDirectory.mkdirs()
            } else {
                return
            }
        }
        DefaultVehicles.values().forEach {
            val profileExists = File(profilesDirectory, it.fileName).exists()
            if (!profileExists) {
                val profile = Profile()
                profile.displayName = it.iconName
                profile.type = it.vehicleType
                profile.region = it.profileRegion
                profile.dimensions = it.vehicleDimensions
                profile.restrictions = it.vehicleRestrictions
                profile.tollProfileName = it.tollProfileName
                profile.isDefault = true
                profile.writeToFile(directory, it.fileName)
            }
        }
    }

    /**
     * Sorts by the ordinal of the vehicle type in OrderedVehicleType, then by weight descending,
     * with a missing weight counted as 0, then by display name ignoring case. Example: Truck 40000
     * kg "B" comes before Truck 7500 kg "A", and both come before any Van. Every profile's type
     * must be non-null and named like a constant of OrderedVehicleType, or valueOf throws.
     */
    fun sortProfiles(profiles: MutableList<Pair<Profile, String>>) {
        profiles.sortWith { o1, o2 ->
            val t1 = OrderedVehicleType.valueOf(o1.first.type!!.name).ordinal
            val t2 = OrderedVehicleType.valueOf(o2.first.type!!.name).ordinal

            if (t1 == t2) {
                val w1 = o1.first.dimensions?.weightInKg ?: 0.0
                val w2 = o2.first.dimensions?.weightInKg ?: 0.0
                if (w1 > w2) return@sortWith -1
                if (w1 < w2) return@sortWith 1

                val n1 = o1.first.displayName.lowercase()
                val n2 = o2.first.displayName.lowercase()
                val res = n1.compareTo(n2)
                if (res > 0) return@sortWith 1
                if (res < 0) return@sortWith -1

                return@sortWith 0
            }

            if (t1 > t2) return@sortWith 1
            return@sortWith -1
        }
    }

    /**
     * Returns "" on success or an error message. A profile that is not editable is rejected if any
     * profile of its type already exists, and this check runs before anything is written. A new
     * file name appends the pair unsorted. An existing name leaves availableProfiles unchanged,
     * updates editableProfile on a match and rewrites the file.
     */
    fun addProfile(profile: Profile, fileName: String): String {
        val profileEditable = profileIsEditable(profile)

        var addToRootProfiles = true
        availableProfiles.forEach {
            if (it.second == fileName) {
                addToRootProfiles = false
            }
            if (!profileEditable && profile.type == it.first.type) {
                return "not editable type, already exists"
            }
        }

        val directory = context.getExternalFilesDir(null)
        val profilesDirectory = File(directory, "profiles")
        if (!profilesDirectory.exists()) {
            profilesDirectory.mkdirs()
        }
        val profilePair = Pair(profile, fileName)
        if (addToRootProfiles) {
            availableProfiles.add(profilePair)
        } else {
            if (editableProfile.second == profilePair.second) {
                editableProfile = profilePair
            }
        }

        profile.writeToFile(directory, fileName)
        return ""
    }

    /**
     * Returns -1 when no pair has that file name.
     */
    private fun findIndexInAvailableProfiles(targetFileName: String): Int {
        return availableProfiles.indexOfFirst { p ->
            p.second == targetFileName
        }
    }

    /**
     * Returns -1 when the file name is not in the region list.
     */
    fun findIndexInCurrentRegionProfiles(fileName: String): Int {
        return currentRegionProfiles.indexOfFirst { p ->
            p.second == fileName
        }
    }

    /**
     * Unknown file names are logged and ignored. The file is looked up by name in the "profiles"
     * folder, and the entry is removed from the list even when delete() returns false.
     */
    fun deleteProfile(profile: Pair<Profile, String>) {
        val index = findIndexInAvailableProfiles(profile.second)
        if (index == -1) {
            Timber.e("todo: what to do now?")
            return
        }
        val currentProfileDeleted = profile.second == currentProfileFlow.value.second
        val directory = context.getExternalFilesDir(null)
        val profilesDirectory = File(directory, "profiles")
        val success = File(profilesDirectory, availableProfiles[index].second).delete()
        if (!success) {
            Timber.i("could not delete" + availableProfiles[index].first.displayName)
        }
        availableProfiles.removeAt(index)
        // The reload reselects the current profile. If the deleted profile was current, its stored
        // name no longer matches, so initCurrentProfile selects the first profile.
        initProfiles()
    }

    /**
     * A profile with no type is never editable. Otherwise it must be a Truck, Van or Bus and not
     * read-only, which rules out every profile received from the server.
     */
    fun profileIsEditable(profile: Profile): Boolean {
        val type = profile.type ?: return false
        return profileIsInGeneralEditable(type) && !profile.readOnly
    }

    fun profileIsInGeneralEditable(vehicleType: PTVVehicleType) =
        vehicleType == PTVVehicleType.Truck ||
        vehicleType == PTVVehicleType.Van ||
        vehicleType == PTVVehicleType.Bus

    /**
     * The folder is kept if its top level holds at least one ".json" file; listFiles does not
     * recurse, so JSON files only in subfolders do not count. Otherwise the whole folder is
     * deleted, including any non-JSON files, and the defaults are regenerated. Example: a folder
     * holding only "notes.txt" is wiped.
     */
    override fun checkFileVersions(externalFilesDir: String?) {
        // regenerates the default profiles if the profiles directory holds no json files
        val profilesDirectory = File(externalFilesDir, "profiles")
        if (profilesDirectory.exists()) {
            val files = profilesDirectory.listFiles()
            if (files != null && files.isNotEmpty()) {
                val jsonFiles = profilesDirectory.listFiles { it -> it.path.endsWith(".json") }
                if (jsonFiles != null && jsonFiles.isNotEmpty()) {
                    return
                }
            }
        }
        if (profilesDirectory.exists()) {
            profilesDirectory.deleteRecursively()
        }
        generateDefaultProfiles()
    }

    /**
     * Profiles with a null region are left out, since null matches neither All nor the given
     * region.
     */
    fun setCurrentRegion(region: PTVProfileRegion) {
        currentRegionProfiles.clear()
        availableProfiles.forEach {
            if (it.first.region == PTVProfileRegion.All || it.first.region == region) {
                currentRegionProfiles.add(it)
            }
        }
    }

    /**
     * Called by initProfiles after selection, so the region list follows the profile just
     * restored.
     */
    fun getCurrentProfileSpecificRegion(): PTVProfileRegion {
        // a current profile bound to a specific region decides the region
        if (currentProfileFlow.value.first.region != null &&
            currentProfileFlow.value.first.region != PTVProfileRegion.All
        ) {
            return currentProfileFlow.value.first.region!!
        }
        // otherwise the region of the device locale is used
        return Utils.getRegionByDeviceLocale()
    }

    // returns null if the profile cannot be read, else pair(profile, validation-result / "")
    fun extractAndCheckBase64Profile(base64: String): Pair<Profile, String>? {
        try {
            val gson: Gson = GsonBuilder().setVersion(1.1).create()
            // Malformed base64 makes decode throw IllegalArgumentException; the catch below then
            // returns null.
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            val type: Type = object : TypeToken<TemplateJson<Profile>>() {}.type
            val json: TemplateJson<Profile>? = gson.fromJson(String(bytes, Charsets.UTF_8), type)
            val mutableProfile = json?.data
            if (mutableProfile != null) {
                val strErrors = mutableProfile.isValid()
                // An invalid profile is still returned together with its error text;
                // parseServerProfiles accepts it only when that text is empty.
                return Pair(mutableProfile, strErrors)
            } else {
                return null;
            }
        } catch (err: Exception) {
            err.printStackTrace()
        }
        return null
    }

    companion object {
        //should be the display order used within the app:
        enum class OrderedVehicleType { Truck, Van, Bus, Car, Taxi, Motorcycle }

        enum class RemoteVehicleProfilesErrorType { NO_ERROR, NETWORK_ERROR, JSON_ERROR, NO_PROFILES, HTTP_ERROR, UNKNOWN_RESPONSE_CODE, UNKNOWN_ERROR }

        /**
         * Gson fills these fields by name from each entry of the vehicleProfiles array. name
         * becomes the file name, and content is the base64-encoded profile JSON.
         */
        data class VehicleProfileResponse(
            val name: String = "",
            val content: String = "",
            val lastModified: String? = null
        )

        data class VehicleProfilesResponse(
            val vehicleProfiles: List<VehicleProfileResponse>
        )
    }

    /**
     * The stored guided-navigation setting picks the vehicle. "Car" uses the first Car profile and
     * falls back to the current profile when none exists. The IgnoreWeight name builds from the
     * current profile with true. Any other value builds from the current profile unchanged.
     */
    fun getVehicleForGuidedNavigation(): Vehicle {
        val navigationProfileType =
                mainViewModel.sharedPreferences.getStringPTV(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_PROFILE_TYPE)
        var vehicle =  currentProfileFlow.value.first.let { profile ->
            when (navigationProfileType) {
                "Car" ->
                    getVehicleForType(PTVVehicleType.Car) ?: profile.buildVehicle()
                GuidedNavigationFragment.GuidedProfileType.IgnoreWeight.toString() ->
                    profile.buildVehicle(true)
                else -> profile.buildVehicle()
            }
        }
        return vehicle
    }

    fun isGuidedProfileTypeCar(): Boolean {
        // Compares with the same literal "Car" that getVehicleForGuidedNavigation matches.
        return mainViewModel.sharedPreferences.getStringPTV(PreferenceKeys.SETTINGS_GUIDED_NAVIGATION_PROFILE_TYPE) == "Car"
    }
}
