/*
 * Turns a version-history JSON document into Markdown: each version becomes a level-2 header
 * followed by its italic date, and each section becomes a level-3 header followed by bullet
 * entries. Plain strings become bullets, while objects holding "heading" and "entries" recurse and
 * nest their children one level deeper. A depth counter shared in the companion object tracks the
 * nesting.
 */
package com.pelvorix.navigation.app

import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.pelvorix.navigation.app.fragment.HistoryJsonResponse
import com.pelvorix.navigation.app.fragment.HistorySection
import timber.log.Timber

class JsonToMarkdownVersionHistory {
    companion object {
        // Nesting depth of the list entry currently being written
        private var indentLevel: Int = 0

        fun convert(json: String): String? {

            // Reset so a depth left over by an earlier call that threw mid-recursion does not
            // shift this output.
            indentLevel = 0
            try {
                val gson = GsonBuilder().create()
                val myType = object : TypeToken<HistoryJsonResponse>() {}.type
                val response: HistoryJsonResponse? = gson.fromJson(json, myType)
                val outputString = StringBuilder()
                // A null response or versions list yields an empty string, not null.
                response?.versions?.forEach { version ->
                    outputString.append(Markdown.makeHeader(2, version.version))
                    outputString.append(Markdown.makeItalicText(version.date))

                    version.sections.forEach { section ->
                        outputString.append(Markdown.makeHeader(3, section.heading))
                        parseSection(section, outputString)
                    }
                }
                return outputString.toString()
            } catch (e: Exception) {
                Timber.e(e.message + "\n" + e.printStackTrace())
            }
            // Null signals any parse or cast failure.
            return null
        }

        private fun parseSection(section: HistorySection, outputString: StringBuilder) {
            section.entries.forEach { entry ->
                if (entry is String) {
                    // Strings directly under a section are always written at depth 0, whatever the
                    // counter holds.
                    outputString.append(Markdown.makeUnorderedListEntry(entry, 0))
                } else if (entry is LinkedTreeMap<*,*>) {
                    parseTreeMap(entry, outputString)
                }
            }
        }

        private fun parseTreeMap(treeMap: LinkedTreeMap<*, *>, outputString: StringBuilder) {
            val heading = treeMap["heading"] as String
            // For example, an object directly in a section writes its heading at depth 0 and its
            // strings at depth 1; an object nested inside it uses depths 1 and 2.
            indentLevel++
            outputString.append(
                Markdown.makeUnorderedListEntry(
                    heading,
                    indentLevel - 1))
            // A missing or non-array "entries" makes this cast throw, which convert catches.
            val entries = treeMap["entries"] as ArrayList<*>
            entries.forEach{ entry ->
                if(entry is String) {
                    outputString.append(
                        Markdown.makeUnorderedListEntry(
                            entry,
                            indentLevel
                        ))
                } else if (entry is LinkedTreeMap<*,*>) {
                    parseTreeMap(entry, outputString)
                }
            }
            // Restores the depth so this object's siblings are written at the parent's level.
            indentLevel--
        }
    }
}
