/*
 * Defines the app's stored settings as PreferenceEntry constants. Each entry holds its key text, a
 * default value, a PreferenceType for the stored kind, and three flags whose meaning is defined in
 * PreferenceEntry. Each entry is passed to addAndReturn together with the shared elements list,
 * and the result becomes the constant. The object therefore gives both a named handle for each
 * setting and a list of entries that can be iterated. Callers pass a constant to SharedPreferences
 * readers such as getBooleanPTV, as isGuidedNavigationEnabled does at the end.
 */
package com.pelvorix.navigation.app

import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.Utils.Companion.addAndReturn
import com.pelvorix.navigation.app.fragment.Optimization
import java.util.Collections

/**
 * Kotlin runs the property initializers below once, in declaration order, the first time anything
 * in PreferenceKeys is accessed. Reading any single constant therefore builds and registers all of
 * the entries.
 */
object PreferenceKeys {
    /**
     * This must stay the first property. Every initializer below passes it to addAndReturn, and a
     * property declared later would still be null when those calls run. synchronizedList only
     * locks single calls, so code that iterates it must hold synchronized(elements) for the whole
     * loop.
     */
    val elements = Collections.synchronizedList(ArrayList<PreferenceEntry>())

    /**
     * In every entry the default literal has the same Kotlin type as its PreferenceType. Here it
     * is a Boolean for BOOLEAN; further down, Int goes with INT, Long with LONG, Float with FLOAT
     * and a Set with STRINGSET. New entries should keep this pairing.
     */
    val SETTINGS_DO_SIMULATE = addAndReturn(
        elements, PreferenceEntry("settings_do_simulate", false, PreferenceType.BOOLEAN, false, false, false)
    )
    /**
     * The default is a plain Int, matching PreferenceType.INT. Its unit is not stated anywhere in
     * this object.
     */
    val SETTINGS_SIMULATION_SPEED = addAndReturn(
        elements, PreferenceEntry("settings_simulation_speed", 54, PreferenceType.INT, false, false, false)
    )
    /**
     * This is one of the entries with all three flags set to true. Others like it include the
     * language, theme, units and connection mode.
     */
    val SETTINGS_PROFILE = addAndReturn(
        elements,
        PreferenceEntry("settings_profile", "", PreferenceType.STRING, true, true, true)
    )
    /**
     * The default is a fixed language tag written in code, not one read from the device.
     */
    val SETTINGS_LANGUAGE = addAndReturn(
        elements,
        PreferenceEntry("settings_language", "de-DE", PreferenceType.STRING, true, true, true)
    )

