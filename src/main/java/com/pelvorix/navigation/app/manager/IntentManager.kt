package com.pelvorix.navigation.app.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.PlaceType
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.search.SearchCallback
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderCallback
import timber.log.Timber
import java.util.Locale

/**
 * The IntentManager class is responsible to handle intent requests. It enables
 * you to parse geolocation information from geo, google.navigation, http(s)
 * and licensekey intents as well as shared .bcr files.
 */
class IntentManager(val context: Context, val mainViewModel: MainViewModel) {

    var lastReverseGeocoderPosition: GeoPoint? = null
    var labelAdress: String? = null
    var label: String? = null
    var place: PTVPlace? = null
        private set

    val DATA = "data"

    val PARAM_NAME = "name"
    val PARAM_LATITUDE = "latitude"
    val PARAM_LONGITUDE = "longitude"
    val PARAM_LICENSE_KEY = "licenseKey"

    /**
     * Defines an action that starts a navigation to a given position.
     */
    val START_NAVIGATION = "startNavigation"

    val START_NAVIGATION_NO_OVERVIEW = "startNavigationNoOverview"

    /**
     * Defines an action that starts a navigation from a shared .bcr file.
     */
    val START_NAVIGATION_BCR = "startNavigationBCR"

    /**
     * Defines an action that handles geo, ptv and http(s) intents.
     */
    val START_NAVIGATION_GEO = "startNavigationGeo"

    val PLEASE_EXIT_APPLICATION = "pleaseExitApplication"

    val SET_LICENSE_KEY = "changeLicenseKey"

    enum class Scheme(val value: String) {
        NONE("none"), GEO("geo"), PTV("ptv"), GOOGLE_NAVIGATION("google.navigation"),
        PTV_NAVIGATION("ptv.navigation"),
        HTTP("http"), HTTPS("https"), LICENSEKEY("licensekey");

        companion object {
            /**
             * Matching is exact and case-sensitive; any other text maps to NONE.
             */
            fun fromString(scheme: String): Scheme {
                return when (scheme) {
                    GEO.value -> GEO
                    PTV.value -> PTV
                    GOOGLE_NAVIGATION.value -> GOOGLE_NAVIGATION
                    PTV_NAVIGATION.value -> PTV_NAVIGATION
                    HTTP.value -> HTTP
                    HTTPS.value -> HTTPS
                    LICENSEKEY.value -> LICENSEKEY
                    else -> NONE
                }
            }
        }
    }

    var extras: Bundle? = null
        private set

    enum class IntentErrorType {
        NO_ERROR, MISSING_PERMISSION, NO_LICENSE, NO_DATA_PRIVACY_STATEMENT_ACCEPTED
    }

    var error = IntentErrorType.NO_ERROR

    var scheme = Scheme.NONE
        private set

    private var dataSchemeSpecificPart = ""
    val dataString get() = dataSchemeSpecificPart

    val schemeString get() = scheme.value
    var dataUri = Uri.EMPTY
        private set

    var action = ""
        private set
    /**
     * True when the result arrives later through a search or reverse geocoder callback instead of
     * through place.
     */
    var waitForAsyncGeocodingResult = false
        private set

    private var searchCallback: SearchCallback? = null


    private var reverseGeocoderCallback: ReverseGeocoderCallback? = null

