/*
 * Downloads a remote configuration, decodes it and hands it to the preference reader for import.
 * performGetConfig sends a GET to a link built from the stored server URL and license key. On a
 * 200 reply it parses the JSON, Base64-decodes the configuration field, writes the text to a file
 * through saveStringToFile and passes that file to the reader. The reader's needToGoToDesc answer
 * then picks the success value sent to the callback.
 */
package com.pelvorix.navigation.app.manager

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.preference.PreferenceManager
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.PreferenceReader
import com.pelvorix.navigation.app.getStringPTV
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

class RemoteConfigManager(
    val context: Context,
    val preferenceImporter: PreferenceReader
) {
    /**
     * Outcome reported to the performGetConfig callback: the first three for failed attempts, the
     * last two after a completed import.
     */
    enum class RemoteConfigErrorType {
        NETWORK_ERROR,
        JSON_ERROR,
        NO_CONFIG,
        DESCRIPTION_NEEDED,
        NO_DESCRIPTION_NEEDED,
    }

    companion object {
        data class RemoteConfigurationResponse(
            @SerializedName("configuration")
            val configuration: String? = "",
        )
    }

    /**
     * Read once during construction, so a key saved later is only used by a new instance.
     */
    private val licenseKey: String? = getSharedPreferences()?.let { it.getStringPTV(
        PreferenceKeys.LICENSE_KEY) }

    // Server URL followed by the license key as path segment and as api key
    private val configLink = "${getSharedPreferences()?.let { it.getStringPTV(
        PreferenceKeys.LICENSE_SERVER_URL) }}$licenseKey/configuration?apiKey=$licenseKey"

    private fun getSharedPreferences(): SharedPreferences? {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }


    fun performGetConfig(networkManager: NetworkManager, callback: (RemoteConfigErrorType) -> Unit) {
        val token = "testToken"

        networkManager.performGet(configLink, token, object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                callback(RemoteConfigErrorType.NETWORK_ERROR)

            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // isSuccessful already admits any 2xx code, so the extra check narrows it: a
                    // 204 reply, for example, reports NO_CONFIG.
                    if (response.isSuccessful && response.code == 200) {

                        val gson = GsonBuilder().create()

                        val type: Type = object : TypeToken<RemoteConfigurationResponse>() {}.type
                        val configResponse = gson.fromJson<RemoteConfigurationResponse>(
                            response.body?.string(),
                            type
                        )

                        // The configuration arrives Base64 encoded
                        val configuration = String(Base64.decode(configResponse.configuration, Base64.DEFAULT))
                        // The decoded text goes to preferences_import.json in the app's external
                        // files directory, and that file is what gets imported.
                        preferenceImporter.read(
                            saveStringToFile(
                                context,
                                "preferences_import.json",
                                configuration
                            ), true
                        )

                        // Asked only after read has returned; its answer decides which success
                        // value is reported.
                        if (preferenceImporter.needToGoToDesc()) {
                            callback(RemoteConfigErrorType.DESCRIPTION_NEEDED)
                        } else {
                            callback(RemoteConfigErrorType.NO_DESCRIPTION_NEEDED)
                        }
                    } else {
                        callback(RemoteConfigErrorType.NO_CONFIG)
                    }
                } catch (e: Exception) {
                    // Exceptions from parsing, decoding or importing all land here and are
                    // reported as JSON_ERROR, even when the cause is not JSON.
                    Timber.e("${e.message}\n${e.printStackTrace()}")
                    callback(RemoteConfigErrorType.JSON_ERROR)
                }
            }
        })
    }

    /**
     * Creates the file if absent and overwrites it with the string's UTF-8 bytes; an IOException
     * is only logged and the file is still returned, so callers get a path even when writing
     * failed.
     */
    fun saveStringToFile(context: Context, fileName: String, content: String): File {
        val file = File(context.getExternalFilesDir(null), fileName)
        try {
            if (!file.exists()) {
                file.createNewFile()
            }

            FileOutputStream(file).use { outputStream ->
                outputStream.write(content.toByteArray())
            }
        } catch (e: IOException) {
            Timber.e("${e.message}\n${e.printStackTrace()}")
        }
        return file
    }
}
