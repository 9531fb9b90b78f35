/*
 * Converts public guidance options into the protobuf message used by the offline routing client.
 * The entry point builds the message with the generated DSL and fills each field through a private
 * helper. The language becomes a record of ISO codes. Road shields, phonetics type and extended
 * sections are reduced to the enum values the message supports.
 */
package com.obsatro.sdk.directions.binding.internal.guidance

import com.obsatro.sdk.directions.binding.internal.DefaultScriptProvider
import com.obsatro.sdk.routing.offline.client.protos.GuidanceOptionsKt
import com.obsatro.sdk.routing.offline.client.protos.GuidanceOptionsOuterClass
import com.obsatro.sdk.routing.offline.client.protos.guidanceOptions
import com.obsatro.sdk.routing.options.guidance.ExtendedSections
import com.obsatro.sdk.routing.options.guidance.GuidanceOptions
import com.obsatro.sdk.routing.options.guidance.InstructionPhoneticsType
import com.obsatro.sdk.routing.options.guidance.RoadShieldReferences
import java.util.Locale

/**
 * A new DefaultScriptProvider is created on every call. The language option goes through its
 * getScript before the locale fields are copied.
 */
internal fun GuidanceOptions.toProto(): GuidanceOptionsOuterClass.GuidanceOptions =
    guidanceOptions {
        language = DefaultScriptProvider().getScript(this@toProto.language).toProto()
        roadShieldReferences = this@toProto.roadShieldReferences.toRoadShieldReferencesProto()
        phoneticsType = this@toProto.phoneticsType.toPhoneticsTypeProto()
        extendedSections = this@toProto.extendedSections.toExtendedSectionsProto()
    }

private fun Locale.toProto(): GuidanceOptionsOuterClass.GuidanceOptions.Language =
    GuidanceOptionsKt.language {
        // These are the three-letter ISO forms, not the two-letter ones. Locale throws
        // MissingResourceException from these getters when no three-letter code exists.
        isoLanguageCode = isO3Language
        isoCountryCode = isO3Country
        isoScriptCode = script
    }

/**
 * Only None maps to the none value. Every other option is sent as all, so the message cannot
 * express a partial selection.
 */
private fun RoadShieldReferences.toRoadShieldReferencesProto() =
    if (this == RoadShieldReferences.None) {
        GuidanceOptionsOuterClass.GuidanceOptions.RoadShieldReferences
            .kRoadShieldReferencesNone
    } else {
        GuidanceOptionsOuterClass.GuidanceOptions.RoadShieldReferences
            .kRoadShieldReferencesAll
    }

/**
 * Lhp and Ipa have direct counterparts. Any other value falls back to the map default.
 */
private fun InstructionPhoneticsType.toPhoneticsTypeProto() =
    when (this) {
        InstructionPhoneticsType.Lhp ->
            GuidanceOptionsOuterClass.GuidanceOptions.InstructionPhoneticsType
                .kInstructionPhoneticsTypeLhp
        InstructionPhoneticsType.Ipa ->
            GuidanceOptionsOuterClass.GuidanceOptions.InstructionPhoneticsType
                .kInstructionPhoneticsTypeIpa
        else ->
            GuidanceOptionsOuterClass.GuidanceOptions.InstructionPhoneticsType
                .kInstructionPhoneticsTypeMapDefault
    }

/**
 * This follows the same rule as road shields: None stays none, and anything else becomes all.
 */
private fun ExtendedSections.toExtendedSectionsProto() =
    if (this == ExtendedSections.None) {
        GuidanceOptionsOuterClass.GuidanceOptions.ExtendedSections
            .kExtendedSectionsNone
    } else {
        GuidanceOptionsOuterClass.GuidanceOptions.ExtendedSections
            .kExtendedSectionsAll
    }
