package com.obsatro.sdk.map.display.copyright

/**
 * Why the map copyrights could not be fetched.
 */
public class CopyrightsFetchingFailure(
    public val message: String?,
    public val cause: Throwable? = null,
) {
    override fun toString(): String = "CopyrightsFetchingFailure(message=$message, cause=$cause)"
}
