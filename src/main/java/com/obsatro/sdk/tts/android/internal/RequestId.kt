/*
 * Wraps a request identifier string so that equality and hashing compare the string value.
 */
package com.obsatro.sdk.tts.android.internal

internal data class RequestId(val value: String)
