/*
 * Flat toll result summary; a default instance has completed false, id -1, zero costs and paths,
 * empty strings.
 */
package com.pelvorix.navigation.app.manager

data class TollResponseValues(
        val completed: Boolean = false,
        val id: Int = -1,
        val costs: Double = 0.0,
        val currency: String = "",
        val numPaths: Int = 0,
        val errorMessage: String = ""
)
