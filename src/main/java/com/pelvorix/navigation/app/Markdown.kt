/*
 * Builds single Markdown lines as strings through companion helpers. Each helper returns text that
 * ends in a newline, so results can be appended straight after one another.
 */
package com.pelvorix.navigation.app

/**
 * This class contains methods on how to generate some text used from md
 */
class Markdown {
    companion object {
        fun makeHeader(level: Int, header: String): String
        {
            // Levels outside 1..6 fall back to a level-1 header. For example, level 0 gives "#
            // title\n".
            return when (level) {
                1 -> "# "+header+"\n"
                2 -> "## "+header+"\n"
                3 -> "### "+header+"\n"
                4 -> "#### "+header+"\n"
                5 -> "##### "+header+"\n"
                6 -> "###### "+header+"\n"
                else -> {"# "+header+"\n"}
            }
        }

        fun makeUnorderedListEntry(text:String, indentLevel:Int):String {
            // Each indent level adds four spaces. Any other value, including negatives, gets eight
            // spaces.
            return when(indentLevel) {
                0 -> "- "+text+"\n"
                1 -> "    - "+text+"\n"
                else -> "        - "+text+"\n"
            }
        }

        fun makeItalicText(text: String):String
        {
            return "*" + text + "*\n"
        }
    }
}
