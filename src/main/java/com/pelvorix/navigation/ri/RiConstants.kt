/*
 * Defines the integer codes of the RI message protocol in three groups: event types, reply status
 * codes and message ids. A reply built by RiCommunication carries a message id as its Message.what
 * and a status code in arg1, and event types travel under the "EventType" bundle key, so the same
 * number can mean different things in each group. Values within a group are not kept in numeric
 * order, so a new constant has to be checked against its whole group for duplicates.
 */
package com.pelvorix.navigation.ri

@Suppress("unused")
object RiConstants {
    /* Constants (mostly replies to a RI message and event bundles) */
    /* EVENT TYPES */
    const val EVENT_GPS_INFO = 1
    /**
     * None of these event types is 0, because the listener methods read "EventType" with getInt,
     * which yields 0 when the key is absent, and they answer 0 with
     * RI_ERROR_UNSUPPORTED_EVENT_TYPE.
     */
    const val EVENT_NAVIGATION_INFO = 2
    const val EVENT_SPEEDLIMIT = 3
    const val EVENT_DESTINATION_REACHED = 4
    const val EVENT_NAVIGATION_STOPPED = 5
    const val EVENT_REROUTE = 6
    const val EVENT_LOCATION_CONTEXT = 17

    /* ERROR TYPES */
    const val RI_ERROR_NONE = 0
    /**
     * Status codes go into reply arg1, and RI_ERROR_NONE (0) marks success, so every failure code
     * here has to stay nonzero.
     */
    const val RI_ERROR_NOT_IMPLEMENTED = 1
    const val RI_ERROR_LONGTIME_OPERATION_IN_PROGRESS = 2
    const val RI_ERROR_FAILED = 3
    const val RI_ERROR_NOT_INITIALIZED = 4
    const val RI_ERROR_NOT_ALLOWED = 5
    const val RI_ERROR_IS_INITIALIZING = 6
    const val RI_ERROR_RI_DISABLED = 7
    const val RI_INFO_MESSAGE_RECEIVED = 8
    /**
     * hasLicenseError replies with this code under the id of the refused call, e.g. a register
     * request gets what 701 with arg1 9, and the request is then dropped.
     */
    const val RI_ERROR_NO_LICENSE = 9
    const val RI_ERROR_NO_SUCH_PROFILE = 101
    const val RI_ERROR_FILE_ACCESS = 301
    const val RI_ERROR_NO_FILE_FOUND = 102
    const val RI_ERROR_BCR = 104
    const val RI_ERROR_NO_RESULT_FOUND = 103
    const val RI_ERROR_ROUTE_CALC = 105
    const val RI_ERROR_INVGEOCODE_FAILED = 108
    const val RI_ERROR_NO_STREET_FOUND = 106
    const val RI_ERROR_NOT_DURING_NAVIGATION = 109
    const val RI_ERROR_NOT_IN_THIS_ACTIVITY = 110
    /**
     * setCompatibilityMode sends this when the message carries no Bundle, leaving
     * compatibilityMode unchanged.
     */
    const val RI_ERROR_INVALID_PARAMETER = 113
    const val RI_ERROR_SEND_LOCATION_NOT_ALLOWED = 111
    /**
     * Sent under id 701 or 702 when the requested "EventType" is 0 or missing.
     */
    const val RI_ERROR_UNSUPPORTED_EVENT_TYPE = 112
    const val RI_ERROR_NO_SUCH_KEY = 107
    const val RI_ERROR_NO_ROUTE_FOUND = 114
    const val RI_ERROR_ROUTE_CALC_IDENTICAL_START_AND_END = 200
    const val RI_ERROR_ROUTE_CALC_NO_TARGET = 201
    const val RI_ERROR_OPERATION_NOT_ALLOWED = 100
    const val RI_ERROR_DIALOG_DISMISSED = 120
    const val RI_WARNING_ALREADY_IN_MAIN_ACTIVITY = 100000

