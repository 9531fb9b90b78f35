package com.obsatro.dih.client

/**
 * Class of data a session code is requested for.
 *
 * @property dataClassKey the key of the class in DIH requests and responses.
 */
enum class DataClass(val dataClassKey: String) {
    RAPI("RAPI")
}
