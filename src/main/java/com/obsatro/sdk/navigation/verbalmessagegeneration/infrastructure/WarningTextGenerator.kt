/*
 * Produces spoken warning text. A warning, with optional announcement data, is serialized to
 * protobuf and passed to the native warning generator under the shared lock, and the returned
 * AudioMessage becomes a VerbalMessage. Language and unit settings come from TextGenerator.
 */
package com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure

import com.obsatro.sdk.navigation.verbalmessagegeneration.AnnouncementData
import com.obsatro.sdk.navigation.verbalmessagegeneration.VerbalMessage
import com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure.protos.TextGeneration
import com.obsatro.sdk.navigation.verbalmessagegeneration.warnings.WarningData
import java.util.Locale

class WarningTextGenerator internal constructor(
    translationProvider: TranslationProvider,
    private val nativeTextGenerator: NativeWarningTextGenerator = NativeWarningTextGenerator(),
) : TextGenerator(translationProvider, nativeTextGenerator) {

    /**
     * TextGenerator already restores the language and units when it recreates the handle, so
     * nothing more needs to be pushed here.
     */
    override fun applyAdditionalSettingsToNativeHandle() {
        // No additional settings for this text generator.
    }

    fun generateVerbalMessage(
        warningData: WarningData,
        announcementData: AnnouncementData? = null,
    ): VerbalMessage {
        val warningDataProto: ByteArray = warningData.createProtoWarningData().toByteArray()
        // Missing announcement data stays null, so the native call gets null rather than an empty
        // array.
        val announcementDataProto: ByteArray? = announcementData?.createProtoAnnouncementData()
            ?.toByteArray()

        return synchronized(lock) {
            checkNotClosed()
            val response: ByteArray = nativeTextGenerator.getAudioMessageNative(
                nativeHandle = getNativeHandle(),
                warningData = warningDataProto,
                audioMessageData = announcementDataProto,
            )

            val audioMessage = TextGeneration.AudioMessage.parseFrom(response)

            VerbalMessage(
                text = audioMessage.text,
                locale = Locale.forLanguageTag(audioMessage.locale),
            )
        }
    }
}
