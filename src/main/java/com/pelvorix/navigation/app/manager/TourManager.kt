/*
 * Persists tours as JSON files in a tours folder under the external files directory. Each Tour is
 * wrapped in a TemplateJson envelope with version 1.2 on save and unwrapped on load. Every read
 * path (one file, by name, or the whole folder) goes through load, which takes the tour name from
 * the file name and drops tours that fail sanitizeFields. Saves, deletes and renames find files by
 * that same name plus ".json". The currentTour field holds the tour in progress, and isTourSaved
 * checks it against everything loadTours returns, while import files placed in subfolders of
 * tours_import are converted to saved tours and then deleted.
 */
package com.pelvorix.navigation.app.manager

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.Tour
import com.pelvorix.navigation.app.Utils
import com.pelvorix.navigation.app.XRouteParser
import com.pelvorix.navigation.app.bcr.BCRFile
import com.pelvorix.navigation.app.jsonTemplateClasses.TemplateJson
import java.io.File
import java.io.FileFilter
import timber.log.Timber

class TourManager(externalFilesDir: File) {
    val externalFilesDir: File = externalFilesDir
    /**
     * Read by isTourSaved; it starts as an empty Tour until a caller replaces it.
     */
    var currentTour : Tour = Tour()

    companion object {

        const val TOURDIRECTORY = "tours"
    }

    /**
     * Loads a Tour object from a JSON file
     *
     * @param file File object for a tour JSON file
     * @return Tour object from JSON or null
     */

    fun load(file: File): Tour? {
        // Version 1.2 matches the version that save writes, so Gson skips fields annotated @Since
        // with a higher version.
        val gson = GsonBuilder().setVersion(1.2).create()

        var tourTemplate : TemplateJson<Tour>? = null

        if( !file.exists() ) {
            return null
        }

        var tour : Tour? = null

        try {

            // Any read or parse exception lands in the catch, leaves tour null and makes load
            // return null.
            tourTemplate = gson.fromJson(
                file.inputStream().bufferedReader(),
                object : TypeToken<TemplateJson<Tour>>() {}.type
            )

            tour = tourTemplate?.data

        } catch (ex: Exception) {

            Timber.e("${ex.message}\n${ex.printStackTrace()}")
        }

        if( tour == null ) {
            return null
        }

        // The name stored in the JSON is replaced by the file name, which keeps tour.name in step
        // with the paths that save, delete and rename build from it.
        tour.name = file.nameWithoutExtension

        // A tour rejected by sanitizeFields is treated the same as an unreadable file.
        if( !tour.sanitizeFields() ) {
            return null
        }

        return tour
    }

    fun loadFromTourDirectory(tourName: String) : Tour? {
        val tourDir = File("$externalFilesDir/$TOURDIRECTORY")
        if( !tourDir.exists() )
            return null

        val tourPath = "${tourDir.absolutePath}/$tourName.json"
        val tourFile = File(tourPath)

        return load(tourFile)
    }

    /**
     * Saves a Tour object to a JSON file
     *
     * @return path string to Tour
     */
    fun save(directory: String, tour: Tour, stripCurrentLocation: Boolean) : String {
        // The directory is concatenated without a separator, so it must end with one, as
        // saveToTourDirectory supplies; mkdir below creates only the last folder level.
        val path = "$directory${tour.name}.json"
        val tourDirFile = File(directory)

        if( !tourDirFile.exists() ) {
            tourDirFile.mkdir()
        }

        tour.apply {
            // This reassigns wayPoints on the caller's Tour, so the dropped stop is also gone from
            // that object, not just from the file; for example, [current, A, B] with the flag set
            // saves and keeps [A, B].
            if( wayPoints.isNotEmpty() && stripCurrentLocation && wayPoints.first().fromCurrentLocation ) {
                this.wayPoints = wayPoints.subList(1, wayPoints.size)
            }
        }

        Timber.e("SaveTour: $path - ${tour.wayPoints.size}")

        Utils.writeJsonFile(path, TemplateJson(tour, 1.2))

        return path
    }

    fun saveToTourDirectory(tour: Tour, stripCurrentLocation: Boolean) : String {
        return save("$externalFilesDir/$TOURDIRECTORY/", tour, stripCurrentLocation)
    }

    fun isTourSaved(): Boolean {
        val currentTour = currentTour.copy()

        // With fewer than two stops, nothing would be left to compare after dropping the first
        // one.
        if( currentTour.wayPoints.size < 2 ) {
            return false
        }

        // The first waypoint is always dropped, whether or not it is fromCurrentLocation; for
        // example, the current tour [X, A, B] matches a saved tour whose stops are [A, B] by place
        // and in the same order.
        val waypointsToCompare = currentTour.wayPoints.subList(1, currentTour.wayPoints.size)

        val isSaved = loadTours().find {
             it.wayPoints.isNotEmpty() &&
            it.wayPoints.size ==  waypointsToCompare.size &&
            it.wayPoints.zip(waypointsToCompare).all { (stop1, stop2) -> stop1.place == stop2.place }

        } != null

        return isSaved
    }

