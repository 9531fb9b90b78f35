package com.obsatro.sdk.location.poi.ev

import com.obsatro.sdk.location.BetaEMobilityServiceProviderApi
import com.obsatro.sdk.location.InternalEvEnumerationApi
import com.obsatro.sdk.location.poi.Brand

/**
 * E-mobility service provider.
 *
 * @property brand - Brand of the e-mobility service provider.
 * @property isRestricted - Indicates whether the e-mobility service provider is restricted, or `null` if not known.
 */
@BetaEMobilityServiceProviderApi
public class EMobilityServiceProvider {
    @InternalEvEnumerationApi
    public val id: EMobilityServiceProviderId?

    public val brand: Brand?

    private var isRestrictedBackingField: Boolean? = null

    /**
     * Stays null unless the constructor taking isRestricted was used, because no other constructor
     * assigns the backing field.
     */
    public val isRestricted: Boolean?
        get() = isRestrictedBackingField

    @InternalEvEnumerationApi
    public constructor(id: EMobilityServiceProviderId, brand: Brand) {
        this.id = id
        this.brand = brand
    }

    @InternalEvEnumerationApi
    public constructor(id: EMobilityServiceProviderId, brand: Brand, isRestricted: Boolean) {
        this.id = id
        this.brand = brand
        isRestrictedBackingField = isRestricted
    }

    @InternalEvEnumerationApi
    public constructor(brand: Brand) {
        id = null
        this.brand = brand
    }

    @InternalEvEnumerationApi
    public constructor(id: EMobilityServiceProviderId) {
        this.id = id
        brand = null
    }

    // Providers are considered equal when their brands are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as EMobilityServiceProvider
        // Only brand decides equality, so id and isRestricted take no part. hashCode follows the
        // same rule.
        return brand == other.brand
    }

    /**
     * A null brand hashes to 0, which matches equals comparing brands alone.
     */
    override fun hashCode(): Int = brand?.hashCode() ?: 0

    override fun toString(): String = "EMobilityServiceProvider(brand=$brand, isRestricted=$isRestricted)"
}