    /**
     * Determines the application intent. There are two kinds of intent: either
     * an intent that calls a maneuver to navigate to an address or a content
     * sharing intent that provides a .bcr file.
     *
     * @param intent the intent to evaluate; null resets the current state.
     */
    fun setIntent(intent: Intent?) {
        // Cleared on every intent so a place built from an earlier licensekey intent, or an
        // earlier sender's label, is not reused.
        place = null
        label = null
        labelAdress = null
        scheme = Scheme.NONE
        dataSchemeSpecificPart = ""
        dataUri = Uri.EMPTY
        action = ""
        extras = null
        if (intent != null) {
            intent.scheme?.run {
                scheme = Scheme.fromString(this)
                // A non-null intent scheme is read from the intent's data URI, so data is present
                // whenever this block runs.
                dataSchemeSpecificPart = intent.data!!.schemeSpecificPart!!
                dataUri = intent.data!!
            }

            if (isSchemeOk()) {
                when (scheme) {
                    Scheme.GEO, Scheme.PTV, Scheme.HTTP, Scheme.HTTPS -> action = START_NAVIGATION_GEO
                    Scheme.GOOGLE_NAVIGATION, Scheme.PTV_NAVIGATION -> action = START_NAVIGATION
                    Scheme.LICENSEKEY -> action = SET_LICENSE_KEY
                    else -> {}
                }

                extras = intent.extras

            } else if (scheme == Scheme.NONE) {
                // Any data containing ".bcr" anywhere is treated as a shared route file.
                if (dataSchemeSpecificPart.isNotEmpty() && dataSchemeSpecificPart.contains(".bcr")) {
                    action = START_NAVIGATION_BCR
                } else {
                    intent.extras?.run {
                        val uri = get(Intent.EXTRA_STREAM) as Uri?
                        uri?.run {
                            if (this.path?.isNotEmpty() == true && this.path?.contains(
                                    ".bcr"
                                ) == true
                            ) {
                                // For shared content the file is read from the EXTRA_STREAM URI,
                                // so it replaces dataUri.
                                dataUri = this
                                action = START_NAVIGATION_BCR
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives a text representation for the error type.
     *
     * @param errorType
     * @return the error text, empty if there is no error.
     */
    fun getErrorText(errorType: IntentErrorType): CharSequence {
        return when (errorType) {
            IntentErrorType.NO_ERROR -> ""
            IntentErrorType.MISSING_PERMISSION -> context.getString(R.string.dlg_intent_error_missing_permission)
            IntentErrorType.NO_LICENSE -> context.getString(R.string.dlg_intent_error_no_license)
            IntentErrorType.NO_DATA_PRIVACY_STATEMENT_ACCEPTED -> context.getString(R.string.dlg_intent_error_no_data_privacy_statement_accepted)
        }
    }

    fun getErrorActionText(errorType: IntentErrorType): String {
        return when (errorType) {
            IntentErrorType.NO_ERROR -> ""
            IntentErrorType.MISSING_PERMISSION -> context.getString(R.string.dlg_intent_error_set_permissions)
            IntentErrorType.NO_LICENSE -> context.getString(R.string.dlg_intent_error_set_license)
            IntentErrorType.NO_DATA_PRIVACY_STATEMENT_ACCEPTED -> context.getString(R.string.dlg_intent_error_accept_data_privacy_statement)
        }
    }

    /**
     * Decodes geo URIs and geo search URIs and starts the appropriate
     * geocoding. Positions are reverse geocoded, search queries are
     * geocoded asynchronously.
     *
     * @param scheme            Scheme name of the intent.
     * @param data              All parts (authority, path, query and fragment) that occur after
     *                          the scheme and before the optional fragment.
     * @param searchCallback         Used to perform an asynchronous geocoding operation that allows scheme intents
     *                          that contain "q" parameter like this:
     *
     *
     * "geo:0,0?q=1600 Amphitheatre Parkway, Mountain View, California"
     * @param reverseGeocoderCallback Used to reverse geocode a parsed position.
     */
    fun handleStartNavigationGeo(
        scheme: String, data: String, searchCallback: SearchCallback,
        reverseGeocoderCallback: ReverseGeocoderCallback
    ) {
        // Resets the result state so nothing from the previous request leaks into this one. Only
        // branches that start a geocoding set waitForAsyncGeocodingResult to true.
        place = null
        waitForAsyncGeocodingResult = false
        this.scheme = Scheme.fromString(scheme)
        dataSchemeSpecificPart = data
        this.searchCallback = searchCallback
        this.reverseGeocoderCallback = reverseGeocoderCallback
        lastReverseGeocoderPosition = null
        parseData()
    }

    private fun parseData(): Boolean {
        when (scheme) {
            Scheme.GEO, Scheme.PTV -> {
                parseGeo(dataSchemeSpecificPart)
            }
            Scheme.HTTP, Scheme.HTTPS -> {
                parseHTTP(dataSchemeSpecificPart)
            }
            Scheme.GOOGLE_NAVIGATION, Scheme.PTV_NAVIGATION -> {
                parseGoogleNavigation(dataSchemeSpecificPart)
            }
            Scheme.LICENSEKEY -> {
                parseLicenseKey(dataSchemeSpecificPart)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * @return true if the IntentManager supports the given scheme,
     * false otherwise.
     */
    fun isSchemeOk(): Boolean {
        return scheme != Scheme.NONE
    }

    /**
     * Extracts the value of the license key parameter from the given data.
     *
     * @return the license key or an empty string if none is given.
     */
    fun extractLicenseKey(data: String): String {
        // Takes the last occurrence of the parameter name, case-sensitive. Example:
        // "licenseKey=ABC&daddr=1,2" splits to "=ABC&daddr=1,2", is cut at "&" or "?" to "=ABC",
        // and returns "ABC".
        val licenseKey = data.split(PARAM_LICENSE_KEY)
        return if (licenseKey.size > 1) {
            licenseKey[licenseKey.size - 1].split("&", "?")[0].removePrefix("=")
        } else {
            ""
        }
    }


    /**
     * Extract geo URI's and start the geocoding.
     *
     * @param data data from intent (or URI itself)
     */
    private fun parseGeo(data: String) {
        val split = data.split("?")
        if (split.isNotEmpty()) {
            if (split.size >= 2) {
                parseForCustomerLabel(split[1])
            }
            // A position in the path wins over the query; the query is only geocoded when the path
            // gives no usable point.
            val point = parseGeoPosition(split[0])
            if (point != null) {
                waitForAsyncGeocodingResult = true
                lastReverseGeocoderPosition = point
                reverseGeocode(point)
            } else {
                if (split.size >= 2) {
                    parseQuery(split[1])
                }
            }
        } else {
            Timber.e("Error in parseGeo: Invalid string: $data")
        }
    }

    /*
  * Handle google.navigation uri
  * google.navigation:q=Berlin
  */
    private fun parseGoogleNavigation(data: String) {
        if (data.startsWith("q=")) {
            parseQuery(data)
        } else {
            // split lat lon and eventually remaining parameters...
            val split = data.split("?")
            if (!split.isEmpty()) {
                val point = parseGeoPosition(split[0])
                // When a "?" part follows, the query decides the destination and the path position
                // is ignored.
                if (split.size < 2) {
                    if (point != null) {
                        waitForAsyncGeocodingResult = true
                        lastReverseGeocoderPosition = point
                        reverseGeocode(point)
                    } else {
                        place = null
                    }
                } else {
                    parseQuery(split[1])
                }
            }
        }
    }

    // Reads label and label address from the "&source=" part of the query, separated by "-"
    fun parseForCustomerLabel(query: String) {
        val params = query.split("q=")
        if (params.size < 2) {
            return
        }

        // Example: "x&source=Depot-Main Street 5" sets label "Depot" and labelAdress "Main Street
        // 5". With no "-" or more than one, the whole source text becomes the label. Without
        // "&source=", the intent has no label.
        val label = params[1].split("&source=")
        if (label.size == 2) {
            val address = label[1].split("-")
            if (address.size == 2) {
                this.label = address[0]
                labelAdress = address[1]
            } else {
                this.label = label[1]
            }
        }
    }

    /**
     * Search for query string. For example:
     * "geo:47.6,-122.3?q=1600 Amphitheatre Parkway, Mountain View, California"
     *
     * @param query The query portion that contains the "q=" parameter.
     * The value is either a position (optionally after an "@"),
     * or an address that is geocoded asynchronously.
     */
    private fun parseQuery(query: String) {

        val params = query.split("q=")

        if (params.size < 2) {
            return
        }

        // Form "text@lat,lon": only the position after the "@", up to any "&source=", is used.
        // With more than one "@", nothing is started and waitForAsyncGeocodingResult stays false.
        if (params[1].contains("@")) {
            val split = params[1].split("@")
            if (split.size == 2) {
                val point = parseGeoPosition(split[1].split("&source=")[0])
                if (point != null) {
                    waitForAsyncGeocodingResult = true
                    lastReverseGeocoderPosition = point
                    reverseGeocode(point)
                }
            }
        } else {
            // sometimes q contains a (name of a place)...
            // split both
            val values = params[1].split("&source=")[0].split("(")

            val lonLat = values[0].split(",")

            if (lonLat.isEmpty()) {
                return
            }

            var point: GeoPoint? = null
            // Only exactly two comma parts are tried as coordinates; anything else, or two parts
            // that are not numbers, is searched as an address.
            if (lonLat.size == 2) {
                point = parseGeoPosition(values[0])
            }
            if (point != null) {
                waitForAsyncGeocodingResult = true
                lastReverseGeocoderPosition = point
                reverseGeocode(point)
            } else {
                waitForAsyncGeocodingResult = true
                parseAndGeocodeAddressAsync(values[0])
            }
        }
    }

    private fun reverseGeocode(
        location: GeoPoint
    ) {
        // Without a callback no request is made; the callbacks are set only through
        // handleStartNavigationGeo.
        reverseGeocoderCallback?.run {
            mainViewModel.searchManager.reverseGeocode(
                position = location,
                callback = this
            )
        }
    }

    /**
     * Parses the destination position from the "daddr" parameter of an HTTP maps URL.
     *
     * @param data
     */
    private fun parseHTTP(data: String) {
        // Expects "&daddr=" after an earlier parameter. Example: "...&daddr=48.1,11.5&x=1" yields
        // "48.1,11.5". A daddr that is the first parameter after "?" is not matched.
        val values = data.split("&daddr=")
        if (values.size < 2) {
            return
        }
        val daddr = values[1].split("&")
        if (daddr.isEmpty()) {
            return
        }
        val point = parseGeoPosition(daddr[0])
        if (point != null) {
            waitForAsyncGeocodingResult = true
            lastReverseGeocoderPosition = point
            reverseGeocode(point)
        } else {
            place = null
        }
    }


    /**
     * Parses a geo position to a GeoPoint object
     *
     * @param location geo posiiton within the format <latitude>,<longitude>
     * @return a valid GeoPoint or null otherwise.
     */
    private fun parseGeoPosition(location: String): GeoPoint? {
        val values = location.split(",")

        if (values.size < 2) {
            return null
        }

        var point: GeoPoint?

        try {
            // The exact text "0,0" counts as no position, as in "geo:0,0?q=address", so the caller
            // falls back to the query. "0.0,0.0" is parsed as a real point, and values after the
            // second comma, such as an altitude, are ignored.
            if (values[0] == "0" && values[1] == "0") {
                point = null
            } else {
                // A number that cannot be parsed throws, is caught below, and gives null.
                point = GeoPoint(values[0].toDouble(), values[1].toDouble())
            }
        } catch (e: Exception) {
            Timber.e(e.message + "\n" + e.printStackTrace())
            point = null
        }

        return point
    }

    /**
     * Perform async geocoding to get search results for scheme with 'q' parameter
     * like this:
     *
     *
     * "geo:0,0?q=1600 Amphitheatre Parkway, Mountain View, California"
     *
     * @param address will be used as search query for async geocoder
     */
    private fun parseAndGeocodeAddressAsync(address: String) {
        searchCallback?.run {
            // Parts are read in this order: country, street, city, house number, state. Example:
            // "DE,Hauptstrasse,Berlin,5" gives country "DE", street "Hauptstrasse", city "Berlin"
            // and house number "5". Missing parts become empty strings.
            val addressParts = address.split(",")
            val country = if (addressParts.size > 0) addressParts[0] else ""
            val street = if (addressParts.size > 1) addressParts[1] else ""
            val city = if (addressParts.size > 2) addressParts[2] else ""
            val housenumber = if (addressParts.size > 3) addressParts[3] else ""
            val state = if (addressParts.size > 4) addressParts[4] else ""

            val startPoint = mainViewModel.locationManager.saveStartCoordinate

            var countryCode: String? = null
            // The country must equal an ISO alpha-2 or alpha-3 code exactly, including case.
            // Otherwise the free-text search below is used.
            for (iso in Locale.getISOCountries()) {
                val locale = Locale("", iso)
                if (locale.isO3Country == country || iso == country) {
                    countryCode = iso
                }
            }
            if (countryCode != null) {
                mainViewModel.searchManager.searchSingleLocationByAddress(
                    countryCode = countryCode,
                    streetName = street,
                    townName = city,
                    houseNumber = housenumber,
                    postalCode = state,
                    position = startPoint,
                    callback = this
                )
            } else {
                // Parts are joined with spaces, so empty parts leave extra spaces in the query.
                val addressString = "$country $street $city $housenumber $state"
                mainViewModel.searchManager.searchSingleLocationByString(
                    addressString,
                    null,
                    startPoint,
                    this
                )
            }
        }
    }

    /*
    * handle licence key intents that carry a destination in the "&daddr=" parameter
    */
    private fun parseLicenseKey(data: String) {
        val values = data.split("&daddr=")
        if (values.size < 2) {
            return
        }
        val daddr = values[1].split("&")
        if (daddr.isEmpty()) {
            return
        }
        val point = parseGeoPosition(daddr[0])
        // Licensekey intents build the place directly from the coordinates without geocoding, and
        // its name is the raw "lat,lon" text.
        place = if (point != null) {
            PTVPlace(daddr[0], "", "", "", "", point, null, PlaceType.ADDRESS, -1)
        } else {
            null
        }
    }

}
