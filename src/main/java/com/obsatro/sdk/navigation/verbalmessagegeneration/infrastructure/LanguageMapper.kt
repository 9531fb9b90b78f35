package com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure

import com.obsatro.sdk.routing.offline.client.protos.InstructionOuterClass
import java.util.Locale

/**
 * The language and country go as their three-letter ISO codes, the script as its ISO 15924 code.
 * Parts the locale does not have stay empty.
 */
internal fun Locale.toProtoLanguage(): InstructionOuterClass.Language =
    InstructionOuterClass.Language.newBuilder()
        .setIsoLanguageCode(isO3Language)
        .setIsoCountryCode(isO3Country)
        .setIsoScriptCode(script)
        .build()
