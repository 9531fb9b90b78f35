/*
 * Checks that JsonToMarkdownVersionHistory.convert turns each version into a "## version" heading
 * and an italic date, each section into a "### heading", and each entry into a "- " bullet
 * indented four spaces per nesting level. It also checks that a malformed entry makes the result
 * null, and that the failure leaves no nesting depth behind for the next call.
 */
package com.pelvorix.navigation.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The version-history screen shows the history JSON as Markdown. */
class JsonToMarkdownVersionHistoryTest {

    @Test
    fun convertsVersionsSectionsAndNestedEntries() {
        // An object entry shows as a bullet of its own heading, with its entries one level deeper.
        // Tolls sits at level 1, giving "    - Tolls", and Austria at level 2, giving eight
        // spaces.
        val json = """
            {"versions": [{"version": "1.6.73", "date": "2024-05-01", "sections": [
              {"heading": "New", "entries": ["Truck profiles",
                {"heading": "Maps", "entries": ["Europe", {"heading": "Tolls", "entries": ["Austria"]}]}]}]}]}
        """.trimIndent()

        assertEquals(
            "## 1.6.73\n*2024-05-01*\n### New\n- Truck profiles\n- Maps\n    - Europe\n    - Tolls\n        - Austria\n",
            JsonToMarkdownVersionHistory.convert(json)
        )
    }

    @Test
    fun malformedEntryGivesNullAndTheNextCallStartsAtLevelZero() {
        // The nested entry object has no "heading", so the whole conversion gives null.
        assertNull(JsonToMarkdownVersionHistory.convert(
            """{"versions": [{"version": "1", "date": "d", "sections": [{"heading": "h", "entries": [{"entries": []}]}]}]}"""
        ))
        // "a" comes out unindented, so the failed call above left no raised level.
        assertEquals(
            "## 2\n*d*\n### h\n- a\n    - b\n",
            JsonToMarkdownVersionHistory.convert(
                """{"versions": [{"version": "2", "date": "d", "sections": [{"heading": "h", "entries": [{"heading": "a", "entries": ["b"]}]}]}]}"""
            )
        )
    }
}
