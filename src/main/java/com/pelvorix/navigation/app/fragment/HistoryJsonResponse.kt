/*
 * Holds the list of version entries that make up the history.
 */
package com.pelvorix.navigation.app.fragment

data class HistoryJsonResponse(val versions: List<HistoryTopSection>)
