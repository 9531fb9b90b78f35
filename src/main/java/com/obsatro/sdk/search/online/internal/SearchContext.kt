/*
 * Holds a SearchConfig and the LanguageConverter object, with companion helpers that join list
 * items into comma-separated text.
 */
package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.search.common.internal.LanguageConverter

internal class SearchContext(val config: SearchConfig) {
    val languageConverter = LanguageConverter

    companion object {
        /**
         * Appends each item's string form with commas only between items; for example [1, 2, 3]
         * gives 1,2,3 and an empty list gives an empty string.
         */
        fun joinValues(list: ArrayList<*>) = buildString {
            list.mapIndexed { index, item ->
                if (index > 0) {
                    append(",")
                }
                append(item)
            }
        }

        /**
         * Declared as a SearchContext extension, so callers need a context receiver; it wraps each
         * item as a name object, so [a, b] gives {"name":"a"},{"name":"b"}.
         */
        fun SearchContext.joinNamedValues(list: ArrayList<*>) = buildString {
            list.mapIndexed { index, item ->
                if (index > 0) {
                    append(",")
                }
                append("{\"name\":\"")
                append(item)
                append("\"}")
            }
        }
    }
}
