/*
 * Manages the app's license: it stores the license key and a per-installation ID, checks them
 * against a license server, and decides when a failed check should block use. A coroutine loop
 * started by startLicenseCheckLoop calls timeToCheckLicense on each tick and, when a check is due,
 * calls checkLicense on the UI thread. checkLicense sends the key and installation ID through the
 * view model's network manager, and its callback turns the HTTP result into a LicenseErrorType,
 * stores success and fail timestamps, and passes the result to a success or failure callback. A
 * failed check can still pass if the key succeeded earlier on the same day or during a grace
 * window after midnight. The class also adds up kilometres driven per day and in total, and writes
 * them to shared preferences.
 */
package com.pelvorix.navigation.app.manager

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.PreferenceKeys.FETCH_REMOTE_CONFIG
import com.pelvorix.navigation.app.PreferenceKeys.LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_FAIL
import com.pelvorix.navigation.app.PreferenceKeys.LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_SUCCESS
import com.pelvorix.navigation.app.PreferenceKeys.LICENSE_CHECK_GRACE_INTERVAL
import com.pelvorix.navigation.app.PreferenceKeys.LICENSE_CHECK_GRACE_MAXCOUNT
import com.pelvorix.navigation.app.PreferenceKeys.LICENSE_CHECK_INTERVAL
import com.pelvorix.navigation.app.PreferenceKeys.LICENSE_KEY
import com.pelvorix.navigation.app.PreferenceKeys.LICENSE_KEY_DESCRIPTION
import com.pelvorix.navigation.app.PreferenceKeys.LICENSE_LOOP_INTERVAL
import com.pelvorix.navigation.app.PreferenceKeys.UNIQUE_INSTALLATION_ID
import com.pelvorix.navigation.app.PreferenceKeys.USAGE_ACCUMULATED_DAILY_KM
import com.pelvorix.navigation.app.PreferenceKeys.USAGE_ACCUMULATED_TOTAL_KM
import com.pelvorix.navigation.app.PreferenceKeys.USAGE_TIMESTAMP
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.ToastUtils
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.activity.MainActivity
import com.pelvorix.navigation.app.fragment.LicenseErrorFragment
import com.pelvorix.navigation.app.fragment.LicenseFragment
import com.pelvorix.navigation.app.getIntPTV
import com.pelvorix.navigation.app.getLongPTV
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.putBooleanPTV
import com.pelvorix.navigation.app.putLongPTV
import com.pelvorix.navigation.app.putStringPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.sdk.location.GeoLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.threeten.bp.ZonedDateTime
import timber.log.Timber
import java.io.IOException
import java.net.URLEncoder
import java.util.UUID

/**
 * One instance holds all license state in memory. setViewModel must run before any method that
 * uses mainViewModel, such as checkLicense, logOut, or a day change in doAccumulateDistances;
 * otherwise the lateinit access throws.
 */
class LicenseManager (val context : Context) {
    companion object
    {
        // Gson target for the body of a 403 response. parseErrorLicenseResponse reads only the
        // errorCode of each entry in causes; description, traceId and errorId are parsed but not
        // read there.
        data class LicenseErrorResponse(
            @SerializedName("description") var description: String? = null,
            @SerializedName("errorCode") var errorCode: String? = null,
            @SerializedName("traceId") var traceId: String? = null,
            @SerializedName("errorId") var errorId: String? = null,
            @SerializedName("causes") var causes: ArrayList<LicenseErrorCause>? = null
        )

        // A single cause inside LicenseErrorResponse; its errorCode is compared to a fixed code
        // string to detect a blocked device.
        data class LicenseErrorCause(
            @SerializedName("description") var description: String? = null,
            @SerializedName("errorCode") var errorCode: String? = null
        )
        // Gson target for a successful token response. time must be in a format that
        // ZonedDateTime.parse accepts (ISO-8601 with zone or offset), or the success parse fails.
        // deviceDescription is saved as the key description.
        data class LicenseTokenResponse(
            @SerializedName("text") val text: String = "",
            @SerializedName("time") val time: String = "",
            @SerializedName("deviceDescription") val deviceDescription: String = "",
        )
    }

    // ==================== member variables ====================
    private var licenseLoopInterval : Long = PreferenceKeys.LICENSE_LOOP_INTERVAL.defaultOrValue as Long
    /**
     * Compared against differences of millisecond timestamps in timeToCheckLicense, so it is in
     * milliseconds, like licenseLoopInterval, which is passed to delay. All four settings start at
     * their preference defaults and init replaces them with the stored values.
     */
    private var licenseCheckInterval : Long = PreferenceKeys.LICENSE_CHECK_INTERVAL.defaultOrValue as Long
    /**
     * Number of grace steps used in isInGracePeriod; each step adds licenseCheckGraceInterval
     * milliseconds to the grace window after midnight.
     */
    private var licenseCheckGraceCounterMax : Int = PreferenceKeys.LICENSE_CHECK_GRACE_MAXCOUNT.defaultOrValue as Int
    private var licenseCheckGraceInterval : Long = PreferenceKeys.LICENSE_CHECK_GRACE_INTERVAL.defaultOrValue as Long

