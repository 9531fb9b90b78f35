/*
 * Builds the TomTom-User-Agent value from the SDK identifier and client version plus the host
 * app's package name and version, all read once when the header is created.
 */
package com.obsatro.sdk.common.net.header

import android.content.Context
import com.obsatro.sdk.common.net.AppInfoProvider

// Combines an application information with the request header
internal class ProductRequestHeader(context: Context) : RequestHeader {

    /**
     * @exclude
     */
    companion object {
        /**
         * User-Agent request header name.
         */
        public const val HEADER_NAME = "TomTom-User-Agent"

        private const val SDK_ID = "TomTomSDKsAndroid"
    }

    private val applicationId: String = AppInfoProvider.packageName(context)
    private val applicationVersion: String = AppInfoProvider.version(context)
    private val sdkVersion: String = AppInfoProvider.clientVersion()
    private val sdkId = SDK_ID

    override val name: String = HEADER_NAME
    /**
     * E.g. package com.example.app at version 2.0 gives "TomTomSDKsAndroid/1.25.22
     * com.example.app/2.0", with NO_VERSION in place of 2.0 if the version could not be read.
     */
    override val content: String = "$sdkId/$sdkVersion $applicationId/$applicationVersion"
}
