/*
 * Callback interface whose single method receives a TollResponseValues summary to handle.
 */
package com.pelvorix.navigation.app.manager

interface TollReadyListener {
    fun tollReady(tollresponse: TollResponseValues)
}
