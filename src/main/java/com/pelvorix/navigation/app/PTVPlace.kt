/*
 * Holds a place record that can be parcelled or serialized with Gson, and builds it from place
 * details, plain places or POI search results. The companion factories copy name, address, city,
 * country and coordinate, and turn missing address parts into empty strings. Routing uses
 * original_position ahead of position, and getMainName picks the label to display.
 */
package com.pelvorix.navigation.app

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Since
import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.GeoPoint
import com.obsatro.sdk.search.model.result.SearchResult
import com.obsatro.sdk.search.ui.model.PlaceDetails
import kotlinx.parcelize.Parcelize
import java.util.Objects

@Parcelize
data class PTVPlace(
    @SerializedName("name") @Since(1.0) var name: String = "",
    @SerializedName("address") @Since(1.0) var address: String = "",
    @SerializedName("city") @Since(1.0) var city: String = "",
    @SerializedName("country") @Since(1.0) var country: String = "",
    @SerializedName("distance") @Since(1.0) var distance: String = "",
    @SerializedName("position") @Since(1.0) var position: GeoPoint,
    @SerializedName("original_position") @Since(1.0) var original_position: GeoPoint? = null,
    @SerializedName("type") @Since(1.0) var type: PlaceType = PlaceType.ADDRESS,
    @SerializedName("poiCat") @Since(1.0) var poiCat: Int = -1,
    @SerializedName("locked") @Since(1.1) var locked: Boolean = false,
    @SerializedName("custom_name") @Since(1.1) var customName: String = "",
) : Parcelable {
    /**
     * None of the factories below set original_position, so places built by them route to
     * position.
     */
    val routingCoordinate: GeoPoint
        get() = original_position ?: position

    // customName is deliberately left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        // A null argument or one of another class is unequal before the cast below runs.
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as PTVPlace
        return name == other.name &&
            address == other.address &&
            city == other.city &&
            country == other.country &&
            distance == other.distance &&
            position == other.position &&
            original_position == other.original_position &&
            type == other.type &&
            poiCat == other.poiCat &&
            locked == other.locked
    }

    /**
     * Hashes exactly the fields equals compares, so equal places always produce equal hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(name, address, city, country, distance, position, original_position, type, poiCat, locked)
    }

    companion object {
        /**
         * Distance is stored as its toString text. Type stays ADDRESS and poiCat stays -1.
         */
        fun from(place: PlaceDetails): PTVPlace {
            val geoPoint = place.position
            val address = place.address
            val city = place.city
            val name = place.name
            val country = place.country
            val distance = place.distance.toString()
            return PTVPlace(address = address, city = city, name = name, country = country, position = geoPoint, distance = distance)
        }

        /**
         * A null address leaves address, city and country empty. Distance is empty because a plain
         * place carries none.
         */
        fun from(place: com.obsatro.sdk.location.Place) : PTVPlace {
            val geoPoint = place.coordinate
            val address = place.address?.freeformAddress ?: ""
            val city = place.address?.municipality ?: ""
            val name = place.name
            val country = place.address?.country ?: ""
            val distance = ""
            return PTVPlace(address = address, city = city, name = name, country = country, position = geoPoint, distance = distance)
        }

        /**
         * Takes only the first category's standard value. If there is no POI data or no category,
         * poiCat stays -1, and a null distance becomes an empty string.
         */
        fun fromPoi(poi: SearchResult): PTVPlace {
            val geoPoint = poi.place.coordinate
            val address = poi.place.address?.freeformAddress ?: ""
            val city = poi.place.address?.municipality ?: ""
            val name = poi.place.name
            val country = poi.place.address?.country ?: ""
            val distance = poi.distance?.toString() ?: ""
            val type = PlaceType.POI
            val poiCat = poi.poi?.categoryIds?.firstOrNull()?.standard?.value ?: -1
            return PTVPlace(address = address, city = city, name = name, country = country, position = geoPoint, distance = distance, type = type, poiCat = poiCat)
        }

        /**
         * Prefers the custom name, but only for favorites that have one. Otherwise it uses the
         * name, or the address when the name is empty.
         */
        fun getMainName(place: PTVPlace, default: String, isFavorite:Boolean): String{
            var res = ""
            if(isFavorite && place.customName.isNotEmpty()){
                res = place.customName
            }
            else if(place.name.isEmpty()){
                res = place.address
            }
            else{
                res = place.name
            }

            // For example, a non-favorite with both name and address empty returns default.
            return res.ifEmpty { default }
        }
    }
}
