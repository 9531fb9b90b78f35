/*
 * Answers remote geocoding and reverse-geocoding requests by calling the application's
 * searchManager asynchronously and replying from the search callbacks. Each handler checks the
 * license first, then reads its inputs from the message bundle, and stores msg.replyTo before
 * starting the search so the callback knows where to send the reply. The coordinate format depends
 * on communication.compatibilityMode: integer Mercator values converted through
 * Utils.Companion.PTVMercator when it is set, decimal latitude and longitude otherwise. For
 * geocode results, checkResultForPlausibility compares the first hit with the request and grades
 * it as a GeocodeResultQuality value, which is returned by name.
 */
package com.pelvorix.navigation.ri

import android.content.Context
import android.os.Bundle
import android.os.Message
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.Utils
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.location.Place
import com.obsatro.sdk.search.SearchCallback
import com.obsatro.sdk.search.SearchResponse
import com.obsatro.sdk.search.common.error.SearchFailure
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderCallback
import com.obsatro.sdk.search.reversegeocoder.ReverseGeocoderResponse

class RiSearch(context: Context, communication: RiCommunication): RiCore(context, communication) {

    /**
     * Lazy, so the search manager is looked up from the application on first use rather than when
     * this object is built.
     */
    private val searchManager by lazy { PTVApplication.appInstance().searchManager }

    // Input: Longitude, Latitude
    // Back: Postcode, TownName, StreetName, HNr, CC, ISO3166a2
    fun reverseGeocode(msg: Message) {
        // License check
        if (hasLicenseError(msg, 501)) {
            return
        }

        // Get parameters passed by RI request from bundle
        val bundle = msg.data ?: run {
            communication.sendMessageBack(
                msg,
                113,
                501
            )
            return
        }

        val geoPoint: GeoPoint
        if (communication.compatibilityMode) {
            // Bundle.getInt returns 0 for missing keys, so a request without Mercator values reads
            // as 0/0 and falls back to the decimal fields.
            val mercPosX = bundle.getInt("MercPosX")
            val mercPosY = bundle.getInt("MercPosY")
            val geoDezPosX = bundle.getDouble("GeoDezPosX")
            val geoDezPosY = bundle.getDouble("GeoDezPosY")

            geoPoint = if (mercPosX == 0 && mercPosY == 0) {
                // No mercator coordinates sent, use the decimal geo coordinates
                GeoPoint(geoDezPosY, geoDezPosX) // this is right, first field is latitude, second is longitude
            } else {
                Utils.Companion.PTVMercator.mercator2GeoCoord(mercPosX, mercPosY)
            }
        } else {
            // Missing keys read as 0.0, giving the point 0,0.
            val latitude = bundle.getDouble("Latitude")
            val longitude = bundle.getDouble("Longitude")

            geoPoint = GeoPoint(latitude, longitude)
        }

        // The callback runs later, so it replies to this captured messenger instead of to the
        // original message.
        val inverseGeocodeClient = msg.replyTo

        val callback = object : ReverseGeocoderCallback {
            override fun onSuccess(result: ReverseGeocoderResponse) {
                val outputBundle = Bundle()
                // Only the first place is used, and absent address parts are sent as empty
                // strings; CC and ISO3166a2 both carry the same country code.
                if (result.places.isNotEmpty()) {
                    val place = result.places[0].place
                    val postCode = place.address?.postalCode ?: ""
                    val cc = place.address?.countryCode ?: ""
                    val townName = place.address?.municipality ?: ""
                    val hNr = place.address?.streetNumber ?: ""
                    val streetName = place.address?.streetName ?: ""
                    outputBundle.putString("TownName", townName)
                    outputBundle.putString("StreetName", streetName)
                    outputBundle.putString("HNr", hNr)
                    outputBundle.putString("ISO3166a2", cc)
                    outputBundle.putString("Postcode", postCode)
                    outputBundle.putString("CC", cc)

                    communication.sendMessageBack(
                        inverseGeocodeClient,
                        0,
                        501,
                        outputBundle
                    )
                } else {
                    // Status 108 is used both for an empty result list and for a search failure.
                    communication.sendMessageBack(inverseGeocodeClient, 108, 501)
                }
            }

            override fun onFailure(failure: SearchFailure) {
                communication.sendMessageBack(inverseGeocodeClient, 108, 501)
            }
        }
        searchManager.reverseGeocode(geoPoint, callback = callback)
    }

    /**
     * Ordered from the most exact match to none; the chosen constant's name is sent as the Quality
     * string.
     */
    enum class GeocodeResultQuality {
        HouseNumber,
        Street,
        Town,
        Unknown
    }

