package com.obsatro.sdk.search.ui

/**
 * A search failed because no data connection was available.
 */
public class InternetConnectionException(message: String? = null) : Exception(message)
