/*
 * Pairs a map marker with the place it shows, an optional search result and its marker type.
 */
package com.pelvorix.navigation.app

import com.pelvorix.navigation.app.manager.MapManager
import com.obsatro.sdk.map.display.marker.Marker
import com.obsatro.sdk.search.model.result.SearchResult

data class PTVMarker(val marker: Marker, val place: PTVPlace, val searchResult: SearchResult?, val type: MapManager.MarkerType)
