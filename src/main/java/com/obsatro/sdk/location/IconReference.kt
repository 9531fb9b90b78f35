package com.obsatro.sdk.location

/**
 * A reference to an icon, for example of a road shield or an exit.
 *
 * @property reference the icon's reference string.
 */
@JvmInline
value class IconReference(val reference: String)
