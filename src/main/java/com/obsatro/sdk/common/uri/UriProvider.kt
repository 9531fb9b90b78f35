package com.obsatro.sdk.common.uri

import android.net.Uri

/**
 * Creates [Uri]s.
 */
public object UriProvider {
    /**
     * @return The URI parsed from [uri]; the string is not validated.
     */
    public fun fromString(uri: String): Uri = Uri.parse(uri)

    /**
     * @return The URI built from the given parts; a `null` part is left out. The parts are
     * taken as already encoded.
     */
    public fun fromComponents(
        scheme: String?,
        authority: String?,
        path: String?,
        query: String?,
        fragment: String?,
    ): Uri = Uri.Builder()
        .scheme(scheme)
        .encodedAuthority(authority)
        .encodedPath(path)
        .encodedQuery(query)
        .encodedFragment(fragment)
        .build()
}