    /**
     * Random UUID created once and kept in preferences. It is a path segment in every license URL,
     * so the server sees a stable ID per installation until the app data is cleared.
     */
    private var installationID : String = ""
    /**
     * Both fail and success times are also persisted. The offline fallback in checkLicense reads
     * them back from prefs, not from these fields, and compares them.
     */
    private var deviceTimestampLastSuccess : Long = PreferenceKeys.LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_SUCCESS.defaultOrValue as Long
    private var deviceTimestampLastFail : Long = PreferenceKeys.LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_FAIL.defaultOrValue as Long
    /**
     * Set from the server's time field on each successful parse. In the shown code it is only
     * written, never read.
     */
    private var serverTimestampLastSuccess : Long = 0
    /**
     * Zero until the first check, so the first interval comparison in timeToCheckLicense sees a
     * very large gap and reports a check as due.
     */
    private var deviceTimestampLastCheck : Long = 0
    /**
     * Incremented by timeToCheckLicense on every tick that falls inside the grace window, and
     * reset to 0 on a successful check.
     */
    private var graceCounter : Int = 0

    /**
     * Together with gpsTImestampLastLocation, feeds deviceTimestamp. It is the wall-clock time
     * when the last location arrived, and the GPS field is that location's own time.
     */
    private var deviceTimestampLastLocation : Long = 0
    private var gpsTImestampLastLocation : Long = 0

    /**
     * Non-null while the loop runs; startLicenseCheckLoop uses it to avoid starting a second loop.
     */
    private var licenseCheckJob : Job? = null
    /**
     * Guards against overlapping requests. It is set before the request and cleared at the start
     * of both onFailure and onResponse.
     */
    private var licenseCheckInProgress : Boolean = false
    /**
     * Last successfully parsed token body; it stays null until a 200 response parses.
     */
    private var licenseTokenResponse : LicenseTokenResponse? = null

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    lateinit var mainViewModel: MainViewModel

    /**
     * Result of the most recent server reply or network failure. Its start value makes
     * timeToCheckLicense report a check as due, and logOut sets it back to that value.
     */
    var errorLastCheck : LicenseErrorType = LicenseErrorType.LICENSE_NOT_CHECKED_YET
        private set

    private var dataPrivacyStatementPdfByteArray: ByteArray? = null
    private var dataPrivacyStatementLoaded = ""
    private var imprintLoaded = ""
    private var imprintText: String? = null
    // ==================== setters ====================
    fun setViewModel(viewModel: MainViewModel){
        // Must be called before checkLicense, logOut or usage reporting, because they go through
        // mainViewModel's network and update managers.
        mainViewModel = viewModel;
    }

    // =============================================================================================
    enum class LicenseErrorType {
        /**
         * Each ordinal is shown to users as a three-digit code by getErrorText, so reordering or
         * inserting values changes the codes users see.
         */
        NO_ERROR,
        NO_INTERNET,
        SERVER_NOT_REACHABLE,
        SERVER_ERROR,
        /**
         * Produced for HTTP 401. A failure of this kind sends the user to the login screen.
         */
        LICENSE_UNKNOWN,
        LICENSE_EXPIRED,
        /**
         * Produced for HTTP 403 when no cause reports a blocked device. It also becomes the result
         * when the error body cannot be read.
         */
        LICENSE_OCCUPIED,
        LICENSE_BLOCKED,
        /**
         * Start state. hasLicenseError treats it as an error, and timeToCheckLicense treats it as
         * a check being due.
         */
        LICENSE_NOT_CHECKED_YET
    }

    init {
        // Reads the stored ID and interval settings. getStringPTV and the related helpers take the
        // key objects from PreferenceKeys.
        installationID = prefs.getStringPTV(UNIQUE_INSTALLATION_ID)
        licenseLoopInterval = prefs.getLongPTV(LICENSE_LOOP_INTERVAL)
        licenseCheckInterval = prefs.getLongPTV(LICENSE_CHECK_INTERVAL)
        licenseCheckGraceCounterMax = prefs.getIntPTV(LICENSE_CHECK_GRACE_MAXCOUNT)
        licenseCheckGraceInterval = prefs.getLongPTV(LICENSE_CHECK_GRACE_INTERVAL)
        deviceTimestampLastSuccess = prefs.getLongPTV(LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_SUCCESS)
        deviceTimestampLastFail = prefs.getLongPTV(LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_FAIL)
        deviceTimestampLastCheck = 0

        // The first run, or cleared preferences, leaves the stored ID blank; a new UUID is then
        // generated and saved with apply, so later instances reuse it.
        if (installationID.isBlank())
        {
            installationID = UUID.randomUUID().toString()
            prefs.edit().putStringPTV(UNIQUE_INSTALLATION_ID, installationID).apply()
        }
    }

