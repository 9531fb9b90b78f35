/*
 * Turns announcement data into spoken instruction text. The data is serialized to protobuf and
 * passed to the native generator together with the handle from TextGenerator, and the protobuf
 * reply becomes a VerbalMessage. A verbosity level, once set, is kept and pushed again whenever
 * TextGenerator creates a new handle, for example after a language change.
 */
package com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure

import com.obsatro.sdk.navigation.verbalmessagegeneration.AnnouncementData
import com.obsatro.sdk.navigation.verbalmessagegeneration.VerbalMessage
import com.obsatro.sdk.navigation.verbalmessagegeneration.VerbosityLevel
import com.obsatro.sdk.navigation.verbalmessagegeneration.infrastructure.protos.TextGeneration
import java.util.Locale

class InstructionTextGenerator internal constructor(
    translationProvider: TranslationProvider,
    private val nativeTextGenerator: NativeInstructionTextGenerator = NativeInstructionTextGenerator(),
) : TextGenerator(translationProvider, nativeTextGenerator) {

    private var verbosityLevel: VerbosityLevel? = null

    /**
     * TextGenerator.getNativeHandle calls this after storing a new handle. The inner
     * getNativeHandle call therefore returns that stored handle instead of creating another one.
     */
    override fun applyAdditionalSettingsToNativeHandle() {
        verbosityLevel?.let { verbosityLevel ->
            nativeTextGenerator.setVerbosityNative(
                nativeHandle = getNativeHandle(),
                verbosityLevel = verbosityLevel.toProtoVerbosityLevel().toByteArray(),
            )
        }
    }

    fun generateVerbalMessage(announcementData: AnnouncementData): VerbalMessage {
        // Serialization happens before the lock is taken, so the lock covers only the native call
        // and the parsing.
        val announcementDataProto: ByteArray =
            announcementData.createProtoAnnouncementData().toByteArray()

        return synchronized(lock) {
            checkNotClosed()
            val response: ByteArray = nativeTextGenerator.getAudioMessageNative(
                nativeHandle = getNativeHandle(),
                audioMessageData = announcementDataProto,
            )

            // parseFrom throws if the native reply is not a valid AudioMessage.
            val audioMessage = TextGeneration.AudioMessage.parseFrom(response)

            VerbalMessage(
                text = audioMessage.text,
                locale = Locale.forLanguageTag(audioMessage.locale),
            )
        }
    }

    fun setVerbosityLevel(verbosityLevel: VerbosityLevel) {
        synchronized(lock) {
            checkNotClosed()
            if (this.verbosityLevel == verbosityLevel) {
                return
            }
            // The level is stored before the native call. If getNativeHandle creates a new handle
            // here, that handle already gets this level through
            // applyAdditionalSettingsToNativeHandle.
            this.verbosityLevel = verbosityLevel
            nativeTextGenerator.setVerbosityNative(
                nativeHandle = getNativeHandle(),
                verbosityLevel = verbosityLevel.toProtoVerbosityLevel().toByteArray(),
            )
        }
    }
}
