package com.obsatro.sdk.common.net.header

import android.content.Context

/**
 * Source of the [RequestHeader]s that identify the app of [context] in requests.
 */
public class RequestHeaderProvider(context: Context)