    fun getInstallationId(): String {
        return installationID
    }

    fun hasLicenseKey(): Boolean
    {
        // True only for a non-empty stored key. checkLicense itself swaps a blank key for the
        // preference default, so a check can still run without a key.
        return getLicenseKey().length > 0
    }

    /**
     * Ends the current session. It stops navigation, clears the key, resets restriction state and
     * all check timestamps, and returns to LICENSE_NOT_CHECKED_YET, so the next loop tick checks
     * again.
     */
    fun logOut(){
        // Needs currentActivity to be a MainActivity, because this is a hard cast.
        val mainActivity : MainActivity = PTVApplication.appInstance().currentActivity as MainActivity
        mainActivity.stopNavigation()
        changeLicenseKey("")
        mainViewModel.resetRestrictionLicense()

        deviceTimestampLastCheck = 0
        deviceTimestampLastSuccess = 0
        deviceTimestampLastFail = 0
        serverTimestampLastSuccess = 0
        errorLastCheck = LicenseErrorType.LICENSE_NOT_CHECKED_YET

        // commit writes synchronously, so the zeroed timestamps are already stored before a later
        // check's offline fallback reads them back from prefs.
        prefs.edit().putLongPTV(LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_SUCCESS, deviceTimestampLastSuccess).commit()
        prefs.edit().putLongPTV(LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_FAIL, deviceTimestampLastFail).commit()
    }

    /**
     * Returns true only when the body parses and its time field can be read as a zoned date-time.
     * A missing body, malformed JSON, a null result (data!! throws) or an unparseable time all
     * reach the catch and return false, which onResponse turns into SERVER_ERROR.
     */
    private fun parseSuccessLicenseResponse(response : Response) : Boolean
    {
        // The body can be read only once, so this method must be the only code that reads it.
        val responseBodyString = response.body?.string()

        var jsonParsingException : Exception? = null
        try {
            val gson = GsonBuilder().create()
            val data : LicenseTokenResponse? = gson.fromJson(responseBodyString, object: TypeToken<LicenseTokenResponse>() {}.type)
            licenseTokenResponse = data

            // Converts the server's zoned time to epoch milliseconds. A parse failure here leaves
            // licenseTokenResponse already set, even though the method returns false.
            serverTimestampLastSuccess = ZonedDateTime.parse(data!!.time).toInstant().toEpochMilli()

            return true
        }
        catch (ex : Exception)
        {
            jsonParsingException = ex
            val exceptionMsg = jsonParsingException.message
            jsonParsingException.printStackTrace()
            Timber.e("$exceptionMsg\n${Unit}")
        }

        return false
    }

    /**
     * Maps a 403 body to BLOCKED if any cause has the blocked-device error code, and to OCCUPIED
     * in every other case. For example, causes [{errorCode:"X"},
     * {errorCode:"NAVIGATOR_DEVICE_IS_BLOCKED"}] returns LICENSE_BLOCKED, while an empty or absent
     * causes list returns LICENSE_OCCUPIED.
     */
    private fun parseErrorLicenseResponse(response : Response) : LicenseErrorType
    {
        val responseBodyString = response.body?.string()

        var jsonParsingException : IOException? = null
        try {
            val gson = GsonBuilder().create()
            val data : LicenseErrorResponse? = gson.fromJson(responseBodyString, object: TypeToken<LicenseErrorResponse>() {}.type)
            if (data != null)
            {
                data.causes?.let{
                    if (it.size > 0)
                    {
                        for (cause in data.causes!!)
                        {
                            if (cause.errorCode.equals("NAVIGATOR_DEVICE_IS_BLOCKED")) {
                                return LicenseErrorType.LICENSE_BLOCKED
                            }
                        }
                    }
                }
            }
            return LicenseErrorType.LICENSE_OCCUPIED
        }
        catch (ex : IOException)
        {
            jsonParsingException = ex
            val exceptionMsg = jsonParsingException.message
            jsonParsingException.printStackTrace()
            Timber.e("$exceptionMsg\n${Unit}")
        }

        return LicenseErrorType.LICENSE_OCCUPIED
    }

    /**
     * Stores the key and sets FETCH_REMOTE_CONFIG in a single edit, so every key change, including
     * the empty key set by logOut, also asks for the remote config to be fetched.
     */
    fun changeLicenseKey(licenseKey: String)
    {
        val sharedPref : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPref.edit {
            putBooleanPTV(FETCH_REMOTE_CONFIG, true)
            putStringPTV(LICENSE_KEY, licenseKey)
        }
    }

