/*
 * PoiManager turns POI search results into drawable icon names and marker balloon text, using two
 * lists of category groups. On construction it checks the version of the category JSON file and
 * deletes the file if the version is wrong. It then loads the groups from that file or, if nothing
 * usable is read, writes the built-in groupEntries back as a version 1.0 template. Icon lookup
 * checks groupEntriesChips before groupEntries, so the first group that lists a category supplies
 * its name. Balloon text combines a name, brand or address with the detour offset, added duration
 * and added length.
 */
package com.pelvorix.navigation.app.manager

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Since
import com.google.gson.reflect.TypeToken
import com.pelvorix.navigation.app.FileVersionCheckError
import com.pelvorix.navigation.app.FileVersionChecker
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.R
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.jsonTemplateClasses.TemplateJson
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import com.obsatro.quantity.Distance
import com.obsatro.sdk.location.poi.CategoryId
import com.obsatro.sdk.location.poi.StandardCategoryId
import com.obsatro.sdk.search.model.result.SearchResult
import timber.log.Timber
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStreamReader
import kotlin.text.Charsets
import kotlin.time.Duration

class PoiManager @Throws(FileNotFoundException::class) constructor(
    val externalFilesDir: File?, val mainViewModel: MainViewModel
) : FileVersionChecker {

    /**
     * Each chip group holds exactly one PoiCatInternal value. Home and Work use 10 and 20 instead
     * of standard category values. This list is searched first, so a parking category resolves to
     * "poi_cat_parking" from here and never reaches the second list.
     */
    var groupEntriesChips: List<GroupEntry> = listOf(
        GroupEntry("poi_cat_home", listOf(PoiCatInternal.Home.cat)),
        GroupEntry("poi_cat_work", listOf(PoiCatInternal.Work.cat)),
        GroupEntry("poi_cat_parking", listOf(PoiCatInternal.Parking.cat)),
        GroupEntry("poi_cat_truck_parking", listOf(PoiCatInternal.TruckParking.cat)),
        GroupEntry("poi_cat_gas", listOf(PoiCatInternal.Gas.cat)),
        GroupEntry("poi_cat_cafe", listOf(PoiCatInternal.Cafe.cat)),
        GroupEntry("poi_cat_restaurants", listOf(PoiCatInternal.Restaurants.cat)),
        GroupEntry("poi_cat_supermarket", listOf(PoiCatInternal.Supermarket.cat))
        )

    /**
     * These are the defaults, and init replaces the whole list when the file yields a non-empty
     * list. publicAmenity appears in both municipal and recreation, and lookup returns the earlier
     * entry, "poi_cat_municipal".
     */
    var groupEntries: List<GroupEntry> = listOf(
        GroupEntry("poi_cat_airports", listOf(StandardCategoryId.airport.value)),
        GroupEntry("poi_cat_car", listOf(StandardCategoryId.repairShop.value, StandardCategoryId.automotiveDealer.value, StandardCategoryId.carWash.value, StandardCategoryId.weighStation.value)),
        GroupEntry("poi_cat_parking", listOf(StandardCategoryId.openParkingArea.value)),
        GroupEntry("poi_cat_truck_parking", listOf(StandardCategoryId.openTruckParkingArea.value, StandardCategoryId.truckStop.value)),
        GroupEntry("poi_cat_churches", listOf(StandardCategoryId.placeofWorship.value)),
        GroupEntry("poi_cat_companies", listOf(StandardCategoryId.company.value)),
        GroupEntry("poi_cat_entertainment", listOf(StandardCategoryId.nightlife.value, StandardCategoryId.movieTheater.value, StandardCategoryId.theater.value)),
        GroupEntry("poi_cat_health", listOf(StandardCategoryId.healthCareService.value, StandardCategoryId.hospital.value, StandardCategoryId.doctor.value, StandardCategoryId.marijuanaDispensary.value)),
        GroupEntry("poi_cat_hotels", listOf(StandardCategoryId.campground.value, StandardCategoryId.vacationRental.value, StandardCategoryId.hotelMotel.value)),
        GroupEntry("poi_cat_municipal", listOf(StandardCategoryId.publicAmenity.value, StandardCategoryId.policeStation.value, StandardCategoryId.postOffice.value, StandardCategoryId.collegeUniversity.value, StandardCategoryId.governmentOffice.value, StandardCategoryId.school.value, StandardCategoryId.publicTransportationStop.value)),
        GroupEntry("poi_cat_recreation", listOf(StandardCategoryId.amusementPark.value, StandardCategoryId.zooArboretumBotanicalGarden.value, StandardCategoryId.publicAmenity.value, StandardCategoryId.leisureCenter.value)),
        GroupEntry("poi_cat_residence", listOf(StandardCategoryId.residentialAccommodations.value)),
        GroupEntry("poi_cat_restaurants", listOf(StandardCategoryId.restaurant.value, StandardCategoryId.cafePub.value)),
        GroupEntry("poi_cat_shopping", listOf(StandardCategoryId.shop.value, StandardCategoryId.market.value)),
        GroupEntry("poi_cat_sights", listOf(StandardCategoryId.touristAttraction.value, StandardCategoryId.marina.value)),
        GroupEntry("poi_cat_sports", listOf(StandardCategoryId.sportsCenter.value, StandardCategoryId.stadium.value, StandardCategoryId.clubAssociation.value, StandardCategoryId.trails.value)),
        GroupEntry("poi_cat_train", listOf(StandardCategoryId.railroadStation.value)),
    )

    /**
     * The version check runs before the read, so a file with the wrong version is deleted and then
     * read as absent. An absent or unreadable file gives an empty list, and the defaults are
     * written so the next start can read them back.
     */
    init {
        val context = PTVApplication.appInstance()
        val appExternalFilesDir = context.getExternalFilesDir(null)

        checkFileVersions(appExternalFilesDir?.absolutePath)

        val groupEntriesFromFile = readCategoryDescriptionFromFile()
        if (groupEntriesFromFile.isEmpty()) {
            writeDefaultGroupEntriesToFile()
        } else {
            groupEntries = groupEntriesFromFile
        }
    }

     /**
      * Each entry pairs a string resource and a drawable with a set of SDK category ids.
      * Restaurants covers cafe as well as cafePub.
      */
     enum class PoiCatStops(val stringRes: Int, val iconRes: Int, val cat: Set<CategoryId>) {
         Gas(R.string.settings_assistants_route_poi_gas_stations, R.drawable.poi_cat_gas, setOf(CategoryId(StandardCategoryId.gasStation))),
         Parking(R.string.settings_assistants_route_poi_parkings, R.drawable.poi_cat_parking, setOf(CategoryId(StandardCategoryId.openParkingArea))),
         TruckParking(R.string.settings_assistants_route_poi_truck_parkings, R.drawable.poi_cat_truck_parking, setOf(CategoryId(StandardCategoryId.openTruckParkingArea), CategoryId(StandardCategoryId.truckStop))),
         Restaurants(R.string.poi_cat_restaurants, R.drawable.poi_cat_restaurants, setOf(CategoryId(StandardCategoryId.restaurant), CategoryId(StandardCategoryId.cafePub), CategoryId(StandardCategoryId.cafe))),
     }

    /**
     * These integer values are what groupEntriesChips stores and what getIconNameFromCategory
     * compares against.
     */
    enum class PoiCatInternal(val cat: Int) {
        Home(10),
        Work(20),
        Parking(StandardCategoryId.openParkingArea.value),
        TruckParking(StandardCategoryId.openTruckParkingArea.value),
        Gas(StandardCategoryId.gasStation.value),
        Cafe(StandardCategoryId.cafePub.value),
        Restaurants(StandardCategoryId.restaurant.value),
        Supermarket(StandardCategoryId.market.value)
    }

    /**
     * first() throws on an empty category list. The catch treats that the same as a missing poi or
     * list, giving the general icon. Otherwise the standard value goes through
     * Utils.correctPoiCategory, and the resulting name is looked up as a drawable, with
     * poi_cat_general passed as the fallback.
     */
    fun getPoiIcon(poi: SearchResult): Int {
        val categoryId = try {
            poi.poi?.categoryIds?.first()
        } catch (e: Exception) {
            Timber.e("${e.message}\n${e.printStackTrace()}")
            null
        }
        if (categoryId == null) return R.drawable.poi_cat_general
        return Utils.getResourceIdFromName(
            PTVApplication.context(),
            getIconNameFromCategory(Utils.correctPoiCategory(categoryId.standard.value)),
            "drawable",
            R.drawable.poi_cat_general
        )
    }

    /**
     * This is a linear search of chip groups, then of the other groups. Because getPoiIcon uses
     * the returned catName as a drawable resource name, "poi_cat_general" is the name used when
     * nothing matches.
     */
    fun getIconNameFromCategory(cat: Int): String {
        for (groupEntry in groupEntriesChips) {
            for (entryCat in groupEntry.poiCats) {
                if (entryCat == cat) {
                    return groupEntry.catName
                }
            }
        }
        for (groupEntry in groupEntries) {
            for (entryCat in groupEntry.poiCats) {
                if (entryCat == cat) {
                    return groupEntry.catName
                }
            }
        }
        return "poi_cat_general"
    }

    /**
     * The version 1.0 written here matches the version given to checkFileVersion and to
     * GsonBuilder.setVersion when reading.
     */
    fun writeDefaultGroupEntriesToFile() {
        val path = "$externalFilesDir/$POICATEGORY_FILENAME"
        Utils.writeJsonFile(path, TemplateJson(groupEntries, 1.0))
    }

    fun getPoiMarkerBalloonString(
        searchResult: SearchResult,
        distanceAlongRoute: Distance,
        lastPoiRequestSuccesfulTravelledDistance: Distance
    ): String {
        // The text is the first name if it is non-empty, else the first brand name, else the
        // freeform address with line breaks turned into ", ". The run block covers an empty brand
        // name, which also falls back to the address. For example, names [""] and a brand "" give
        // the address.
        var markerText = (searchResult.poi?.names?.firstOrNull()?.takeIf { it.isNotEmpty() }
            ?: searchResult.poi?.brands?.firstOrNull()?.name
            ?: searchResult.place.address?.freeformAddress?.replace("\n", ", ") ?: "").run {
            if (isEmpty()) searchResult.place.address?.freeformAddress?.replace("\n", ", ") ?: ""
            else this
        }

        // add detour information
        val distanceToPoi =
            (searchResult.detour?.offset ?: Distance.ZERO) + lastPoiRequestSuccesfulTravelledDistance - distanceAlongRoute
        val duration = searchResult.detour?.duration ?: Duration.ZERO
        val distance = searchResult.detour?.distance ?: Distance.ZERO

        // The distance to the POI is the detour offset plus the last successful travelled distance
        // minus the distance along the route. For example, 5000 m + 1000 m − 4000 m gives 2000 m,
        // shown after the "in xxx" text. Without a detour nothing is shown, and exactly zero shows
        // the "now" text.
        val distanceString = if (searchResult.detour == null) ""
        else if (distanceToPoi == Distance.ZERO) PTVApplication.context()
            .getString(R.string.traffic_distance_now)
        else PTVApplication.context()
            .getString(R.string.traffic_distance_in_xxx_km) + " " + mainViewModel.localizationManager.setCorrectDecimalSeperator(
            mainViewModel.localizationManager.getFormattedDistance(
                distanceToPoi.inMeters(),
                LocalizationManager.UnitClass.MIXED_UNIT,
                true
            ).toString()
        )

        // The added duration is passed in whole seconds and is only shown when it is above zero.
        val durationString =
            if (duration > Duration.ZERO) " | +" + mainViewModel.localizationManager.getTimeSpanInMinutesAndHoursWithUnitRoundedWithAtLeastOneMinute(
                duration.inWholeSeconds
            ) else ""
        // The extra detour length is added only when it is positive.
        val distanceDetourString =
            if (distance <= Distance.ZERO) "" else " | +" + mainViewModel.localizationManager.setCorrectDecimalSeperator(
                mainViewModel.localizationManager.getFormattedDistance(
                    distance.inMeters(),
                    LocalizationManager.UnitClass.MIXED_UNIT,
                    true
                ).toString()
            )
        // If any detour part exists, all parts go on a second line in the order offset, duration,
        // length.
        if (distanceString.isNotEmpty() || durationString.isNotEmpty() || distanceDetourString.isNotEmpty())
            markerText += "\n" + distanceString + durationString + distanceDetourString
        else {
            val addressText =
                searchResult.place.address?.freeformAddress?.replace("\n", ", ") ?: ""
            // This check stops the address from appearing twice when it was already chosen as the
            // marker text. An empty marker text gets the address without a leading line break.
            if (markerText != addressText) {
                if (addressText.isNotEmpty()) {
                    if (markerText.isNotEmpty()) markerText += "\n"
                    markerText += addressText
                }
            }
        }
        return markerText
    }

    private fun readCategoryDescriptionFromFile(): List<GroupEntry> {
        val type = object : TypeToken<TemplateJson<List<GroupEntry?>?>?>() {}.type
        var returnValue: List<GroupEntry>? = ArrayList()
        val path = "$externalFilesDir/$POICATEGORY_FILENAME"
        val file = File(path)
        val gson = GsonBuilder().setVersion(1.0).create()
        val reader: TemplateJson<List<GroupEntry>>?
        if (file.exists()) {
            reader = try {
                gson.fromJson(BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8)), type)
            } catch (e: Exception) {
                Timber.e("${e.message}\n${e.printStackTrace()}")
                null
            }
        } else {
            reader = null
        }
        if (reader == null || reader.data == null) return emptyList()
        returnValue = reader.data
        return returnValue!!
    }

    data class GroupEntry(
        @SerializedName("catName") @Since(1.0) val catName: String,
        @SerializedName("poiCats") @Since(value = 1.0) val poiCats: List<Int>
    )

    /**
     * Nothing happens when the directory is null. The file is deleted only for the WrongVersion
     * result, and every other result leaves it in place.
     */
    @Throws(FileNotFoundException::class)
    override fun checkFileVersions(externalFilesDir: String?) {

        if (externalFilesDir != null) {
            if(FileVersionChecker.checkFileVersion(externalFilesDir, POICATEGORY_FILENAME, 1.0) == FileVersionCheckError.WrongVersion) {
                File(externalFilesDir, POICATEGORY_FILENAME).delete()
            }
        }
    }

    /**
     * This one file name is shared by the version check, the read and the write, all relative to
     * an external files directory.
     */
    companion object {
        const val POICATEGORY_FILENAME = "poicategory.json"
    }
}
