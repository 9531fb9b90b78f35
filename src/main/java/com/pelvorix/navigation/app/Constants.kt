/*
 * Holds app-wide fixed values in one object: service keys, the default language, a log tag,
 * relative directory and file names, tag strings, timing intervals, layout sizes, animation codes,
 * frame rates, a zoom level and flavor names. Every member is a const val, which Kotlin inlines at
 * each use site, except the toll key array. That array is a plain val because const allows only
 * primitives and String.
 */
package com.pelvorix.navigation.app

/**
 * Constants used in this application only
 */
object Constants {

    /**
     * The API key for the routing or map data services.
     */
    const val API_KEY: String = "YOUR_API_KEY"

    /**
     * As a const it is inlined where read, so changing it requires recompiling the code that reads
     * it.
     */
    const val ALLOW_ALTERNATIVES_FOR_MULTI_STOP: Boolean = false

    /**
     * Standard language used for routing or navigation like default voice
     * This is a BCP-47 language tag
     */
    const val DEFAULT_LANGUAGE: String = "de-DE"

    const val LOG_TAG: String = "PTVNavigator"

    /**
     * These names are single path segments or relative paths without a leading slash, so they are
     * joined onto a base directory.
     */
    const val DIRECTORYNAME_TOURS: String = "tours"
    const val DIRECTORYNAME_TOUR_IMPORT: String = "tours_import"
    const val DIRECTORYNAME_PROFILES: String = "profiles"
    const val DIRECTORYNAME_DEVELOPER: String = "developer"
    const val DIRECTORYNAME_BCR: String = "bcr"
    const val DIRECTORYNAME_DOCUMENTS: String = "documents"
    const val DIRECTORYNAME_KML: String = "kml"
    const val DIRECTORYNAME_GPX: String = "gpx"
    const val ExternalAppResources: String = "externalAppResources"
    /**
     * Nested under ExternalAppResources, so renaming one requires renaming the other.
     */
    const val ExternalAppResourcesIcons: String = "externalAppResources/icons"
    const val DIRECTORYNAME_XROUTE: String = "xroute"
    /**
     * Asset paths, each under the data folder.
     */
    const val ASSETS_PROFILE_DIR: String = "data/profiles"
    const val ASSETS_PREFERENCES_IMPORT_DIR: String = "data/preferences"
    const val ASSETS_STYLE_DIR: String = "data/mapstyles"

    /**
     * All file names here are JSON files except FILENAME_EXTAPP, which is a PNG.
     */
    const val FILENAME_HOME: String = "homedestinations.json"
    const val FILENAME_WORK: String = "workdestinations.json"
    const val FILENAME_LAST_DESTINATIONS: String = "lastdestinations.json"
    const val FILENAME_EXTAPP: String = "extapp_icon.png"
    const val FILENAME_FAVORITES: String = "favorites.json"

    const val GUIDED_MATCHER_DEVELOPER_API_KEY: String = "YOUR_GUIDED_MATCHER_API_KEY"
    /**
     * A Kotlin array is mutable, so its three entries can be changed at runtime even though the
     * reference is a val.
     */
    val TOLL_DEVELOPER_API_KEYS = arrayOf(
        "YOUR_TOLL_API_KEY_1",
        "YOUR_TOLL_API_KEY_2",
        "YOUR_TOLL_API_KEY_3",
    )

    /**
     * Each tag string is distinct, so objects tagged with one can be told apart by string
     * comparison.
     */
    const val MARKER_WAYPOINT: String = "MarkerWaypoint"
    const val MARKER_SAFETY_WARNER: String = "MarkerSafetyWarner"
    const val MARKER_TRAFFIC_INCIDENT: String = "MarkerTrafficIncident"
    const val MARKER_NAVIGATION_SEARCH: String = "MarkerNaviSearch" // Special marker type to be able to distinguish POI marker and a search result marker
    const val MARKER_POI: String = "MarkerPOI"
    const val MARKER_SEARCH: String = "MarkerSearch"
    const val MARKER_DEFAULT_TAG_RI: String = "MarkerTagRi"
    const val POLYLINE_TOUR_SECTION: String = "PolylineTourSection"
    const val POLYLINE_DEFAULT_TAG_RI: String = "PolylineTagRi"
    const val POLYLINE_WAYPOINT_LINK: String = "PolylineWaypointLink"
    const val CIRCLE_WAYPOINT: String = "CircleWaypoint"
    const val POLYLINE_REVERSE_GEOCODE_LINK: String = "PolylineReverseGeocodeLink"
    const val GUIDED_NAVIGATION_TRACE: String = "GuidedNavigationTrace"
    const val GUIDED_NAVIGATION_POINTS: String = "GuidedNavigationPoints"
    const val POLYGON_DEFAULT_TAG_RI: String = "PolygonTagRi"

    /**
     * 20_000 ms is 20 s.
     */
    const val SPEED_WARNER_SOUND_REPLAY_INTERVAL: Int = 20_000 // in ms
    /**
     * 1 * 60 * 1_000L is 60_000 ms, computed as a Long.
     */
    const val SHOW_BETTER_ROUTE_DIALOG_COUNTER: Long = 1 * 60 * 1_000L // 1 minutes in ms
    /**
     * 30 * 1_000L is 30_000 as a Long, in the same form as the one-minute counter above.
     */
    const val SATELLITE_NAVIGATION_TIMER_DURATION: Long = 30 * 1_000L
    /**
     * Plain Int sizes; no unit conversion is applied here.
     */
    const val LAYOUT_HEIGHT_TOUR_STOPS: Int = 127
    const val LAYOUT_HEIGHT_ROUTE_ALTERNATIVES: Int = 102
    const val LAYOUT_HEIGHT_SEARCH_CONTAINER: Int = 163
    const val LAYOUT_WIDTH_SEARCH_CONTAINER: Int = 366
    const val LAYOUT_HEIGHT_TOOLBAR: Int = 56
    const val LAYOUT_HEIGHT_POISEARCHFABS: Int = 66
    /**
     * Landscape and portrait padding are both 42.
     */
    const val PADDING_ZOOM_TO_ROUTE_LANDSCAPE: Int = 42
    const val PADDING_ZOOM_TO_ROUTE_PORTRAIT: Int = 42
    const val PADDING_AROUND_MAP: Int = 16
    const val PADDING_ZOOM_TO_POIS: Int = 42
    /**
     * A Double zoom level, unlike the Int distances that follow.
     */
    const val SAFETY_WARNER_MAX_ZOOM: Double = 10.0
    const val SAFETY_WARNER_DISTANCE_FAR: Int = 500
    const val SAFETY_WARNER_DISTANCE_NEAR: Int = 100

    /**
     * Two distinct Int codes, 10 and 11.
     */
    const val VIEW_GONE_ANIMATION: Int = 10
    const val VIEW_VISIBLE_ANIMATION: Int = 11
    const val FAB_ANIMATION_END_ALPHA: Float = 1.0f

    // Framerates for map interaction and navigation
    const val FRAMERATE_INTERACTION: Int = 60
    /**
     * The navigation frame rate is a third of the interaction rate, 20 versus 60.
     */
    const val FRAMERATE_NAVIGATION: Int = 20

    const val ZOOM_FOR_INTERESTING_STUFF: Double = 14.0

    /**
     * Flavor names are lowercase strings.
     */
    const val FLAVOR_VOLVO = "volvo"
    const val FLAVOR_DACHSER = "dachser"
    const val FLAVOR_PLAYSTORE = "playstore"
    const val FLAVOR_STANDARD = "standard"
}