    fun getLicenseKey(): String
    {
        val sharedPref : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPref.getStringPTV(LICENSE_KEY, "")
    }

    fun getLicenseKeyDescription(): String
    {
        val sharedPref : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPref.getStringPTV(LICENSE_KEY_DESCRIPTION, "")
    }

    /**
     * A null description is stored as an empty string, so getLicenseKeyDescription never returns
     * null.
     */
    fun setLicenseKeyDescription(description: String?)
    {
        val sharedPref : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        sharedPref.edit().putStringPTV(LICENSE_KEY_DESCRIPTION, description ?: "").apply()
    }

    /**
     * Keys longer than 16 characters keep their first and last 8 characters and replace the middle
     * with asterisks, one per hidden character. For example, a 20-character key becomes 8
     * characters, 4 asterisks and 8 characters, still 20 long. Keys of 16 characters or fewer are
     * returned unchanged.
     */
    fun getMaskedLicenseKey(): String
    {
        val sharedPref : SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        var licenseKey = sharedPref.getStringPTV(LICENSE_KEY, "")
        val length = licenseKey.length
        if (length > 16) {
            val first8 = licenseKey.substring(0, 8)
            val asterisks = "*".repeat(length - 16)
            val last8 = licenseKey.substring(length - 8, length)
            licenseKey = "$first8$asterisks$last8"
        }
        return licenseKey
    }

    fun getErrorText(errorType : LicenseErrorType, extendedMessage : Boolean) : CharSequence
    {
        // Starts with the general error label and the zero-padded ordinal. LICENSE_OCCUPIED
        // (ordinal 6) gives "... 006 - " followed by its message.
        var errorMessage = "${context.getString(R.string.general_error)} ${errorType.ordinal.toString().padStart(3, '0')} - "

        when (errorType) {
            LicenseErrorType.NO_ERROR ->                errorMessage += context.getString(R.string.dlg_license_error_no_error)
            LicenseErrorType.NO_INTERNET ->             errorMessage += context.getString(R.string.dlg_license_error_no_internet)
            LicenseErrorType.SERVER_NOT_REACHABLE ->    errorMessage += context.getString(R.string.dlg_license_error_server_not_reachable)
            LicenseErrorType.SERVER_ERROR ->            errorMessage += context.getString(R.string.dlg_license_error_server)
            LicenseErrorType.LICENSE_UNKNOWN ->         errorMessage += context.getString(R.string.dlg_license_error_unknown_license)
            LicenseErrorType.LICENSE_EXPIRED ->         errorMessage += context.getString(R.string.dlg_license_error_expired_license)
            LicenseErrorType.LICENSE_OCCUPIED ->        errorMessage += context.getString(R.string.dlg_license_error_no_more_licenses)
            LicenseErrorType.LICENSE_BLOCKED ->         errorMessage += context.getString(R.string.dlg_license_error_blocked)
            LicenseErrorType.LICENSE_NOT_CHECKED_YET -> errorMessage += context.getString(R.string.dlg_license_error_not_checked_yet)
        }

        // Only errors about the key itself get the key appended. The masked key is shown, or a
        // no-key text when none is stored.
        if (extendedMessage)
        {
            when (errorType) {
                LicenseErrorType.LICENSE_UNKNOWN,
                LicenseErrorType.LICENSE_EXPIRED,
                LicenseErrorType.LICENSE_OCCUPIED,
                LicenseErrorType.LICENSE_BLOCKED -> {
                    errorMessage += "\n\n"
                    errorMessage += context.getString(R.string.settings_information_license_key)
                    errorMessage += ":\n"
                    errorMessage += if (getMaskedLicenseKey().isEmpty()) context.getString(R.string.settings_information_license_no_key) else getMaskedLicenseKey()
                }
                else -> {}
            }
        }

        return errorMessage;
    }

    fun startLicenseCheckLoop()
    {
        // Calling this more than once is harmless: a second loop is only created after
        // stopLicenseCheckLoop has cleared the job.
        if (licenseCheckJob == null) licenseCheckJob = licenseCheckJob(licenseLoopInterval)
    }

    fun stopLicenseCheckLoop()
    {
        // Clearing the reference lets a later startLicenseCheckLoop start a fresh loop.
        licenseCheckJob?.let {
            it.cancel()
            licenseCheckJob = null
        }
    }

    /**
     * Each call creates a new Main-dispatcher scope. Cancelling the returned job stops the loop at
     * its next delay.
     */
    private fun licenseCheckJob(timeInterval: Long) = CoroutineScope(Dispatchers.Main).launch {
        while (isActive) {
            if (timeToCheckLicense())
            {
                // If no activity is current, the tick skips the check without updating
                // deviceTimestampLastCheck, so the next tick will find a check still due.
                val mainActivity : MainActivity? = PTVApplication.appInstance().currentActivity
                mainActivity?.runOnUiThread {
                    checkLicense()
                }
            }
            delay(timeInterval)
        }
    }

