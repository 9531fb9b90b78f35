/*
 * Formats list values into query parameter strings and exposes the shared language converter.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.common.internal.LanguageConverter

internal class QueryParameterFormatter(
    val config: SearchConfig,
) {

    val languageConverter = LanguageConverter

    /**
     * Joins items through their string form with commas, so [1, 2] gives "1,2" and an empty list
     * gives "".
     */
    internal fun joinCommaSeparated(list: ArrayList<*>): String {
        var result = ""
        list.forEachIndexed { i, v ->
            if (i > 0) {
                result = "${result},"
            }
            result = "$result$v"
        }
        return result
    }

    /**
     * Wraps each name as an object and joins the objects with commas, so [a, b] gives
     * {"name":"a"},{"name":"b"}. Names are inserted as they are, without brackets around the
     * result.
     */
    internal fun joinNamesAsJson(list: ArrayList<String>): String {
        var result = ""
        list.forEachIndexed { i, v ->
            if (i > 0) {
                result = "${result},"
            }
            result = "${result}{\"name\":\"$v\"}"
        }
        return result
    }
}
