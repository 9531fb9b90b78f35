/*
 * Reads an INI-style text file once, in the constructor, into a map from section name to an
 * ordered key/value map, and answers lookups from it through typed getters. Lines before the first
 * section header are ignored, as are lines that match neither a header nor key=value. Every getter
 * first checks loaded and hasEntries. A default value is returned only when the section itself is
 * absent.
 */
package com.pelvorix.navigation.app.bcr

import timber.log.Timber
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.regex.Pattern

/**
 * IniFile: central object to read Windows-format .ini-files for general usage.
 * Getting entries: use <bold>.get</bold>-methods
 *
 * Example:
 * <code>
 * [section1]
 * key1=xyz
 * [section2]
 * key3=2
 *
 * To get the string "xyz" from section1: getString("section1", "key1", "")
 * To get the integer "2" from section2: getInt("section2", "key3", 0)
 *</code>
 */
class IniFile(path: String, val charset: Charset) {

    private val sectionPattern: Pattern = Pattern.compile("\\s*\\[([^]]*)\\]\\s*")
    /**
     * The key is everything before the first '=' and the value everything after it, so "A=b=c"
     * gives key A and value "b=c". Both are trimmed in load.
     */
    private val keyValuePattern: Pattern = Pattern.compile("\\s*([^=]*)=(.*)")
    /**
     * Section names are matched case-sensitively. A repeated header reuses the same inner map, and
     * a repeated key keeps its last value. Inner maps keep file order.
     */
    private val entryMap: MutableMap<String, MutableMap<String, String>> = HashMap()

    var loaded: Boolean = false
    var hasEntries: Boolean = false;

    init {
        loaded = load(path)
        hasEntries = entryMap.isNotEmpty()
    }

    /**
     * Any exception, such as a missing file, is logged and makes loaded false, and entries read
     * before the failure stay in the map.
     */
    private fun load(fileName: String): Boolean {

        try {
            val br = BufferedReader(
                InputStreamReader(
                    FileInputStream(File(fileName)),
                    charset
                )
            )
            br.use {
                var line: String?
                var section: String? = null

                while (true) {
                    line = br.readLine()
                    if(line != null) {
                        // Section?
                        val sectionMatcher = sectionPattern.matcher(line)
                        if (sectionMatcher.matches()) {
                            section = sectionMatcher.group(1).trim()
                        } else if (section != null) {
                            val keyValueMatcher = keyValuePattern.matcher(line)
                            if (keyValueMatcher.matches()) {
                                val key = keyValueMatcher.group(1).trim()
                                val value = keyValueMatcher.group(2).trim()
                                val kv = entryMap.getOrPut(section) { LinkedHashMap() }
                                kv.put(key, value)
                            }
                        }
                    } else {
                        break;
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e.message + "\n" + e.printStackTrace())
            return false
        }
        return true
    }

    fun getString(section: String, key: String, defaultvalue: String?): String? {
        if (!loaded || !hasEntries) return null

        val kv = entryMap[section] ?: return defaultvalue

        // A key missing from an existing section yields null, not the default.
        return kv[key]
    }

    fun getInt(section: String, key: String, defaultvalue: Int): Int {
        // When nothing is loaded this returns 0, not the default. In an existing section, a
        // missing key fails the !! with NullPointerException and a non-numeric value throws
        // NumberFormatException. getFloat and getDouble follow the same rules.
        if (!loaded || !hasEntries) return 0

        val kv = entryMap[section] ?: return defaultvalue

        return kv[key]!!.toInt()
    }

    fun getFloat(section: String, key: String, defaultvalue: Float): Float {
        if (!loaded || !hasEntries) return 0.toFloat()

        val kv = entryMap[section] ?: return defaultvalue

        return kv[key]!!.toFloat()
    }

    fun getDouble(section: String, key: String, defaultvalue: Double): Double {
        if (!loaded || !hasEntries) return 0.toDouble()

        val kv = entryMap[section] ?: return defaultvalue

        return kv[key]!!.toDouble()
    }

    /** access to a section
     *
     * @return map of entries within the defined section
     */
    fun getEntries(section: String): Map<String, String> {
        if (!loaded || !hasEntries) return emptyMap()

        val kv = entryMap[section] ?: return emptyMap()

        // The internal map itself is returned, typed as read-only, in file order.
        return kv
    }

    fun print() {
        for (entry in entryMap.toList()) {
            Timber.e("Section: " + entry.first)
            for (kv in entry.second.entries) {
                Timber.e(kv.key + " = " + kv.value)
            }
        }
    }
}