    /* MESSAGE TYPES */
    const val MSG_RI_ADD_STOP = 100
    /**
     * Message ids overlap numerically with status codes (101 is also RI_ERROR_NO_SUCH_PROFILE),
     * which causes no clash only because the two travel in different Message fields.
     */
    const val MSG_RI_DELETE_ALL_STOPS = 101
    const val MSG_RI_SKIP_STOP = 102
    const val MSG_RI_ADD_VALUE_BY_KEY = 110
    const val MSG_RI_GET_VALUE_BY_KEY = 111
    const val MSG_RI_SET_USERHINT_TTS = 120
    const val MSG_RI_SET_USERHINT_BIG_SIGN = 121
    const val MSG_RI_SHOW_MODAL = 123
    const val MSG_RI_SET_USERHINT_SMALL_SIGN = 122
    const val MSG_RI_SET_DAY_NIGHT = 124
    const val MSG_RI_GET_DAY_NIGHT = 125
    const val MSG_RI_SET_PREFERENCES = 126
    const val MSG_RI_GET_PREFERENCE = 127
    const val MSG_RI_SET_USERHINT_BIG_SIGN_FROM_EXTERNAL_DIR = 128
    const val MSG_RI_LOAD_PREFERENCES = 129
    const val MSG_RI_SET_LICENSE_KEY = 130
    const val MSG_RI_GET_LICENSE_KEY = 131
    const val MSG_RI_LICENSE_LOGOUT = 132
    const val MSG_RI_GET_DEVICE_DESCRIPTION = 133
    const val MSG_RI_SET_DEVICE_DESCRIPTION = 134
    const val MSG_RI_LOAD_BCR_FROM_EXTERNAL_DIR = 303
    const val MSG_RI_LOAD_BCR = 304
    const val MSG_RI_DELETE_BCR = 311
    const val MSG_RI_DOWNLOAD_BCR = 306
    const val MSG_RI_DOWNLOAD_AND_START_BCR = 307
    const val MSG_RI_GET_ROUTE_TRACE_AHEAD = 308
    const val MSG_RI_GET_CURRENT_TOUR = 310
    const val MSG_RI_SET_ENSURE_NAVIGATION = 309
    const val MSG_RI_INVGEOCODE = 501
    const val MSG_RI_GEOCODE = 500
    const val MSG_RI_SHOW_ASSISTANT = 800
    const val MSG_RI_CHECK_UP_TO_DATE = 1007
    const val MSG_RI_SEND_LOCATION = 203
    const val MSG_RI_SET_LOCATION_FROM_RI = 204
    const val MSG_RI_GET_CURRENT_PROFILE = 401
    const val MSG_RI_SET_CURRENT_PROFILE = 402
    const val MSG_RI_QUERY_MAP_POSITION = 410
    /**
     * The sender's Messenger is added to the client list before the event value is checked, so
     * even a rejected 0 leaves an entry with no events; a successful reply echoes the registered
     * "EventType".
     */
    const val MSG_RI_REGISTER_EVENT_LISTENER = 701
    /**
     * After the event is removed, the client entry is dropped once it has no events left, and a
     * sender not in the list gets no reply at all.
     */
    const val MSG_RI_UNREGISTER_EVENT_LISTENER = 702
    const val MSG_RI_SET_LOCATION_FROM_DEVICE = 205
    const val MSG_RI_GET_DEVICE_ID = 1000
    const val MSG_RI_EVENT_DATA = 703
    const val MSG_RI_GET_NAVIGATOR_VERSION = 1001
    /**
     * The reply to this id echoes the caller's Bundle, so the client can confirm the
     * "CompatibilityMode" value it set; unlike register and unregister, this call skips the
     * license check.
     */
    const val MSG_RI_SET_COMPATIBILITY_MODE = 3000
    const val MSG_RI_GET_FREE_SPACE = 1006
    const val MSG_RI_GET_IMEI = 1008
    const val MSG_RI_GET_INSTALLED_FEATURES = 1002
    const val MSG_RI_GET_USER_ID = 1003
    const val MSG_RI_GET_LANGUAGE = 1004
    const val MSG_RI_GET_SPEAKER = 1005
    const val MSG_RI_QUERY_PROFILES = 400
    const val MSG_RI_IMPORT_PROFILE = 403
    const val MSG_RI_LOAD_PROFILE_FROM_EXTERNAL_DIR = 404
    const val MSG_RI_SET_WLAN_USAGE_ALLOWED = 1100
    const val MSG_RI_DOWNLOAD_MAPS = 1201
    const val MSG_RI_SET_MAP_DATA_PERMISSIONS = 1101
    const val MSG_RI_SET_EXTAPP_BAR_PARAMS = 2000
    const val MSG_RI_SET_EXTAPP_RESOURCES = 2001
    const val MSG_BRING_NAVIGATOR_TO_FRONT = 601
    const val MSG_SET_CONNECTION_MODE = 602
    const val MSG_ALLOW_CONNECTION_MODE_SWITCHING = 603
    const val MSG_BLOCK_USER_INTERACTION = 604
    const val MSG_RI_GO_TO_MAIN = 600
    const val MSG_RI_ADD_BUDDY = 900
    const val MSG_RI_DELETE_BUDDY = 901
    const val MSG_RI_ADD_BUDDY_ALERT = 903
    const val MSG_RI_DELETE_BUDDY_ALERT = 904
    const val MSG_RI_POSITION_BUDDY = 902
    const val MSG_RI_ADD_POLYLINE = 908
    const val MSG_RI_ADD_BUDDY_FROM_EXTERNAL_DIR = 905
    const val MSG_RI_REMOVE_POLYLINE = 909
    const val MSG_RI_REMOVE_MARKER = 907
    const val MSG_RI_ADD_MARKER = 906
    const val MSG_RI_ADD_POLYGON = 910
    const val MSG_RI_REMOVE_POLYGON = 911
    const val MSG_RI_REGISTER_ROUTE_CORRIDOR_CROSSED_LISTENER = 704
    const val MSG_RI_UNREGISTER_ROUTE_CORRIDOR_CROSSED_LISTENER = 705
    const val MSG_RI_SET_SAFETY_WARNER_ACTIVE = 312
    const val MSG_RI_IS_SAFETY_WARNER_ACTIVE = 313
    const val MSG_RI_STOP_MAP_MATCHER_AFTER_DESTINATION_REACHED = 912
    const val MSG_RI_START_NAVIGATION = 300
    const val MSG_RI_STOP_NAVIGATION = 305
}