    // true -> device language in use
    val SETTINGS_USE_DEVICE_LANGUAGE = addAndReturn(
        elements, PreferenceEntry("settings_use_device_language", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * The theme is stored as free text, not an enum type. Any value compared against it must match
     * this spelling exactly.
     */
    val SETTINGS_THEME = addAndReturn(
        elements, PreferenceEntry("settings_theme", "automatic", PreferenceType.STRING, true, true, true)
    )
    val SETTINGS_SKIP_INTRO = addAndReturn(
        elements, PreferenceEntry("settings_skip_intro", false, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_UNITS = addAndReturn(
        elements, PreferenceEntry("settings_units", "", PreferenceType.STRING, true, true, true)
    )
    /**
     * The key text starts with navigation_ rather than matching the constant name. A search for
     * the stored key will not find it under SETTINGS_MIN_TRAFFIC_DELAY.
     */
    val SETTINGS_MIN_TRAFFIC_DELAY = addAndReturn(
        elements,
        PreferenceEntry("navigation_traffic_delay", 10, PreferenceType.INT, true, true, true)
    )
    /**
     * This entry and the one that follows are separate keys, both false by default. Setting one
     * does not change the other.
     */
    val SETTINGS_SUGGEST_BETTER_ROUTE = addAndReturn(
        elements,
        PreferenceEntry("navigation_suggest_better_route", false, PreferenceType.BOOLEAN, true, true, true)
    )
    val SETTINGS_SUGGEST_BETTER_ROUTE_WHEN_IN_GUIDED_NAVIGATION = addAndReturn(
        elements,
        PreferenceEntry("navigation_suggest_better_route_when_in_guided_navigation", false, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * The default is a capitalised word stored as STRING. Readers that compare it must use the
     * same case.
     */
    val SETTINGS_GUIDED_NAVIGATION_PROFILE_TYPE = addAndReturn(
        elements, PreferenceEntry("settings_guided_navigation_profile_type", "Original", PreferenceType.STRING, true, true, false)
    )
    val SETTINGS_GUIDED_NAVIGATION_SHOW_WARNING = addAndReturn(
        elements, PreferenceEntry("settings_guided_navigation_show_warning", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_GUIDED_NAVIGATION_SHOW_TRACE = addAndReturn(
        elements, PreferenceEntry("settings_guided_navigation_show_trace", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * This is the entry that isGuidedNavigationEnabled at the bottom of this object reads. Unlike
     * its neighbours, its first flag is false while the other two are true.
     */
    val SETTINGS_GUIDED_NAVIGATION_ENABLED = addAndReturn(
        elements, PreferenceEntry("settings_guided_navigation_enabled", false, PreferenceType.BOOLEAN, false, true, true)
    )
    val SETTINGS_GUIDED_NAVIGATION_SHOW_SUPPORTING_POINTS = addAndReturn(
        elements, PreferenceEntry("settings_guided_navigation_show_supporting_points", false, PreferenceType.BOOLEAN, false, true, false)
    )
    /**
     * This default holds the same text as SETTINGS_USED_MATCHER further down, but it is stored
     * under its own key. The two values can drift apart once either one is written.
     */
    val SETTINGS_GUIDED_NAVIGATION_BCR_MATCHER = addAndReturn(
        elements, PreferenceEntry("settings_guided_navigation_bcr_matcher", "ptv", PreferenceType.STRING, true, true, false)
    )
    /**
     * These deny flags for editing and for switching are two independent booleans, and both
     * default to false.
     */
    val SETTINGS_PROFILE_DENY_EDIT = addAndReturn(
        elements, PreferenceEntry("settings_profile_deny_edit", false, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_PROFILE_DENY_SWITCH = addAndReturn(
        elements, PreferenceEntry("settings_profile_deny_switch", false, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_HIDE_DEFAULT_VEHICLE_PROFILES = addAndReturn(
        elements,
        PreferenceEntry("settings_hide_default_vehicle_profiles", false, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_ACTIVATE_HYBRID_MODE = addAndReturn(
        elements, PreferenceEntry("settings_activate_hybrid_mode", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * The connection mode is a STRING. The two booleans after it are stored separately and are not
     * derived from this value.
     */
    val SETTINGS_CONNECTION_MODE = addAndReturn(
        elements, PreferenceEntry("settings_connection_mode", "online", PreferenceType.STRING, true, true, true)
    )
    val SETTINGS_ALLOW_CONNECTION_MODE_SWITCHING = addAndReturn(
        elements,
        PreferenceEntry("settings_allow_connection_mode_switching", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * This entry defaults to false while the switching entry just above defaults to true. The
     * first flag also differs: false here, true there.
     */
    val SETTINGS_ALLOW_CONNECTION_MODE_OFFLINE = addAndReturn(
        elements,
        PreferenceEntry("settings_allow_connection_mode_offline", false, PreferenceType.BOOLEAN, false, true, false)
    )
    /**
     * This is an INT default. Its unit is not given in this object.
     */
    val SETTINGS_MAP_DOWNLOAD_UPDATE_TIMER = addAndReturn(
        elements,
        PreferenceEntry("settings_map_download_update_timer", 30, PreferenceType.INT, false, true, false)
    )
    val SETTINGS_PROFILE_CALC_TOLL = addAndReturn(
        elements, PreferenceEntry("settings_profile_calculate_toll", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_USE_EXTERNAL_MATCHER = addAndReturn(
        elements, PreferenceEntry("settings_use_external_matcher", true, PreferenceType.BOOLEAN, true, true, true)
    )
    /**
     * This entry has the same default text as SETTINGS_GUIDED_NAVIGATION_BCR_MATCHER but is stored
     * under a different key. Here the third flag is true, whereas there it is false.
     */
    val SETTINGS_USED_MATCHER = addAndReturn(
        elements, PreferenceEntry("settings_used_matcher", "ptv", PreferenceType.STRING, true, true, true)
    )
    val SETTINGS_ASSISTANT_SPEEDWARNER_ON_OFF = addAndReturn(
        elements, PreferenceEntry("settings_assistant_speedwarner_on_off", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * The threshold type is stored as text. The three numeric threshold entries that follow are
     * kept under separate keys, each with its own INT default.
     */
    val SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_TYPE = addAndReturn(
        elements, PreferenceEntry("settings_assistant_speedwarner_threshold_type", "velocity", PreferenceType.STRING, true, true, false)
    )
    /**
     * The stored key ends in _kmh, not the _velocity_kmh of the constant name. Likewise, the
     * percent entry's key ends in _percentage.
     */
    val SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_KMH = addAndReturn(
        elements, PreferenceEntry("settings_assistant_speedwarner_threshold_kmh", 3, PreferenceType.INT, true, true, false)
    )
    val SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_VELOCITY_MPH = addAndReturn(
        elements, PreferenceEntry("settings_assistant_speedwarner_threshold_mph", 2, PreferenceType.INT, true, true, false)
    )
    val SETTINGS_ASSISTANT_SPEEDWARNER_THRESHOLD_PERCENT = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_speedwarner_threshold_percentage", 1, PreferenceType.INT, true, true, false)
    )
    val SETTINGS_ASSISTANT_SPEEDWARNER_PLAY_SOUND = addAndReturn(
        elements, PreferenceEntry("settings_assistant_speedwarner_play_sound", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * This sound name is stored as a STRING, and the safety warner sound entry below has the same
     * default text.
     */
    val SETTINGS_ASSISTANT_SPEEDWARNER_SOUND = addAndReturn(
        elements, PreferenceEntry("settings_assistant_speedwarner_sound", "alarm_notification1", PreferenceType.STRING, true, true, false)
    )
    val SETTINGS_ASSISTANT_SIDESHEET_VISIBLE = addAndReturn(
        elements, PreferenceEntry("settings_assistant_sidesheet_visible", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_ASSISTANT_POI_ENABLE = addAndReturn(
        elements, PreferenceEntry("settings_assistant_poi_enable", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * The single category here and the category set below are separate keys. Changing one does not
     * update the other, even though both defaults contain the same first category text.
     */
    val SETTINGS_ASSISTANT_POI_CATEGORY = addAndReturn(
        elements, PreferenceEntry("settings_assistant_poi_category", "gas_stations", PreferenceType.STRING, true, true, false)
    )
    /**
     * This is the only STRINGSET entry. setOf returns a read-only Set, so code that edits the
     * categories has to build a new set rather than change this default.
     */
    val SETTINGS_ASSISTANT_POI_CATEGORIES = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_poi_categories", setOf("gas_stations", "truck_parkings"), PreferenceType.STRINGSET, true, true, false)
    )
    val SETTINGS_ASSISTANT_POI_MAX_ENTRIES = addAndReturn(
        elements, PreferenceEntry("settings_assistant_poi_max_entries", 4, PreferenceType.INT, true, true, false)
    )
    val SETTINGS_ASSISTANT_POI_MAX_SEARCH_DISTANCE = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_poi_max_search_distance", 150, PreferenceType.INT, true, true, false)
    )
    val SETTINGS_ASSISTANT_POI_MAX_DETOUR_DURATION_IN_MINUTES = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_poi_max_detour_duration_in_minutes", 4, PreferenceType.INT, true, true, false)
    )
    /**
     * This "activated" flag and the "on_off" flag after it are two separate booleans, and both
     * default to false.
     */
    val SETTINGS_ASSISTANT_SAFETY_WARNER_ACTIVATED = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_safety_warner_activated", false, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_ASSISTANT_SAFETY_WARNER_ON_OFF = addAndReturn(
        elements, PreferenceEntry("settings_assistant_safety_warner_on_off", false, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * The play-sound flag defaults to true even though both warner switches above default to
     * false.
     */
    val SETTINGS_ASSISTANT_SAFETY_WARNER_PLAY_SOUND = addAndReturn(
        elements, PreferenceEntry("settings_assistant_safety_warner_play_sound", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_ASSISTANT_SAFETY_WARNER_SOUND = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_safety_warner_sound", "alarm_notification1", PreferenceType.STRING, true, true, false)
    )

    // Settings for the different safety warner providers.
    val SETTINGS_ASSISTANT_SAFETY_WARNER_FIXED_SPEED_CAM_ENABLED = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_safety_warner_fixed_speed_cam_enabled", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * Like the fixed-camera entry above it, each provider toggle from here to the speed
     * enforcement zone is a BOOLEAN defaulting to true with flags true, true, false.
     */
    val SETTINGS_ASSISTANT_SAFETY_WARNER_MOBILE_SPEED_CAM_ENABLED = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_safety_warner_mobile_speed_cam_enabled", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_ASSISTANT_SAFETY_WARNER_RED_LIGHT_CAM_ENABLED = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_safety_warner_red_light_cam_enabled", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_ASSISTANT_SAFETY_WARNER_RED_LIGHT_SPEED_CAM_ENABLED = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_safety_warner_red_light_speed_cam_enabled", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_ASSISTANT_SAFETY_WARNER_RESTRICTION_CAM_ENABLED = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_safety_warner_restriction_cam_enabled", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_ASSISTANT_SAFETY_WARNER_AVERAGE_SPEED_ZONE_ENABLED = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_safety_warner_average_speed_zone_enabled", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_ASSISTANT_SAFETY_WARNER_DANGER_ZONE_ENABLED = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_safety_warner_danger_zone_enabled", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_ASSISTANT_SAFETY_WARNER_LIKELY_MOBILE_ZONE_ENABLED = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_safety_warner_likely_mobile_zone_enabled", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_ASSISTANT_SAFETY_WARNER_RISK_ZONE_ENABLED = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_safety_warner_risk_zone_enabled", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_ASSISTANT_SAFETY_WARNER_SPEED_ENFORCEMENT_ZONE_ENABLED = addAndReturn(
        elements,
        PreferenceEntry("settings_assistant_safety_warner_speed_enforcement_zone_enabled", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * This directory path is text, with its first flag false and its second true.
     */
    val SDCARD_APP_DIRECTORY = addAndReturn(
        elements, PreferenceEntry("sdcard_app_directory", "", PreferenceType.STRING, false, true, false)
    )
    /**
     * The four mobile data entries are independent booleans. App updates and toll default to
     * allowed, while map download and its display default to off.
     */
    val MOBILE_DATA_ALLOW_APP_UPDATE = addAndReturn(
        elements, PreferenceEntry("mobile_data_allow_app_update", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val MOBILE_DATA_ALLOW_MAP_DOWNLOAD = addAndReturn(
        elements, PreferenceEntry("mobile_data_allow_map_download", false, PreferenceType.BOOLEAN, true, true, false)
    )
    val MOBILE_DATA_SHOW_MAP_DOWNLOAD = addAndReturn(
        elements, PreferenceEntry("mobile_data_show_map_download", false, PreferenceType.BOOLEAN, true, true, false)
    )
    val MOBILE_DATA_ALLOW_TOLL = addAndReturn(
        elements, PreferenceEntry("mobile_data_allow_toll", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val SETTINGS_SHOW_DOWNLOAD_BUTTON = addAndReturn(
        elements, PreferenceEntry("settings_show_download_button", true, PreferenceType.BOOLEAN, false, true, false)
    )
    /**
     * This entry and the three allow entries after it all default to true and set all three flags
     * to true.
     */
    val MAP_DOWNLOAD_SHOW_DOWNLOAD_SECTION = addAndReturn(
        elements,
        PreferenceEntry("map_download_show_download_section", true, PreferenceType.BOOLEAN, false, true, true)
    )
    val MAP_DOWNLOAD_ALLOW_DELETE = addAndReturn(
        elements,
        PreferenceEntry("map_download_allow_delete", true, PreferenceType.BOOLEAN, true, true, true)
    )
    val MAP_DOWNLOAD_ALLOW_DOWNLOAD = addAndReturn(
        elements,
        PreferenceEntry("map_download_allow_download", true, PreferenceType.BOOLEAN, true, true, true)
    )
    val MAP_DOWNLOAD_ALLOW_UPDATE = addAndReturn(
        elements,
        PreferenceEntry("map_download_allow_update", true, PreferenceType.BOOLEAN, true, true, true)
    )
    /**
     * Lists of ISO codes are kept in single STRING entries, not STRINGSET. Any list stored here is
     * packed into one text value, and whoever reads it has to split it again.
     */
    val MAP_DOWNLOAD_PERSISTED_ISO_CODES_TO_INSTALL = addAndReturn(
        elements, PreferenceEntry("map_download_persisted_iso_codes_to_install", "", PreferenceType.STRING, true, true, false)
    )
    /**
     * This has the same single-string storage as the install list above, but under its own key, so
     * the two lists are saved independently.
     */
    val MAP_DOWNLOAD_PERSISTED_ISO_CODES_TO_REMOVE = addAndReturn(
        elements, PreferenceEntry("map_download_persisted_iso_codes_to_remove", "", PreferenceType.STRING, true, true, false)
    )
    /**
     * This is a third ISO code text entry, independent of the install and remove lists above.
     */
    val MAP_DOWNLOAD_ISO_CODES = addAndReturn(
        elements, PreferenceEntry("map_download_iso_codes", "", PreferenceType.STRING, true, true, false)
    )
    val MAP_DOWNLOAD_SHOW_BANNER = addAndReturn(
        elements, PreferenceEntry("map_download_show_banner", false, PreferenceType.BOOLEAN, true, true, false)
    )
    val MAP_DOWNLOAD_BLOCK_USER_INTERACTION = addAndReturn(
        elements, PreferenceEntry("map_download_block_user_interaction", false, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * Several ZIP paths, if stored, share one STRING value, just like the ISO code lists.
     */
    val MAP_EXTRACT_ZIP_PATHS = addAndReturn(
        elements, PreferenceEntry("map_extract_zip_paths", "", PreferenceType.STRING, true, true, false)
    )
    val MAP_FORCE_OVERWRITE = addAndReturn(
        elements,
        PreferenceEntry("map_force_overwrite", false, PreferenceType.BOOLEAN, true, true, true)
    )
    val PERMISSION_MANAGE_ALL_FILES = addAndReturn(
        elements, PreferenceEntry("permission_manage_all_files", false, PreferenceType.BOOLEAN, true, true, true)
    )
    /**
     * The routing booleans from here down to the tunnels all use flags true, true, false. Only
     * some of them have a matching allow-switching entry.
     */
    val ROUTING_CONSIDER_TRAFFIC = addAndReturn(
        elements, PreferenceEntry("routing_consider_traffic", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val ROUTING_ALLOW_SWITCHING_CONSIDER_TRAFFIC = addAndReturn(
        elements,
        PreferenceEntry("routing_allow_switching_consider_traffic", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * Ferries default to being avoided. Motorways, toll roads and border crossings below default
     * to not avoided.
     */
    val ROUTING_AVOID_FERRY = addAndReturn(
        elements, PreferenceEntry("routing_avoid_ferry", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val ROUTING_AVOID_MOTORWAYS = addAndReturn(
        elements, PreferenceEntry("routing_avoid_motorways", false, PreferenceType.BOOLEAN, true, true, false)
    )
    val ROUTING_AVOID_TOLL_ROADS = addAndReturn(
        elements, PreferenceEntry("routing_avoid_toll_roads", false, PreferenceType.BOOLEAN, true, true, false)
    )
    val ROUTING_AVOID_BORDER_CROSSINGS = addAndReturn(
        elements, PreferenceEntry("routing_avoid_border_crossings", false, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * The key text begins with settings_ even though the constant starts with ROUTING_. The low
     * emission zone key below follows the same pattern.
     */
    val ROUTING_AVOID_UNPAVED_ROADS = addAndReturn(
        elements, PreferenceEntry("settings_routing_avoid_unpaved_roads", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val ROUTING_AVOID_LOW_EMISSION_ZONES = addAndReturn(
        elements, PreferenceEntry("settings_routing_avoid_low_emission_zones", false, PreferenceType.BOOLEAN, true, true, false)
    )
    val ROUTING_ALLOW_SWITCHING_AVOID_UNPAVED_ROADS = addAndReturn(
        elements,
        PreferenceEntry("routing_allow_switching_avoid_unpaved_roads", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val ROUTING_AVOID_TUNNELS = addAndReturn(
        elements, PreferenceEntry("routing_avoid_tunnels", false, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * This is stored as STRING, so the default is the text that Optimization.Fast.toString()
     * gives. Any code that turns the stored value back into an Optimization must use the same text
     * form.
     */
    val ROUTING_OPTIMIZATION = addAndReturn(
        elements,
        PreferenceEntry("routing_optimization", Optimization.Fast.toString(), PreferenceType.STRING, true, true, true)
    )
    val ROUTING_SHOW_ROUTEOVERVIEW = addAndReturn(
        elements, PreferenceEntry("routing_show_routeoverview", true, PreferenceType.BOOLEAN, true, true, true)
    )
    val MAP_SHOW_TRAFFIC_INCIDENTS = addAndReturn(
        elements, PreferenceEntry("map_show_traffic_incidents", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val MAP_ALLOW_SWITCHING_SHOW_TRAFFIC_INCIDENTS = addAndReturn(
        elements,
        PreferenceEntry("map_allow_switching_show_traffic_incidents", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * The traffic flow flag has all three flags false, unlike the traffic incidents entries above
     * it.
     */
    val MAP_SHOW_TRAFFIC_FLOW = addAndReturn(
        elements, PreferenceEntry("map_show_traffic_flow", false, PreferenceType.BOOLEAN, false, false, false)
    )
    val MAP_SHOW_TRUCK_RESTRICTIONS = addAndReturn(
        elements, PreferenceEntry("map_show_truck_restrictions", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val MAP_SHOW_HILL_SHADING = addAndReturn(
        elements, PreferenceEntry("map_show_hill_shading", false, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * The satellite activate and allow entries are separate booleans, both false by default, with
     * flags false, true, false.
     */
    val MAP_ACTIVATE_SHOW_SATELLITE = addAndReturn(
        elements, PreferenceEntry("map_activate_show_satellite", false, PreferenceType.BOOLEAN, false, true, false)
    )
    val MAP_ALLOW_SHOW_SATELLITE = addAndReturn(
        elements, PreferenceEntry("map_allow_show_satellite", false, PreferenceType.BOOLEAN, false, true, false)
    )
    val MAP_SHOW_3D_BUILDINGS = addAndReturn(
        elements, PreferenceEntry("map_show_3d_buildings", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * The stored key is map_auto_zoom, without the ACTIVATE part of the constant name.
     */
    val MAP_ACTIVATE_AUTO_ZOOM = addAndReturn(
        elements, PreferenceEntry("map_auto_zoom", true, PreferenceType.BOOLEAN, false, false, false)
    )
    /**
     * The three FAB entries use keys of the form keep_..._button, which do not contain the
     * FAB_BUTTON part of the constant names.
     */
    val KEEP_FAB_BUTTON_ADD_STATION = addAndReturn(
        elements, PreferenceEntry("keep_add_station_button", false, PreferenceType.BOOLEAN, true, true, false)
    )
    val KEEP_FAB_BUTTON_CAMERA_MODE = addAndReturn(
        elements, PreferenceEntry("keep_camera_mode_button", false, PreferenceType.BOOLEAN, true, true, false)
    )
    val KEEP_FAB_BUTTON_COMPASS = addAndReturn(
        elements, PreferenceEntry("keep_compass_button", false, PreferenceType.BOOLEAN, true, true, false)
    )
    val NAVIGATION_KEEP_IN_BACKGROUND = addAndReturn(
        elements, PreferenceEntry("navigation_keep_in_background", true, PreferenceType.BOOLEAN, true, true, true)
    )
    val NAVIGATION_SOUND_ON = addAndReturn(
        elements, PreferenceEntry("navigation_sound_on", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * Like DEVELOPER_MODE and the two reverse geocoding entries after it, this entry has all three
     * flags false.
     */
    val STATUS_LEGAL_ACCEPTED = addAndReturn(
        elements, PreferenceEntry("status_legal_accepted", false, PreferenceType.BOOLEAN, false, false, false)
    )
    /**
     * This is the only key here written in upper case. Its stored text is exactly DEVELOPER_MODE.
     */
    val DEVELOPER_MODE = addAndReturn(
        elements, PreferenceEntry("DEVELOPER_MODE", false, PreferenceType.BOOLEAN, false, false, false)
    )
    /**
     * This is an INT default. Its unit is not given in this object.
     */
    val MAX_REVERSE_GEOCODING_DIST = addAndReturn(
        elements, PreferenceEntry("max_reverse_geocoding_dist", 500, PreferenceType.INT, false, false, false)
    )
    val VISUALIZE_REVERSE_GEOCODING_LINK = addAndReturn(
        elements, PreferenceEntry("visualize_reverse_geocoding_link", true, PreferenceType.BOOLEAN, false, false, false)
    )
    /**
     * The two distance counters are FLOAT and the timestamp after them is LONG. All three start at
     * zero and have only the third flag set.
     */
    val USAGE_ACCUMULATED_DAILY_KM = addAndReturn(
        elements, PreferenceEntry("usage_accumulated_daily_km", 0.0f, PreferenceType.FLOAT, false, false, true)
    )
    val USAGE_ACCUMULATED_TOTAL_KM = addAndReturn(
        elements, PreferenceEntry("usage_accumulated_total_km", 0.0f, PreferenceType.FLOAT, false, false, true)
    )
    val USAGE_TIMESTAMP = addAndReturn(
        elements, PreferenceEntry("usage_timestamp", 0L, PreferenceType.LONG, false, false, true)
    )
    /**
     * The three external app entries are independent STRING values, each with an empty default.
     */
    val EXTERNAL_APP_PACKAGE = addAndReturn(
        elements, PreferenceEntry("external_app_package", "", PreferenceType.STRING, true, true, false)
    )
    val EXTERNAL_APP_CLASS = addAndReturn(
        elements, PreferenceEntry("external_app_class", "", PreferenceType.STRING, true, true, false)
    )
    val EXTERNAL_APP_ICON = addAndReturn(
        elements, PreferenceEntry("external_app_icon", "", PreferenceType.STRING, true, true, false)
    )
    /**
     * The pattern is kept as plain text. Compiling it as a regular expression is left to whoever
     * reads it.
     */
    val DOWNLOAD_IGNORE_WIFI_SSIDS_REGEX = addAndReturn(
        elements, PreferenceEntry("download_ignore_wifi_ssids_regex", "", PreferenceType.STRING, true, true, false)
    )
    val DOWNLOAD_UPDATE_ALL_MAPS = addAndReturn(
        elements, PreferenceEntry("download_update_all_maps", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * The name gives days as the unit. The last-checked value below is a separate LONG timestamp
     * that starts at 0L.
     */
    val DOWNLOAD_UPDATE_INTERVAL_IN_DAYS = addAndReturn(
        elements, PreferenceEntry("download_update_interval_in_days", 30, PreferenceType.INT, true, true, false)
    )
    val DOWNLOAD_UPDATE_LAST_TIME_CHECKED = addAndReturn(
        elements, PreferenceEntry("download_update_last_time_checked", 0L, PreferenceType.LONG, true, true, true)
    )
    /**
     * Coordinates are stored as FLOAT, which keeps about seven significant digits. A longitude
     * near 123 is therefore held only to roughly 0.00001 degree.
     */
    val LAST_KNOWN_POS_LATITUDE = addAndReturn(
        elements, PreferenceEntry("last_known_pos_latitude", 0.0f, PreferenceType.FLOAT, true, true, false)
    )
    val LAST_KNOWN_POS_LONGITUDE = addAndReturn(
        elements, PreferenceEntry("last_known_pos_longitude", 0.0f, PreferenceType.FLOAT, true, true, false)
    )
    val SYSTEM_WRITE_STARTUP_LOG = addAndReturn(
        elements, PreferenceEntry("system_write_startup_log", false, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * This is a STRING with all flags false except the third, the same pattern as the usage
     * counters above.
     */
    val UNIQUE_INSTALLATION_ID = addAndReturn(
        elements,
        PreferenceEntry("unique_installation_id", "", PreferenceType.STRING, false, false, true)
    )
    val LICENSE_ERROR_SHOW_LOGOUT_BUTTON = addAndReturn(
        elements,
        PreferenceEntry("license_error_show_logout_button", true, PreferenceType.BOOLEAN, true, true, false)
    )
    val LICENSE_SYSTEM_SHOW_LOGOUT_BUTTON = addAndReturn(
        elements,
        PreferenceEntry("license_system_show_logout_button", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * The default here is a non-empty text, not an empty string, and the first flag is false.
     */
    val LICENSE_KEY = addAndReturn(
        elements,
        PreferenceEntry("license_key", "invalid_license_key", PreferenceType.STRING, false, true, false)
    )
    val LICENSE_KEY_DESCRIPTION = addAndReturn(
        elements,
        PreferenceEntry("license_key_description", "", PreferenceType.STRING, true, true, false)
    )
    val SETTINGS_DEVICE_DESCRIPTION_EDIT = addAndReturn(
        elements,
        PreferenceEntry("settings_device_description_edit", true, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * Like every address entry below, this endpoint default is fixed in code with all three flags
     * false.
     */
    val LICENSE_SERVER_URL = addAndReturn(
        elements,
        PreferenceEntry("license_server_url", "https://api.vendor.example/navigator/v1/licenses/", PreferenceType.STRING, false, false, false)
    )
    val DEVICE_DESCRIPTION_STARTUP_REQUEST = addAndReturn(
        elements,
        PreferenceEntry("device_description_startup_request", false, PreferenceType.BOOLEAN, true, true, false)
    )
    /**
     * The loop and check intervals are LONG values. The check default, 600_000L, is ten times this
     * loop default of 60_000L.
     */
    val LICENSE_LOOP_INTERVAL = addAndReturn(
        elements,
        PreferenceEntry("license_loop_interval", 60_000L, PreferenceType.LONG, false, false, false)
    )
    val LICENSE_CHECK_INTERVAL = addAndReturn(
        elements,
        PreferenceEntry("license_check_interval", 600_000L, PreferenceType.LONG, false, false, false)
    )
    /**
     * This is the only INT among the license timing entries. The others are LONG.
     */
    val LICENSE_CHECK_GRACE_MAXCOUNT = addAndReturn(
        elements,
        PreferenceEntry("license_check_grace_maxcount", 108, PreferenceType.INT, false, false, false)
    )
    /**
     * This has the same default as LICENSE_CHECK_INTERVAL, but it is stored under its own key.
     */
    val LICENSE_CHECK_GRACE_INTERVAL = addAndReturn(
        elements,
        PreferenceEntry("license_check_grace_interval", 600_000L, PreferenceType.LONG, false, false, false)
    )
    /**
     * The success and fail timestamps start at 0L and are the only license entries with the third
     * flag set.
     */
    val LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_SUCCESS = addAndReturn(
        elements,
        PreferenceEntry("license_check_device_timestamp_last_success", 0L, PreferenceType.LONG, false, false, true)
    )
    val LICENSE_CHECK_DEVICE_TIMESTAMP_LAST_FAIL = addAndReturn(
        elements,
        PreferenceEntry("license_check_device_timestamp_last_fail", 0L, PreferenceType.LONG, false, false, true)
    )
    /**
     * The enable switch has all flags true. The timestamp after it has only the third flag set.
     */
    val UPDATE_CHECK_ENABLED = addAndReturn(
        elements, PreferenceEntry("update_check_enabled", true, PreferenceType.BOOLEAN, true, true, true)
    )
    /**
     * The stored key is update_last_check, without the TIMESTAMP part of the constant name.
     */
    val UPDATE_LAST_CHECK_TIMESTAMP = addAndReturn(
        elements, PreferenceEntry("update_last_check", 0L, PreferenceType.LONG, false, false, true)
    )
    val UPDATE_VERSION_ON_SERVER = addAndReturn(
        elements, PreferenceEntry("update_version_on_server", "", PreferenceType.STRING, false, false, false)
    )
    /**
     * The filename default is fixed text that sits next to the version string above. It is stored
     * separately and is not derived from it.
     */
    val UPDATE_FILENAME_ON_SERVER = addAndReturn(
        elements, PreferenceEntry("update_filename_on_server", "VendorApp_G2_beta.apk", PreferenceType.STRING, false, false, false)
    )
    /**
     * The check address and the download base address are two independent STRING entries. Changing
     * one does not change the other.
     */
    val UPDATE_CHECK_URL = addAndReturn(
        elements, PreferenceEntry("update_check_url", "https://resources.vendor.example/version.json", PreferenceType.STRING, false, false, false)
    )
    val UPDATE_DOWNLOAD_BASE_URL = addAndReturn(
        elements, PreferenceEntry("update_download_url", "https://resources.vendor.example/", PreferenceType.STRING, false, false, false)
    )
    /**
     * The routing, search, snap-to-roads and traffic endpoints each have their own key. All of
     * them have all three flags false.
     */
    val ROUTING_API_URL = addAndReturn(
        elements, PreferenceEntry("routing_api_url", "https://api.obsatro.com/routing/1", PreferenceType.STRING, false, false, false)
    )
    val SEARCH_API_URL = addAndReturn(
        elements, PreferenceEntry("search_api_url", "https://api.obsatro.com/search/2", PreferenceType.STRING, false, false, false)
    )
    /**
     * Base address of the toll and map-matching services (TollManager, PTVMapMatchingManager).
     */
    val PTV_API_URL = addAndReturn(
        elements, PreferenceEntry("ptv_api_url", "https://api.myptv.com/", PreferenceType.STRING, false, false, false)
    )
    val SNAP_TO_ROADS_URL = addAndReturn(
        elements, PreferenceEntry("snap_to_roads_url", "https://api.obsatro.com/snapToRoads/1/", PreferenceType.STRING, false, false, false)
    )
    /**
     * The default names the map service's standard satellite style, which the SDK turns into its
     * style address.
     */
    val MAP_SATELLITE_STYLE_URL = addAndReturn(
        elements, PreferenceEntry("map_satellite_style_url", "standard-style://satellite", PreferenceType.STRING, false, false, false)
    )
    val TRAFFIC_API_URL = addAndReturn(
        elements, PreferenceEntry("traffic_api_url", "https://api.obsatro.com/tpeg/InitSession", PreferenceType.STRING, false, false, false)
    )
    /**
     * The version default is dotted text stored as STRING. The key text is document_version, in
     * the singular.
     */
    val DOCUMENTS_VERSION = addAndReturn(
        elements,
        PreferenceEntry("document_version", "0.0.0", PreferenceType.STRING, false, false, false)
    )
    /**
     * The key text is import_remote_config, not fetch_remote_config.
     */
    val FETCH_REMOTE_CONFIG = addAndReturn(
        elements, PreferenceEntry("import_remote_config", true, PreferenceType.BOOLEAN, false, false, false)
    )
    /**
     * This defaults to true and uses flags true, true, false. It is independent of the fetch entry
     * above.
     */
    val SHOW_GET_REMOTE_CONFIG = addAndReturn(
        elements,
        PreferenceEntry("settings_show_get_remote_config", true, PreferenceType.BOOLEAN, true, true, false)
    )

    /**
     * Fetches the app's default SharedPreferences for PTVApplication.context() and reads the
     * SETTINGS_GUIDED_NAVIGATION_ENABLED entry through getBooleanPTV. Each call reads the stored
     * value again rather than caching it in this object.
     */
    fun isGuidedNavigationEnabled(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
            .getBooleanPTV(SETTINGS_GUIDED_NAVIGATION_ENABLED)
    }
}
