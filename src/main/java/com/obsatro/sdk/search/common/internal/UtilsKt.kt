@file:JvmName("UtilsKt")

package com.obsatro.sdk.search.common.internal

import com.obsatro.sdk.logging.logger.Logger
import okhttp3.Request
import okio.Buffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal fun ianaIDToTimeZone(ianaId: String): TimeZone? {
    val timeZone = TimeZone.getTimeZone(ianaId)

    // TimeZone.getTimeZone returns GMT for IDs it does not recognise. Comparing the returned ID
    // detects that case, and null is returned instead of a silent GMT.
    if (timeZone.id != ianaId) {
        Logger.w(Utils.SEARCH_LOG_TAG) {
            "Invalid time zone IANA ID $ianaId"
        }
        return null
    }

    return timeZone
}

/**
 * Checks if a given string is a valid ISO 3166-1 alpha-3 country code.
 *
 * This function verifies whether the provided country code conforms to the
 * three-letter ISO 3166-1 alpha-3 standard. The check is case-insensitive, meaning
 * that the input string will be converted to uppercase before validation.
 *
 * @param countryCode The ISO three-letter country code to be validated.
 * @return `true` if the input string is a valid ISO 3166-1 alpha-3 country code; `false` otherwise.
 */
internal fun isISO3CountryCodeValid(countryCode: String): Boolean {
    // Maps every two-letter region to its alpha-3 form, then compares against the uppercased
    // input. For example, "deu" becomes "DEU".
    return Locale.getISOCountries().map { Locale("", it) }.map { it.isO3Country }
        .contains(countryCode.uppercase())
}

internal fun logHttpRequest(request: Request) {
    val maskedUrl = with (Utils) {
        request.url.maskSensitiveQueryParameters()
    }
    Logger.d(Utils.SEARCH_LOG_TAG) { "HTTP Method: ${request.method} URL: ${maskedUrl.toUrl()}" }

    Utils.LOGGED_HEADERS.forEach { headerName ->
        val headers = request.headers.names()
            .filter { it.equals(other = headerName, ignoreCase = true) }
            .map { it to request.headers[it] }

        headers.forEach { (name, value) ->
            Logger.d(Utils.SEARCH_LOG_TAG) { "\"$name\" Value: \"$value\"" }
        }
    }

    // Only POST bodies are logged. Other methods log just the URL and headers.
    if (request.method.equals("POST", ignoreCase = true)) {
        request.body?.run {
            val buffer = Buffer()
            // Serialises the body into a separate buffer, and the contents are read as UTF-8 text.
            writeTo(buffer)
            val bodyContent = buffer.readUtf8()
            Logger.d(Utils.SEARCH_LOG_TAG) { "HTTP POST Payload: $bodyContent" }
        }
    }
}

internal fun Date.toOfflineUTCFormat(): String {
    // Output uses slashes between year, month and day and ends in a literal Z.
    val simpleDateFormat =
        SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss'Z'") // quoting Z to avoid letter misinterpretation
    // UTC keeps the output independent of the device time zone, which the literal Z requires.
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return simpleDateFormat.format(this)
}