    /**
     * A check is due when none has run yet, when more than licenseCheckInterval has passed since
     * the last one, or when the clock is in the grace window. Calling it also increments
     * graceCounter on every tick inside the window, so it is not a pure query.
     */
    private fun timeToCheckLicense() : Boolean
    {
        val lastCheck = deviceTimestampLastCheck
        val currentTimeStamp = deviceTimestamp
        val notCheckedYet = errorLastCheck == LicenseErrorType.LICENSE_NOT_CHECKED_YET
        // abs also makes a check due when the clock has moved backwards by more than the interval,
        // for example after a time correction.
        val timeForCheck = Math.abs(currentTimeStamp - lastCheck) > licenseCheckInterval
        val inGracePeriod = isInGracePeriod()

        if (inGracePeriod)
        {
            graceCounter++
        }

        val ret = notCheckedYet || timeForCheck || inGracePeriod
        return ret
    }

    // local pre-check: key must be non-blank, at most 128 characters and valid Base64
    fun preCheckLicense(key: String?) : Boolean{
        // count() is only reached for non-blank keys, because the && stops evaluation first.
        // Base64.decode throws IllegalArgumentException on invalid input, which the catch turns
        // into false.
        val valid = !key.isNullOrBlank() && key.count() <= 128
        return if(valid) {
            try {
                Base64.decode(key, Base64.DEFAULT)
                true
            }catch (e: Exception){
                Timber.e("Failed to decode license key: $e")
                false
            }
        }else
            false
    }

