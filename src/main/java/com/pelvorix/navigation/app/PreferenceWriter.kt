/*
 * Exports every registry preference whose doExport flag is set. Each one's current value is read
 * from the default shared preferences. The list is written as a version 1.1 JSON template that
 * PreferenceReader can read back.
 */
package com.pelvorix.navigation.app

import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.jsonTemplateClasses.TemplateJson

class PreferenceWriter(val fileName: String) {
    fun export(){
        val list : MutableList<PreferenceEntry> = mutableListOf()

        for(element in PreferenceKeys.elements){
            addEntry(element, list)
        }

        val template = TemplateJson(list, 1.1)

        Utils.writeJsonFile(fileName, template)
    }

    private fun addEntry(entry : PreferenceEntry?, list: MutableList<PreferenceEntry>){
        if(entry != null){
            if(entry.doExport){
                list.add(readPreferenceFromSystem(entry))
            }
        }
    }

    /**
     * The when covers every PreferenceType with no else branch, so a new type needs a branch here
     * as well as in PreferenceReader's checks. The returned entry keeps the registry flags and
     * only replaces the value.
     */
    private fun readPreferenceFromSystem(pref : PreferenceEntry): PreferenceEntry{
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(
            PTVApplication.context()
        )
        val readSystemValue : Any = when (pref.type) {
            (PreferenceType.BOOLEAN) -> {
                sharedPrefs.getBooleanPTV(pref)
            }
            (PreferenceType.INT) -> {
                sharedPrefs.getIntPTV(pref)
            }
            (PreferenceType.FLOAT) -> {
                sharedPrefs.getFloatPTV(pref)
            }
            (PreferenceType.LONG) -> {
                sharedPrefs.getLongPTV(pref)
            }
            (PreferenceType.STRING) -> {
                sharedPrefs.getStringPTV(pref)
            }
            (PreferenceType.STRINGSET) -> {
                sharedPrefs.getStringSetPTV(pref)
            }
        }

        return PreferenceEntry(
            pref.keyName,
            readSystemValue,
            pref.type,
            pref.doExport,
            pref.doImport,
            pref.crashLog)
    }

}
