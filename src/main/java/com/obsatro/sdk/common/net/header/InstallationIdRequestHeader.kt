/*
 * Builds the Installation-ID header from IdGenerator's shared installation ID, converted to text
 * once at construction, so every later read of content returns that same value.
 */
package com.obsatro.sdk.common.net.header

import android.content.Context
import com.obsatro.sdk.common.net.id.IdGenerator

// Combines an installation ID with the request header
internal class InstallationIdRequestHeader(
    context: Context,
) : RequestHeader {

    override val name: String = HEADER_NAME
    override val content: String = IdGenerator.getInstance(context).installationId().toString()

    private companion object {
        private const val HEADER_NAME = "Installation-ID"
    }
}
