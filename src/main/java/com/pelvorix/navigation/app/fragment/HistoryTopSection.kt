/*
 * One version of the history: its version, date and sections.
 */
package com.pelvorix.navigation.app.fragment

data class HistoryTopSection(
    val version: String, val date: String,
    val sections: List<HistorySection>
)
