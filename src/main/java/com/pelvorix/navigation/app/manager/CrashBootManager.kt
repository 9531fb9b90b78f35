package com.pelvorix.navigation.app.manager

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.pelvorix.navigation.app.Tour
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.jsonTemplateClasses.TemplateJson
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import java.io.File
import timber.log.Timber

/**
 * Keeps the tour of a running navigation on disk (data/boot in the external files directory), so
 * that the navigation can be resumed after the app was killed or crashed. The file is written when
 * a navigation starts or its tour changes; [reset] removes it only while no navigation runs.
 */
class CrashBootManager(private val externalFilesDir: File?, private val mainViewModel: MainViewModel) {

    /**
     * The tour's name is not part of the tour JSON, so it is stored next to it.
     */
    private data class ResumeTour(
        @SerializedName("name") val name: String,
        @SerializedName("tour") val tour: Tour
    )

    private val resumeFile: File?
        get() = externalFilesDir?.let { File(it, "$BOOT_DIRECTORY/$RESUME_FILE_NAME") }

    fun persistTourForResuming(tour: Tour) {
        val file = resumeFile ?: return
        file.parentFile?.mkdirs()
        Utils.writeJsonFile(file.absolutePath, TemplateJson(ResumeTour(tour.name, tour), TOUR_VERSION))
    }

    /**
     * Returns the saved tour, or null when none is saved or the file cannot be read.
     */
    fun loadTour(): Tour? {
        val file = resumeFile ?: return null
        if (!file.exists()) return null
        return try {
            val gson = GsonBuilder().setVersion(TOUR_VERSION).create()
            val template: TemplateJson<ResumeTour>? = file.bufferedReader().use {
                gson.fromJson(it, object : TypeToken<TemplateJson<ResumeTour>>() {}.type)
            }
            val resumeTour = template?.data ?: return null
            val tour = resumeTour.tour
            tour.name = resumeTour.name
            if (tour.sanitizeFields()) tour else null
        } catch (e: Exception) {
            Timber.e("Reading the resume tour failed: ${e.message}")
            null
        }
    }

    /**
     * True when a saved tour exists that still has a destination not yet visited.
     */
    fun isNavigationResumable(): Boolean = loadTour()?.getDestination() != null

    fun reset() {
        if (!mainViewModel.navigationRunning) resumeFile?.let { if (it.exists()) it.delete() }
    }

    companion object {
        private const val BOOT_DIRECTORY = "data/boot"
        private const val RESUME_FILE_NAME = "resume_tour.json"
        private const val TOUR_VERSION = 1.2
    }
}
