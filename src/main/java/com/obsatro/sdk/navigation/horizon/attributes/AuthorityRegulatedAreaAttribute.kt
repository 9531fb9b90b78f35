package com.obsatro.sdk.navigation.horizon.attributes

/**
 * Authority regulated area attribute: the path runs through an area regulated by an authority.
 *
 * @property type The kind of the area.
 */
data class AuthorityRegulatedAreaAttribute(
    val type: AuthorityRegulatedAreaType,
) : Attribute {
    /**
     * The kind of an authority regulated area.
     */
    @JvmInline
    value class AuthorityRegulatedAreaType private constructor(
        @Suppress("unused")
        private val value: Int,
    ) {
        companion object {
            val Unknown = AuthorityRegulatedAreaType(0)

            val Environmental = AuthorityRegulatedAreaType(1)

            val LowEmission = AuthorityRegulatedAreaType(2)
        }
    }
}