    // Input: TownName, StreetName, HNr, PostCode, CC
    // Back: PosX, PosY (or Longitude, Latitude), CC, PostCode, TownName, StreetName, HNr, Quality
    fun geocode(msg: Message) {
        // License check
        if (hasLicenseError(msg, 500)) {
            return
        }

        // Get parameters passed by RI request from bundle
        val bundle = msg.data ?: run {
            communication.sendMessageBack(
                msg,
                113,
                500
            )
            return
        }

        val cc = bundle.getString("CC")
        val postCode = bundle.getString("PostCode")
        val townName = bundle.getString("TownName")
        val streetName = bundle.getString("StreetName")
        val hNr = bundle.getString("HNr")
        val searchClientMessenger = msg.replyTo


        val callback = object : SearchCallback {
            override fun onSuccess(result: SearchResponse) {
                val outputBundle = Bundle()
                if (result.results.isNotEmpty()) {
                    val place = result.results[0].place
                    // The grade is computed against the request fields, not against the PostCode
                    // the search also used.
                    val locationQuality = checkResultForPlausibility(townName, cc, streetName, hNr, place)
                    val resultStreetName = place.address?.streetName
                    if (communication.compatibilityMode) {
                        val posX = Utils.Companion.PTVMercator.lon2x(place.coordinate.longitude)
                        val posY = Utils.Companion.PTVMercator.lat2y(place.coordinate.latitude)

                        outputBundle.putInt("PosX", posX)
                        outputBundle.putInt("PosY", posY)
                    } else {
                        outputBundle.putDouble("Longitude", place.coordinate.longitude)
                        outputBundle.putDouble("Latitude", place.coordinate.latitude)
                    }

                    outputBundle.putString("PostCode", place.address?.postalCode ?: "")
                    outputBundle.putString("CC", place.address?.countryCode ?: "")
                    // TownName comes from localName here, while the plausibility check compares
                    // the request town with municipality.
                    outputBundle.putString("TownName", place.address?.localName ?: "")
                    outputBundle.putString("StreetName", resultStreetName)
                    outputBundle.putString("HNr", place.address?.streetNumber ?: "")
                    outputBundle.putString("Quality", locationQuality.name)
                    // A hit without a street name still sends the full bundle, with status 106 and
                    // a null StreetName.
                    communication.sendMessageBack(
                        searchClientMessenger,
                        if (resultStreetName != null) {0} else {106},
                        500,
                        outputBundle
                    )
                } else {
                    // Status 103 covers both an empty result list and a search failure.
                    communication.sendMessageBack(searchClientMessenger, 103, 500)
                }
            }

            override fun onFailure(failure: SearchFailure) {
                communication.sendMessageBack(searchClientMessenger, 103, 500)
            }
        }

        searchManager.searchSingleLocationByAddress(cc, postCode, townName, streetName, hNr, null, callback)
    }

    // By comparing the result to the input we judge how good the result actually is.
    fun checkResultForPlausibility(searchTown: String?, searchCC: String?, searchStreet: String?, searchHnr: String?, place: Place): GeocodeResultQuality {
        var result = GeocodeResultQuality.Unknown

        val extractedCC = place.address?.countryCode
        val extractedTown = place.address?.municipality
        val extractedStreet = place.address?.streetName
        val extractedHnr = place.address?.streetNumber

        // Only the request code has its whitespace removed, and it needs to be a prefix, so "d e"
        // becomes "de" and matches "DE" or "DEU"; a blank or null request never matches.
        val ccMatch = extractedCC != null && searchCC != null && !searchCC.isNullOrBlank() && extractedCC.lowercase().startsWith(searchCC.filterNot { it.isWhitespace() }.lowercase())
        // Town and street are prefix matches after whitespace is removed on both sides and both
        // are lowercased, so "Bad Homburg" matches "Bad Homburg vor der Höhe".
        val townNameMatch = extractedTown != null && searchTown != null && !searchTown.isNullOrBlank() && extractedTown.filterNot { it.isWhitespace() }.lowercase().startsWith(searchTown.filterNot { it.isWhitespace() }.lowercase())
        val streetNameMatch = extractedStreet != null && searchStreet != null && !searchStreet.isNullOrBlank() && extractedStreet.filterNot { it.isWhitespace() }.lowercase().startsWith(searchStreet.filterNot { it.isWhitespace() }.lowercase())
        // The house number must be exactly equal apart from case: "12a" matches "12A", but "12 a"
        // does not match "12a".
        val hnrNameMatch = extractedHnr != null && searchHnr != null && !searchHnr.isNullOrBlank() && searchHnr.lowercase() == extractedHnr.lowercase()
        // The grades form a ladder, and each needs every match below it: if country and town match
        // but the street differs, the result is Town, while a matching street with the wrong town
        // is Unknown.
        if (ccMatch && townNameMatch && streetNameMatch && hnrNameMatch)
            result = GeocodeResultQuality.HouseNumber
        else
        if (ccMatch && townNameMatch && streetNameMatch)
            result = GeocodeResultQuality.Street
        else if (ccMatch && townNameMatch)
            result = GeocodeResultQuality.Town
        else
            result = GeocodeResultQuality.Unknown

        return result
    }
}
