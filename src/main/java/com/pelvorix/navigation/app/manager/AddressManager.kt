package com.pelvorix.navigation.app.manager

import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pelvorix.navigation.app.Constants
import com.pelvorix.navigation.app.PTVPlace
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.jsonTemplateClasses.TemplateJson
import java.io.File
import timber.log.Timber

/**
 * Keeps the user's favorites and last destinations. Both lists are loaded from their JSON files
 * in the external files directory when the manager is created (again by [readAgain]) and are
 * written back by [writeToFile]; the favorites also whenever a screen reports a change through
 * [addressListChanged].
 */
class AddressManager(private val externalFilesDir: File?) {

    enum class AddressType(val fileName: String) {
        Favorites(Constants.FILENAME_FAVORITES),
        LastDestinations(Constants.FILENAME_LAST_DESTINATIONS)
    }

    val favorites: MutableList<PTVPlace> = readFromFile(AddressType.Favorites)

    /**
     * The most recent destination comes first.
     */
    val lastDestinations: MutableList<PTVPlace> = readFromFile(AddressType.LastDestinations)

    /**
     * Set to true by the screens that change the favorites, so open lists can refresh and the
     * favorites are written; the observer sets it back to false.
     */
    val addressListChanged = MutableLiveData(false).apply {
        observeForever { if (it) writeToFile(AddressType.Favorites) }
    }

    /**
     * Adds place to the list of type and writes the list. A favorite already in the list is not
     * added twice. A last destination moves to the front; an older entry for the same place is
     * dropped, and the list keeps at most [MAX_LAST_DESTINATIONS] entries.
     */
    fun addDestination(place: PTVPlace, type: AddressType) {
        when (type) {
            AddressType.Favorites -> {
                if (!favorites.contains(place)) favorites.add(place)
            }

            AddressType.LastDestinations -> {
                lastDestinations.removeAll { isSameDestination(it, place) }
                lastDestinations.add(0, place)
                while (lastDestinations.size > MAX_LAST_DESTINATIONS) {
                    lastDestinations.removeAt(lastDestinations.lastIndex)
                }
            }
        }
        writeToFile(type)
    }

    fun writeToFile(type: AddressType) {
        val file = fileOf(type) ?: return
        file.parentFile?.mkdirs()
        Utils.writeJsonFile(file.absolutePath, TemplateJson(listFor(type).toList(), FILE_VERSION))
    }

    /**
     * Reads the list of type again from its file, after an import copied that file in.
     */
    fun readAgain(type: AddressType) = listFor(type).run { clear(); addAll(readFromFile(type)) }

    private fun listFor(type: AddressType): MutableList<PTVPlace> = when (type) {
        AddressType.Favorites -> favorites
        AddressType.LastDestinations -> lastDestinations
    }

    private fun fileOf(type: AddressType): File? = externalFilesDir?.let { File(it, type.fileName) }

    private fun readFromFile(type: AddressType): MutableList<PTVPlace> {
        val file = fileOf(type)
        if (file == null || !file.exists()) return mutableListOf()
        return try {
            val gson = GsonBuilder().setVersion(FILE_VERSION).create()
            val template: TemplateJson<List<PTVPlace>>? = file.bufferedReader().use {
                gson.fromJson(it, object : TypeToken<TemplateJson<List<PTVPlace>>>() {}.type)
            }
            template?.data?.toMutableList() ?: mutableListOf()
        } catch (e: Exception) {
            Timber.e("Reading ${file.name} failed: ${e.message}")
            mutableListOf()
        }
    }

    /**
     * The formatted distance differs with the position the place was found from, so it is not
     * compared.
     */
    private fun isSameDestination(a: PTVPlace, b: PTVPlace): Boolean =
        a.name == b.name && a.address == b.address && a.position == b.position

    companion object {
        private const val MAX_LAST_DESTINATIONS = 20
        private const val FILE_VERSION = 1.1
    }
}