    /**
     * deletes a Tour JSON file
     *
     */
    fun delete(directory: String, tourName: String) {
        val path = "$directory$tourName.json"
        val tourfile = File(path)

        if( tourfile.exists() ) {
            tourfile.delete()
        }
    }

    fun deleteFromTourDirectory(tourName: String) {
        delete("$externalFilesDir/$TOURDIRECTORY/", tourName)
    }

    /**
     * Loads all tours from the tour directory
     *
     * @return list of loaded Tours
     */
    fun loadTours() : List<Tour> {
        val tours = mutableListOf<Tour>()

        var dirPath = "$externalFilesDir/$TOURDIRECTORY"
        var path = File(dirPath)

        if( !path.exists()) {
            return tours
        }

        var loadedTour : Tour?

        for (tourFile in path.listFiles(FileFilter { it.path.endsWith(".json") }) ?: emptyArray()) {
            loadedTour = load(tourFile)

            loadedTour?.let {
                tours.add(it)
            }
        }

        return tours
    }

    fun rename(newName: String, tour: Tour){
        val oldPath = "$externalFilesDir/$TOURDIRECTORY/${tour.name}.json"
        val oldFile = File(oldPath)
        if(oldFile.exists())
            // Only the file is renamed; the passed Tour keeps its old name until it is loaded
            // again.
            oldFile.renameTo(File("$externalFilesDir/$TOURDIRECTORY/$newName.json"))
    }

    private fun convertTourFiles(importType: ImportTourFileType) {
        val tourImportDir = File(externalFilesDir, "tours_import")

        val pathPart : File
        val extension : String

        // XRoute and Developer both use ".json", so only their separate subfolders tell them
        // apart.
        when( importType ) {
            ImportTourFileType.BCR -> { pathPart = File(tourImportDir, "bcr"); extension = ".bcr"}
            ImportTourFileType.KML -> { pathPart = File(tourImportDir, "kml"); extension = ".kml" }
            ImportTourFileType.GPX -> { pathPart = File(tourImportDir, "gpx"); extension = ".gpx"}
            ImportTourFileType.XRoute -> { pathPart = File(tourImportDir, "xroute"); extension = ".json"}
            ImportTourFileType.Developer -> { pathPart = File(tourImportDir, "developer"); extension = ".json"}
        }

        if( !pathPart.exists() ) {
            return
        }

        val files = pathPart.listFiles(FileFilter { it.path.endsWith(extension) })

        if( files.isNullOrEmpty() ) {
            return
        }

        for( file in files ) {

            when (importType) {
                ImportTourFileType.BCR -> {
                    val bcr = BCRFile(file.absolutePath, Charsets.ISO_8859_1)
                    bcr.saveAsJsonFile()
                }

                ImportTourFileType.GPX -> {
                    val tour = Utils.loadGPX(file)
                    tour?.let {
                        // Saves through the application's TourManager into its tours folder,
                        // without stripping any waypoint.
                        PTVApplication.appInstance().tourManager.saveToTourDirectory(tour = tour, stripCurrentLocation = false)
                    }
                }

                ImportTourFileType.KML -> {
                    val tour = Utils.loadKML(file)
                    tour?.let {
                        PTVApplication.appInstance().tourManager.saveToTourDirectory(tour = tour, stripCurrentLocation = false)
                    }
                }

                ImportTourFileType.XRoute -> {
                    val xRouteParser = XRouteParser()
                    val tour = xRouteParser.parse(file)

                    tour?.let {
                        PTVApplication.appInstance().tourManager.saveToTourDirectory(tour = tour, stripCurrentLocation = false)
                    }
                }

                ImportTourFileType.Developer -> {
                    val xRouteParser = XRouteParser()
                    val tour = xRouteParser.parseDevType(file)

                    tour?.let {
                        PTVApplication.appInstance().tourManager.saveToTourDirectory(tour = tour, stripCurrentLocation = false)
                    }
                }
            }

            // Runs for each file whether or not a tour was produced, so a file that fails to
            // import is not tried again.
            file.delete()
        }
    }

    /*
        converts the files in the tour import directories into saved tours
     */
    fun convertTourImportFiles() {
        // Import types are processed in declaration order: BCR, XRoute, GPX, KML, Developer.
        for( importType in ImportTourFileType.entries ) {
            convertTourFiles(importType)
        }
    }

    enum class ImportTourFileType {
        BCR, XRoute, GPX, KML, Developer
    }

}
