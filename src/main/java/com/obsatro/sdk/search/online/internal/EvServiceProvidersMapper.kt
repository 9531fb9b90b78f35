/*
 * Converts the online service's charge point operator and e-mobility service provider enumeration
 * responses into the SDK's response types. Both mappers group entries by country through
 * CountryInfo and drop any country or subdivision whose list is empty, so no result ever has zero
 * entries. Operators can appear at country level and again per subdivision, and each becomes its
 * own result. For service providers, a missing restricted flag is read as false.
 */
@file:OptIn(BetaEvEnumerationApi::class, InternalEvEnumerationApi::class, BetaEMobilityServiceProviderApi::class)

package com.obsatro.sdk.search.online.internal

import com.obsatro.sdk.location.BetaEMobilityServiceProviderApi
import com.obsatro.sdk.location.InternalEvEnumerationApi
import com.obsatro.sdk.location.poi.Brand
import com.obsatro.sdk.location.poi.ev.ChargePointOperator
import com.obsatro.sdk.location.poi.ev.ChargePointOperatorId
import com.obsatro.sdk.location.poi.ev.EMobilityServiceProvider
import com.obsatro.sdk.location.poi.ev.EMobilityServiceProviderId
import com.obsatro.sdk.search.BetaEvEnumerationApi
import com.obsatro.sdk.search.ev.ChargePointOperatorsResponse
import com.obsatro.sdk.search.ev.ChargePointOperatorsResult
import com.obsatro.sdk.search.ev.CountryInfo
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResponse
import com.obsatro.sdk.search.ev.EMobilityServiceProvidersResult

/**
 * One result per country and per country subdivision that has operators; a subdivision code
 * "NL-NH" gives the subdivision "NH" of "NLD"'s result.
 */
internal fun EnumerationCpoResponseJsonModel.toChargePointOperatorsResponse(): ChargePointOperatorsResponse =
    ChargePointOperatorsResponse(
        results.flatMap { result ->
            val country = result.operators.takeIf { it.isNotEmpty() }?.let {
                // Built only when the country itself lists operators. Otherwise it is null, and
                // listOfNotNull drops it below.
                ChargePointOperatorsResult(CountryInfo(result.countryCode), it.map { cpo -> cpo.toChargePointOperator() })
            }
            // substringAfterLast returns the whole code when it contains no '-', so a code "NH"
            // stays "NH".
            val subdivisions = result.countrySubdivisions.filter { it.operators.isNotEmpty() }.map { subdivision ->
                ChargePointOperatorsResult(
                    CountryInfo(result.countryCode, subdivision.countrySubdivisionCode.substringAfterLast('-')),
                    subdivision.operators.map { cpo -> cpo.toChargePointOperator() },
                )
            }
            // The country-level result comes ahead of its subdivisions. A country with no
            // operators anywhere yields an empty list, so it vanishes from the flattened output.
            listOfNotNull(country) + subdivisions
        },
    )

/**
 * Shared by country and subdivision results, so both wrap id and name the same way.
 */
private fun EnumerationCpoJsonModel.toChargePointOperator() =
    ChargePointOperator(ChargePointOperatorId(id), Brand(name))

/**
 * One result per country that has providers.
 */
internal fun EMobilityServiceProvidersResponseJsonModel.toEMobilityServiceProvidersResponse(): EMobilityServiceProvidersResponse =
    EMobilityServiceProvidersResponse(
        results.filter { it.paymentApplications.isNotEmpty() }.map { result ->
            EMobilityServiceProvidersResult(
                CountryInfo(result.countryCode),
                result.paymentApplications.map { emsp ->
                    EMobilityServiceProvider(EMobilityServiceProviderId(emsp.id), Brand(emsp.name), emsp.restricted ?: false)
                },
            )
        },
    )
