package com.obsatro.dih.client.core

/**
 * Class of data a session code is requested for; mapped by name to the DIH client's data class.
 */
enum class DihDataClass {
    RAPI
}
