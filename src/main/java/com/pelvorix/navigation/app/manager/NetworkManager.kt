package com.pelvorix.navigation.app.manager

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.pelvorix.navigation.app.BuildConfig
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import timber.log.Timber

/**
 * Carries all HTTP requests of the app itself (license, configuration, vehicle profiles, update,
 * documents, map matching and toll). Every request is asynchronous: the result arrives in the
 * given OkHttp [Callback] on a background thread. The server addresses come from the
 * preferences.
 */
class NetworkManager(private val context: Context) {

    /**
     * One HTTP header of a request.
     */
    data class Header(val key: String, val value: String)

    /**
     * One position of a map-matching track.
     */
    data class MapMatchPosition(
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double
    )

    /**
     * The body of a map-matching request: the track positions in driving order.
     */
    data class MapMatchRoute(@SerializedName("positions") val positions: List<MapMatchPosition>)

    /**
     * The body sent by [sendUsageInformation].
     */
    private data class UsageInformation(
        @SerializedName("dailyKilometers") val dailyKilometers: Double,
        @SerializedName("totalKilometers") val totalKilometers: Double,
        @SerializedName("timestamp") val timestamp: Long
    )

    private lateinit var mainViewModel: MainViewModel

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    fun setViewModel(viewModel: MainViewModel) {
        mainViewModel = viewModel
    }

    /**
     * Address of the version file checked for app and document updates.
     */
    val updateCheckURL: String
        get() = preferences().getStringPTV(PreferenceKeys.UPDATE_CHECK_URL)

    /**
     * Address of the app update file: the download base address followed by the file name the
     * version file named last.
     */
    fun getUpdateDownloadURL(): String =
        preferences().getStringPTV(PreferenceKeys.UPDATE_DOWNLOAD_BASE_URL) +
                preferences().getStringPTV(PreferenceKeys.UPDATE_FILENAME_ON_SERVER)

    /**
     * Base address of the license server; the license key and the further path are appended to
     * it.
     */
    fun getLicenseServerURL(): String = preferences().getStringPTV(PreferenceKeys.LICENSE_SERVER_URL)

    fun performGet(url: String, callback: Callback): Call = enqueue(Request.Builder().url(url).get(), callback)

    /**
     * Like [performGet]; the request carries tag, so it can be told apart in logs and in the
     * callback (call.request().tag()).
     */
    fun performGet(url: String, tag: String, callback: Callback): Call =
        enqueue(Request.Builder().url(url).tag(tag).get(), callback)

    fun performPost(url: String, jsonBody: String, callback: Callback): Call =
        enqueue(Request.Builder().url(url).post(jsonBody.toRequestBody(JSON)), callback)

    fun performGetWithHeaders(url: String, headers: List<Header>, callback: Callback): Call {
        val builder = Request.Builder().url(url).get()
        headers.forEach { builder.header(it.key, it.value) }
        return enqueue(builder, callback)
    }

    /**
     * Returns null and calls nothing when the request cannot be built, for example for a
     * malformed address or header.
     */
    fun performPostWithHeaders(url: String, jsonBody: String, headers: List<Header>, callback: Callback): Call? {
        return try {
            val builder = Request.Builder().url(url).post(jsonBody.toRequestBody(JSON))
            headers.forEach { builder.header(it.key, it.value) }
            enqueue(builder, callback)
        } catch (e: IllegalArgumentException) {
            Timber.e("performPostWithHeaders: invalid request for $url: ${e.message}")
            null
        }
    }

    /**
     * Stores the driven kilometres and reports them, with the time of the last daily reset, to
     * the license server for the current license key and installation. Nothing is sent without
     * a license key. Failures are only logged; the counters stay stored and go with the next
     * report.
     */
    fun sendUsageInformation() {
        if (!::mainViewModel.isInitialized) return
        val licenseManager = mainViewModel.licenseManager
        licenseManager.finishAccumulatingDistances()
        val licenseKey = licenseManager.getLicenseKey()
        if (licenseKey.isBlank()) return

        val usage = UsageInformation(
            dailyKilometers = licenseManager.accumulatedDailyDistance,
            totalKilometers = licenseManager.accumulatedTotalDistance,
            timestamp = licenseManager.getCurrentTimeStampFromPreferences()
        )
        val url = "${getLicenseServerURL()}$licenseKey/${licenseManager.getInstallationId()}/usage" +
                "?apiKey=$licenseKey&version=${BuildConfig.VERSION_NAME}"
        try {
            performPost(url, Gson().toJson(usage), object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Timber.e("sendUsageInformation failed: ${e.message}")
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        if (!it.isSuccessful) Timber.e("sendUsageInformation: server answered ${it.code}")
                    }
                }
            })
        } catch (e: IllegalArgumentException) {
            Timber.e("sendUsageInformation: invalid license server address: ${e.message}")
        }
    }

    private fun enqueue(builder: Request.Builder, callback: Callback): Call {
        val call = client.newCall(builder.build())
        call.enqueue(callback)
        return call
    }

    private fun preferences() = PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        private const val TIMEOUT_SECONDS = 30L
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
