/*
 * Loads an exported preference JSON file, cleans each entry and stages the accepted ones in
 * preferenceList, and import() later writes them into the default shared preferences. read()
 * parses the file through Gson and repairs each entry's type and number format. It moves the
 * map-overwrite and zip-path keys into fields and rejects entries whose value or import flag does
 * not match the PreferenceKeys registry. The list and the three flags persist across calls, and
 * read() never resets them. Callers call read(), inspect the flags or needToGoToDesc(), and only
 * then call import(), which empties the list.
 */
package com.pelvorix.navigation.app

import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.pelvorix.navigation.app.jsonTemplateClasses.TemplateJson
import timber.log.Timber
import java.io.File
import kotlin.text.Charsets

@Suppress("UNCHECKED_CAST")
class PreferenceReader {

    /**
     * Keys whose presence in an import requests an app restart; read() checks them against the
     * staged keys at its end.
     */
    val restartKeysList = listOf<String>()
    /**
     * Set when an import carries MAP_FORCE_OVERWRITE with the value true; that entry itself is not
     * staged, and once set this flag suppresses the restart-key check at the end of read().
     */
    var wasMapOverwriteFlagSet = false
    /**
     * Set by read() when the offline-mode sync rewrites the stored connection mode or a restart
     * key is imported; read() never clears it.
     */
    var restartAfterImport = false
    /**
     * Holds the raw value of MAP_EXTRACT_ZIP_PATHS from the last import that contained it; that
     * entry is kept here rather than staged as a preference.
     */
    var zippedMapPaths: String = ""
    /**
     * Staging set with at most one entry per keyName, kept that way by addOrReplacePreference.
     */
    var preferenceList : MutableSet<PreferenceEntry> = mutableSetOf()
    /**
     * fileName may be a path String or a File, and any other type throws IllegalArgumentException;
     * fromRemote only causes the license key entry to be dropped.
     */
    fun read(fileName: Any = PTVApplication.appInstance().getExternalFilesDir(null).toString() + "/preferences_import.json", fromRemote : Boolean){

        val file = when (fileName) {
            is String -> File(fileName)
            is File -> fileName
            else -> throw IllegalArgumentException("Unsupported fileName type")
        }

        val gsonBuilder = GsonBuilder()
        // Gson skips fields annotated with a @Since version above 1.1, which matches the version
        // PreferenceWriter writes into its template.
        gsonBuilder.setVersion(1.1)
        val gson : Gson = gsonBuilder.create()

        // Because defaultOrValue is untyped, Gson fills it with a Double for numbers, an ArrayList
        // for arrays, or a Boolean or String, which is why each entry is repaired below.
        val type = object : TypeToken<TemplateJson<List<PreferenceEntry>>>() {}.type

        // A missing file or any read or parse error yields null, so nothing new is staged, but the
        // offline-mode sync below still runs on whatever the list already holds.
        val prefList: TemplateJson<List<PreferenceEntry>>? = try {
            if (file.exists()) {
                gson.fromJson(file.readText(Charsets.UTF_8), type)
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.e("${e.message}\n${e.printStackTrace()}")
            null
        }

        if(prefList != null){
            for(pref in prefList.data){
                // Gson can leave non-null Kotlin properties null when the JSON lacks a field, so
                // such entries are dropped before any use.
                if(checkEntryForNull(pref)){
                    // The registry type must be applied first so that the number conversion knows
                    // whether a Double becomes an Int, a Long or a Float.
                    var newEntry = reconstructEntryType(pref)
                    newEntry = convertNumberFormats(newEntry)
                    if(newEntry.keyName == PreferenceKeys.LICENSE_KEY.keyName && fromRemote){
                        continue
                    }
                    // Only a true value is diverted; a false MAP_FORCE_OVERWRITE goes through the
                    // normal validation below.
                    if(newEntry.keyName == PreferenceKeys.MAP_FORCE_OVERWRITE.keyName && newEntry.defaultOrValue == true)
                    {
                        wasMapOverwriteFlagSet = true
                        continue
                    }
                    if(newEntry.keyName == PreferenceKeys.MAP_EXTRACT_ZIP_PATHS.keyName)
                    {
                        zippedMapPaths = newEntry.defaultOrValue as String
                        continue
                    }
                    // An entry is staged only if its value matches its type and its key is in the
                    // registry with doImport set; unknown keys are rejected.
                    if(checkEntryType(newEntry) && entryIsPreferenceEntry(newEntry)){
                        Timber.i("Preference read succeeded: ${newEntry.keyName}")
                        addOrReplacePreference(newEntry)
                    }else{
                        Timber.e("Preference read failed: ${newEntry.keyName}")
                    }
                }
            }
        }

        // sync connection mode if we have imported "allow offline mode"
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(
            PTVApplication.context()
        )
        val allowOfflineModePreference = preferenceList.find { it.keyName == PreferenceKeys.SETTINGS_ALLOW_CONNECTION_MODE_OFFLINE.keyName }
        if(allowOfflineModePreference != null)
        {
            // Runs only when the import explicitly sets allow-offline to false. If the import also
            // sets the connection mode to offline, or lacks that key while the device currently
            // stores offline, the stored mode is switched to online and a restart is flagged.
            if(allowOfflineModePreference.defaultOrValue == false){
                val connectionMode = preferenceList.find { it.keyName == PreferenceKeys.SETTINGS_CONNECTION_MODE.keyName}
                if(connectionMode != null)
                {
                    if(connectionMode.defaultOrValue == "offline"){
                        // restart is needed to disable offline mode if we load an import that disables it
                        restartAfterImport = true
                        val editor = sharedPrefs.edit()
                        editor.putStringPTV(PreferenceKeys.SETTINGS_CONNECTION_MODE, "online")
                        editor.apply()
                    }
                }
                else
                {
                    if(sharedPrefs.getStringPTV(PreferenceKeys.SETTINGS_CONNECTION_MODE) == "offline")
                    {
                        restartAfterImport = true
                        val editor = sharedPrefs.edit()
                        editor.putStringPTV(PreferenceKeys.SETTINGS_CONNECTION_MODE, "online")
                        editor.apply()
                    }
                }
            }
        }

        // restart app when one of the given restart options was found in the import
        if(!wasMapOverwriteFlagSet){
            val importedKeys = preferenceList.map { it.keyName }
            if(restartKeysList.any { it in importedKeys}){
                restartAfterImport = true
            }
        }
    }

    /**
     * Keeps one entry per key, so when a file repeats a key the later entry wins; for example, two
     * entries for "x" leave only the second.
     */
    private fun addOrReplacePreference(newEntry: PreferenceEntry) {
        val duplicate = preferenceList.find { it.keyName == newEntry.keyName }
        if (duplicate != null) {
            preferenceList.remove(duplicate)
            Timber.i("Preference replaced: ${newEntry.keyName}")
        } else {
            Timber.i("Preference added: ${newEntry.keyName}")
        }
        preferenceList.add(newEntry)
    }

    //after all these shenanigans with gson converting stuff to Doubles we have to fix it, its ugly but it works
    fun convertNumberFormats(entry  : PreferenceEntry): PreferenceEntry{
        // Builds a new entry rather than changing the given one. For example, INT with 5.0 becomes
        // 5, FLOAT with 1.5 becomes 1.5f, and INT with 3.7 becomes 3 because toInt truncates. A
        // STRINGSET ArrayList becomes a Set, which collapses duplicates.
        var newEntry = entry
        if(entry.type == PreferenceType.STRINGSET && entry.defaultOrValue is ArrayList<*>){
            newEntry =  PreferenceEntry(
                entry.keyName,
                entry.defaultOrValue.toSet(),
                entry.type,
                entry.doExport,
                entry.doImport,
                entry.crashLog
            )
        }
        else{
            // BOOLEAN, STRING and STRINGSET get no conversion here, so a Double under one of them
            // stays a Double and later fails checkEntryType.
            if(entry.defaultOrValue is Double){
                when(entry.type) {
                    PreferenceType.LONG ->{
                        newEntry =  PreferenceEntry(
                            entry.keyName,
                            entry.defaultOrValue.toLong(),
                            entry.type,
                            entry.doExport,
                            entry.doImport,
                            entry.crashLog
                        )
                    }
                    PreferenceType.INT ->{
                        newEntry =  PreferenceEntry(
                            entry.keyName,
                            entry.defaultOrValue.toInt(),
                            entry.type,
                            entry.doExport,
                            entry.doImport,
                            entry.crashLog
                        )
                    }
                    PreferenceType.FLOAT ->{
                        newEntry =  PreferenceEntry(
                            entry.keyName,
                            entry.defaultOrValue.toFloat(),
                            entry.type,
                            entry.doExport,
                            entry.doImport,
                            entry.crashLog
                        )
                    }
                    PreferenceType.BOOLEAN -> {
                    }
                    PreferenceType.STRING -> {
                    }
                    PreferenceType.STRINGSET -> {
                    }
                }
            }
        }
        return newEntry
    }

    private fun checkEntryForNull(pref : PreferenceEntry?) : Boolean{
        return (pref != null) && (pref.keyName != null) && (pref.defaultOrValue != null) && (pref.type != null)
    }

    /**
     * Takes the type of the first registry entry with the same key and keeps the value and flags
     * from the file. For example, a file entry declaring STRING for a key registered as INT is
     * retyped INT, so its Double can then be converted.
     */
    private fun reconstructEntryType(pref : PreferenceEntry) : PreferenceEntry{
        for(entry in PreferenceKeys.elements){
            if(entry.keyName == pref.keyName){
                return if(entry.type == pref.type){
                    pref
                } else{
                    PreferenceEntry(
                        pref.keyName,
                        pref.defaultOrValue,
                        entry.type,
                        pref.doExport,
                        pref.doImport,
                        pref.crashLog
                    )
                }
            }
        }
        //found nothing, return the entry unchanged
        return pref
    }

    /**
     * Since reconstructEntryType already copied the registry type, for a known key this test
     * reduces to the doImport flag; keys absent from the registry return false.
     */
    private fun entryIsPreferenceEntry(pref : PreferenceEntry) : Boolean{
        for(entry in PreferenceKeys.elements){
            if(entry.keyName == pref.keyName){
                return if(entry.type == pref.type && entry.doImport){
                    true
                } else{
                    Timber.e("${entry.keyName}: wrong type, or no import flag")
                    false
                }
            }
        }
        return false
    }

    fun checkEntryType(pref: PreferenceEntry):Boolean{
        // The exact runtime class is required, so an INT entry holding a Long or a Double fails. A
        // STRINGSET needs a Set containing only Strings; an empty Set passes, and a non-Set falls
        // through to false.
        when (pref.type){
            (PreferenceType.BOOLEAN) -> {
                return pref.defaultOrValue is Boolean
            }
            (PreferenceType.INT) -> {
                return pref.defaultOrValue is Int
            }
            (PreferenceType.FLOAT) -> {
                return pref.defaultOrValue is Float
            }
            (PreferenceType.LONG) -> {
                return pref.defaultOrValue is Long
            }
            (PreferenceType.STRING) -> {
                return pref.defaultOrValue is String
            }
            (PreferenceType.STRINGSET) -> {
                if(pref.defaultOrValue is Set<*>){
                    return pref.defaultOrValue.all { it is String}
                }
            }
        }
        return false
    }

    fun import():Boolean{
        // Returns false and writes nothing when no entries are staged.
        if(preferenceList.isNotEmpty()){
            val editor = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context()).edit()
            // Iterates over a copy and commits after each entry, so every value is written
            // synchronously before the list is cleared.
            for(entry in preferenceList.toList()){
                editor.putPreference(entry).commit()
            }
            preferenceList.clear()
            // Deletes the file at the default import path, even when read() was given a different
            // file.
            deleteImportedFile()
        }
        else
        {
            return false
        }
        return true
    }

    private fun deleteImportedFile() {

        val filePath = PTVApplication.appInstance().getExternalFilesDir(null).toString() + "/preferences_import.json"
        val file = File(filePath)

        if (file.exists()) {
            if (file.delete()) {
                Timber.i("Imported file deleted successfully: $filePath")
            } else {
                Timber.e("Failed to delete imported file: $filePath")
            }
        } else {
            Timber.w("Imported file does not exist: $filePath")
        }
    }

    /**
     * Must be called before import(), which clears the list; returns false when this key was not
     * imported.
     */
    fun needToGoToDesc():Boolean{
        for(p in preferenceList){
            if(p.keyName == "device_description_startup_request"){
                return p.defaultOrValue as Boolean
            }
        }
        return false
    }
}