    /**
     * Returns true when a request was started and false when one is already running; that case
     * calls no callback at all. The results arrive later through successCallback or failCallback.
     * checkUpdate also triggers an app update check on every call, even when the license request
     * is skipped.
     */
    fun checkLicense(licKey: String = getLicenseKey(), desc: String? = null, successCallback: () -> Unit = { licenseCheckSuccessful() }, failCallback: (LicenseErrorType) -> Unit = { it -> licenseCheckFailed(it) }, checkUpdate: Boolean = true) : Boolean
    {
        if(checkUpdate)
            mainViewModel.updateManager.checkForAppUpdate()

        if (!licenseCheckInProgress)
        {
            licenseCheckInProgress = true

            // A blank key is replaced by the preference default, so the URL always has a key
            // segment.
            val usedLicenseKey = if (licKey.isBlank()) LICENSE_KEY.defaultOrValue as String else licKey
            // Set before the request goes out, so the loop waits a full licenseCheckInterval even
            // if this request fails.
            deviceTimestampLastCheck= deviceTimestamp

            val licenseServerURL = mainViewModel.networkManager.getLicenseServerURL()
            // The key appears both as a path segment and as the apiKey query value. Only the
            // optional device description is URL-encoded in UTF-8.
            val url = if (desc == null) "${licenseServerURL}${usedLicenseKey}/${getInstallationId()}/token?apiKey=$usedLicenseKey&version=1.6.73"
                      else "${licenseServerURL}${usedLicenseKey}/${getInstallationId()}/token?apiKey=$usedLicenseKey&version=1.6.73&deviceDescription=${URLEncoder.encode(desc, "UTF-8")}"
            // Taken before the request. The same-day comparisons in both callbacks use this time,
            // not the time the reply arrives.
            val currentTimeStamp = deviceTimestamp

            mainViewModel.networkManager.performGet(url, "testToken", object : Callback {
                // A transport failure still counts as success if the stored last success is newer
                // than the stored last fail and falls on the same day as currentTimeStamp. For
                // example, a success at 08:00 and a fail the day before, with the request at
                // 14:00, calls successCallback.
                override fun onFailure(call: Call, e: IOException) {
                    licenseCheckInProgress = false
                    errorLastCheck = LicenseErrorType.NO_INTERNET

                    val lastSuccess = prefs.getLongPTV(LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_SUCCESS)
                    val lastFail = prefs.getLongPTV(LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_FAIL)

                    val lastSuccessTodayfailLater = lastSuccess > lastFail && Utils.isSameDay(currentTimeStamp, lastSuccess)

                    when   (lastSuccessTodayfailLater) {
                        true -> successCallback()
                        false -> failCallback(LicenseErrorType.NO_INTERNET)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    licenseCheckInProgress = false

                    // A 200 with a readable body is NO_ERROR. Any other 2xx code, or a 200 whose
                    // body cannot be parsed, is SERVER_ERROR.
                    errorLastCheck = if (response.isSuccessful)
                    {
                        if (response.code == 200)
                        {
                            if (parseSuccessLicenseResponse(response))
                            {
                                setLicenseKeyDescription(licenseTokenResponse?.deviceDescription)
                                graceCounter = 0
                                // Updates both the field and the stored value, because the offline
                                // fallback reads the stored one.
                                deviceTimestampLastSuccess = deviceTimestamp
                                prefs.edit().putLongPTV(LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_SUCCESS, deviceTimestampLastSuccess).apply()
                                LicenseErrorType.NO_ERROR
                            }
                            else
                                LicenseErrorType.SERVER_ERROR
                        }
                        else LicenseErrorType.SERVER_ERROR
                    }
                    else
                    {
                        // Only 403 reads the body for details. Codes not listed here, such as 502,
                        // map to SERVER_ERROR.
                        when (response.code) {
                            401  -> LicenseErrorType.LICENSE_UNKNOWN
                            500  -> LicenseErrorType.SERVER_ERROR
                            403  -> parseErrorLicenseResponse(response)
                            404  -> LicenseErrorType.SERVER_NOT_REACHABLE
                            else -> LicenseErrorType.SERVER_ERROR
                        }
                    }

                    // Usage is reported only when the server gave a definite answer about the
                    // license, not after server or transport errors.
                    if (errorLastCheck == LicenseErrorType.NO_ERROR ||
                        errorLastCheck == LicenseErrorType.LICENSE_EXPIRED ||
                        errorLastCheck == LicenseErrorType.LICENSE_OCCUPIED ||
                        errorLastCheck == LicenseErrorType.LICENSE_BLOCKED  ||
                        errorLastCheck == LicenseErrorType.LICENSE_UNKNOWN)
                    {
                        GlobalScope.launch {
                            mainViewModel.networkManager.sendUsageInformation()
                        }
                    }

                    // A definite rejection stops navigation and records a fail time. Because
                    // lastFail is then newer than lastSuccess, the same-day fallback denies access
                    // for the rest of that day.
                    if (errorLastCheck == LicenseErrorType.LICENSE_EXPIRED  ||
                        errorLastCheck == LicenseErrorType.LICENSE_OCCUPIED ||
                        errorLastCheck == LicenseErrorType.LICENSE_BLOCKED  ||
                        errorLastCheck == LicenseErrorType.LICENSE_UNKNOWN)
                    {
                        val mainActivity : MainActivity? = PTVApplication.appInstance().currentActivity as? MainActivity
                        mainActivity?.stopNavigation()

                        deviceTimestampLastFail = deviceTimestamp
                        if (errorLastCheck == LicenseErrorType.LICENSE_OCCUPIED) Utils.writeLogEntry("license occupied")
                        prefs.edit().putLongPTV(LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_FAIL, deviceTimestampLastFail).apply()
                    }

                    // NO_ERROR succeeds directly. Server-side and reachability errors get the same
                    // same-day fallback as onFailure. Definite rejections always fail.
                    when (errorLastCheck) {
                        LicenseErrorType.NO_ERROR ->                successCallback()
                        LicenseErrorType.NO_INTERNET,
                        LicenseErrorType.SERVER_ERROR,
                        LicenseErrorType.SERVER_NOT_REACHABLE,
                        LicenseErrorType.LICENSE_NOT_CHECKED_YET -> {
                            val lastSuccess = prefs.getLongPTV(LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_SUCCESS)
                            val lastFail = prefs.getLongPTV(LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_FAIL)

                            val lastSuccessTodayfailLater = lastSuccess > lastFail && Utils.isSameDay(currentTimeStamp, lastSuccess)

                            when   (lastSuccessTodayfailLater) {
                                true -> successCallback()
                                false -> failCallback(errorLastCheck)
                            }
                        }
                        else ->                                     failCallback(errorLastCheck)
                    }
                }
            })

            return true
        }

        return false;
    }

    /**
     * Default success callback. It posts to the UI thread and offers to resume navigation if the
     * current activity supports it.
     */
    internal fun licenseCheckSuccessful()
    {
        PTVApplication.appInstance().currentActivity?.runOnUiThread {
            PTVApplication.appInstance().currentActivity?.attemptShowResumeNavigationDialog()
        }
    }

    /**
     * Stores the key only after a check, then shows a toast confirming it.
     */
    fun intentLicenseCheckSuccessful(licenseKey: String)
    {
        changeLicenseKey(licenseKey)
        PTVApplication.appInstance().currentActivity?.let{ mainActivity ->
            mainActivity.runOnUiThread {
                ToastUtils.show(R.string.intent_set_license_key_successful)
            }
        }
    }

    /**
     * OCCUPIED and BLOCKED are handled like success here, so the key is still stored. Only
     * unknown, expired, network, server and not-checked results show a failure toast and leave the
     * key unchanged.
     */
    fun intentLicenseCheckFailed(errorType : LicenseErrorType, licenseKey: String)
    {
        if (errorType != LicenseErrorType.NO_ERROR &&
            errorType != LicenseErrorType.LICENSE_OCCUPIED &&
            errorType != LicenseErrorType.LICENSE_BLOCKED)
        {
            PTVApplication.appInstance().currentActivity?.let{ mainActivity ->
                mainActivity.runOnUiThread {
                    ToastUtils.show("${PTVApplication.context().getString(R.string.intent_set_license_key_failed)} Error: $errorType")
                }
            }
        }
        else
        {
            intentLicenseCheckSuccessful(licenseKey)
        }
    }

    /**
     * Key-level errors always block, and LICENSE_NOT_CHECKED_YET always blocks. Network and server
     * errors block only if the last success was not today and the clock is outside the grace
     * window. For example, NO_INTERNET with a success earlier today returns false.
     */
    fun hasLicenseError(errorType : LicenseErrorType) : Boolean
    {
        if (errorType == LicenseErrorType.NO_ERROR) return false
        if (errorType == LicenseErrorType.LICENSE_NOT_CHECKED_YET) return true

        // For a network or server error, this term is true exactly when the last success was on
        // another calendar day than now.
        var error = (errorType == LicenseErrorType.LICENSE_OCCUPIED ||
                errorType == LicenseErrorType.LICENSE_BLOCKED  ||
                errorType == LicenseErrorType.LICENSE_EXPIRED  ||
                errorType == LicenseErrorType.LICENSE_UNKNOWN  ||
                !Utils.isSameDay(deviceTimestampLastSuccess, deviceTimestamp))

        if (errorType == LicenseErrorType.NO_INTERNET ||
            errorType == LicenseErrorType.SERVER_NOT_REACHABLE ||
            errorType == LicenseErrorType.SERVER_ERROR)
        {
            error = error && !isInGracePeriod()
        }

        return error
    }

    /**
     * Default failure callback. It does nothing unless hasLicenseError says the error blocks use.
     * Expired or unknown keys go to the login child. Other blocking errors go to the error child:
     * a LicenseErrorFragment that is already visible is updated through loginFailed instead of
     * being replaced.
     */
    fun licenseCheckFailed(errorType: LicenseErrorType)
    {
        PTVApplication.appInstance().currentActivity?.runOnUiThread {
            val error = hasLicenseError(errorType)
            val mainActivity: MainActivity? = PTVApplication.appInstance().currentActivity
            val licenseFragment : LicenseFragment? = mainActivity?.getLicenseFragment()

            if (error)
            {
                if (mainActivity != null && licenseFragment != null) {
                    if (errorType == LicenseErrorType.LICENSE_EXPIRED ||
                        errorType == LicenseErrorType.LICENSE_UNKNOWN)
                    {
                        mainActivity.showLicenseFragment(LicenseFragment.LicenseChild.LOGIN)
                    }
                    else {
                        when (val visibleFragment = licenseFragment.visibleFragment) {
                            is LicenseErrorFragment -> visibleFragment.loginFailed(errorType)
                            else -> licenseFragment.showChildFragment(LicenseFragment.LicenseChild.LICENSE_ERROR)
                        }
                        // The child can be switched while the license fragment is hidden; it is
                        // shown afterwards only if it is not already visible.
                        if (!licenseFragment.isVisible) mainActivity.showLicenseFragment()
                    }
                }
                else
                    Timber.e("Error: LicenseManager.licenseCheckFailed: LicenseFragment is null, mainActivity: $mainActivity")
            }
        }
    }

    /**
     * True only when the last success was yesterday and now lies between today's midnight and
     * midnight plus graceInterval. A success from two days ago never qualifies, however short the
     * time since midnight.
     */
    private fun isInGracePeriod() : Boolean
    {
        val yesterday = Utils.isYesterday(deviceTimestampLastSuccess, deviceTimestamp)

        val graceCounterUsed = Math.max(graceCounter, licenseCheckGraceCounterMax)
        // The window length is graceCounterUsed multiplied by licenseCheckGraceInterval. For
        // example, 3 × 3,600,000 ms gives a window from midnight to 03:00.
        val graceInterval = graceCounterUsed.toLong() * (licenseCheckGraceInterval)

        val currentTimeStamp = deviceTimestamp
        val todayMidnightInMillis = Utils.getTodayMidnightInMillis(currentTimeStamp)

        val ret = yesterday && (currentTimeStamp >= todayMidnightInMillis) && (currentTimeStamp <= (todayMidnightInMillis + graceInterval))

        return ret
    }

// =============================================================================================
    val deviceTimestamp : Long
        get() {
            // Uses the last GPS fix's time if a location arrived within the past 600,000 ms (10
            // minutes), and the device clock otherwise. License timing therefore follows GPS time
            // while fixes keep coming.
            val nowDeviceTimestamp = System.currentTimeMillis()
            return if (Math.abs(deviceTimestampLastLocation - nowDeviceTimestamp) < 600000)
                gpsTImestampLastLocation
            else
                nowDeviceTimestamp
        }

    /**
     * Must be called for each location so that deviceTimestamp can prefer GPS time; it records
     * both the arrival time and the fix time.
     */
    fun onLocationUpdate(location: GeoLocation) {
        deviceTimestampLastLocation = System.currentTimeMillis()
        gpsTImestampLastLocation = location.time
    }



    /**
     * Calendar day of the daily counter, kept as a location time. 0 means not yet set, and
     * doAccumulateDistances then takes the first location's time.
     */
    var dailyDistanceTimeStamp: Long = 0L
    /**
     * These totals are kept in memory only. They are loaded by initAccumulatedKilometers and
     * written back only by finishAccumulatingDistances.
     */
    var accumulatedTotalDistance: Double = 0.0
    var accumulatedDailyDistance: Double = 0.0

    /**
     * The day check runs before the distance is added, so a segment that crosses midnight counts
     * toward the new day. The days are compared using location times, not deviceTimestamp.
     */
    fun doAccumulateDistances(location: GeoLocation, lastGeoLocation: GeoLocation){
        var isSameDay = false
        // The first location after start (with no stored timestamp) begins the daily period and
        // counts as the same day.
        if (dailyDistanceTimeStamp == 0L) {
            dailyDistanceTimeStamp = location.time
            setCurrentTimeStampToPreferences(dailyDistanceTimeStamp)
            isSameDay = true
        }else{
            isSameDay = Utils.isSameDay(dailyDistanceTimeStamp, location.time)
        }
        if(!isSameDay){
                //day changed - send usage info and reset daily counter
                GlobalScope.launch {
                    mainViewModel.networkManager.sendUsageInformation()
                }
                Timber.i("Now we should do what, can happen during navigation, and then? Who needs this info?")
                // The total counter is not reset; only the daily one restarts, and the new day's
                // timestamp is stored at once.
                accumulatedDailyDistance = 0.0
                dailyDistanceTimeStamp = location.time
                setCurrentTimeStampToPreferences(dailyDistanceTimeStamp)
        }

        // Distance in kilometres between the previous and the current fix.
        val dist = lastGeoLocation.position.distanceTo(location.position).inKilometers()
        // ignore jumps of a kilometer or more between two locations
        if (dist < 1.0) {
            accumulatedTotalDistance += dist
            accumulatedDailyDistance += dist
        }
    }

    /**
     * Stored as Float, so values lose precision beyond about seven significant digits. The key is
     * a raw string; callers pass PreferenceKeys keyName values.
     */
    fun setAccumulatedKmToPreferences(key: String, km: Double){
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        val editor = sharedPref.edit()
        editor.putFloat(key, km.toFloat()).apply()
    }

    /**
     * Returns 0.0 when nothing is stored yet.
     */
    fun getAccumulatedKmFromPreferences(key: String): Double{
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        val result = sharedPref.getFloat(key, 0f).toDouble()
        return result
    }

    /**
     * Stores the start of the current daily period; getCurrentTimeStampFromPreferences reads it
     * back at startup.
     */
    fun setCurrentTimeStampToPreferences(timeStamp: Long){
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        val editor = sharedPref.edit()
        editor.putLongPTV(USAGE_TIMESTAMP, timeStamp).apply()
    }
    fun getCurrentTimeStampFromPreferences(): Long{
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        val result = sharedPref.getLongPTV(USAGE_TIMESTAMP)
        return result
    }

    /**
     * Call before the first doAccumulateDistances so that the counters continue from the stored
     * values; otherwise they start at zero and a later finishAccumulatingDistances overwrites the
     * stored totals.
     */
    fun initAccumulatedKilometers(){
        accumulatedTotalDistance = getAccumulatedKmFromPreferences(USAGE_ACCUMULATED_TOTAL_KM.keyName)
        accumulatedDailyDistance = getAccumulatedKmFromPreferences(USAGE_ACCUMULATED_DAILY_KM.keyName)
        dailyDistanceTimeStamp = getCurrentTimeStampFromPreferences()
    }


    /**
     * Writes both counters, but not the day timestamp, which doAccumulateDistances saves whenever
     * it changes.
     */
    fun finishAccumulatingDistances(){
        setAccumulatedKmToPreferences(USAGE_ACCUMULATED_TOTAL_KM.keyName,accumulatedTotalDistance)
        setAccumulatedKmToPreferences(USAGE_ACCUMULATED_DAILY_KM.keyName,accumulatedDailyDistance)
    }
}
