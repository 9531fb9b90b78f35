/*
 * Asks a host to show or hide loading, with an optional text resource.
 */
package com.pelvorix.navigation.app.fragment

interface MiniInterface {
    fun onLoading(enable: Boolean, loadingTextSrc: Int?)
}
