package com.obsatro.sdk.common.uri

import android.net.Uri

/**
 * Returns a URI-decoded string from the given android URI, where instances of the character '%'
 * followed by a valid hex sequence are turned into the parsed bytes, and instances of the '+'
 * character are turned into spaces; all other characters left unchanged.
 *
 * @return String decoded from the given string.
 * @see Uri.decode
 */
public fun android.net.Uri.decode(): String {
    // Decodes the whole string, scheme and host included, not only the query.
    return android.net.Uri.decode(toString())
}

/**
 * Returns true if the Uri has http or https as scheme. Uses case-insensitive comparing
 * as Uri scheme should be case-insensitive.
 *
 *@return Boolean, whether or not the Uri has http or https as scheme.
 */
public fun android.net.Uri.isHttpOrHttps(): Boolean {
    // A null scheme compares unequal to both constants, so this returns false.
    return this.scheme.equals(HTTP_SCHEME, ignoreCase = true) ||
        this.scheme.equals(HTTPS_SCHEME, ignoreCase = true)
}

/**
 * Creates a copy of the uri that has the keys redacted.
 * @return Uri with hidden keys
 */
public fun android.net.Uri.withHiddenKey(): android.net.Uri =
    buildUpon().clearQuery()
        .encodedQuery(
            encodedQuery
                ?.split("&")
                ?.joinToString("&") { param ->
                    WITH_HIDDEN_KEY_URI_REDACTION_REGEX.replace(param, WITH_HIDDEN_KEY_URI_KEY_REDACTION_REPLACEMENT)
                },
        )
        .build()
