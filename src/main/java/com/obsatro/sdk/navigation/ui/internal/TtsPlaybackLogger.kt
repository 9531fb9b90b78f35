/*
 * Text-to-speech playback listener that only logs each callback at debug level, tagged with
 * NavigationUiViewModel's class, and changes no state.
 */
package com.obsatro.sdk.navigation.ui.internal

import com.obsatro.sdk.logging.common.LogLevel
import com.obsatro.sdk.logging.logger.Logger
import com.obsatro.sdk.tts.engine.MessagePlaybackListener
import com.obsatro.sdk.tts.engine.TextToSpeechEngineError

internal class TtsPlaybackLogger : MessagePlaybackListener {
    override fun onStart() {
        // Checking isLoggable first skips the write call when debug output is disabled.
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(NavigationUiViewModel.ownKClass, LogLevel.DEBUG, "onStart()", null)
        }
    }

    override fun onStop() {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(NavigationUiViewModel.ownKClass, LogLevel.DEBUG, "onStop()", null)
        }
    }

    override fun onDone() {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            Logger.__writeln_internal_do_not_use__(NavigationUiViewModel.ownKClass, LogLevel.DEBUG, "onDone()", null)
        }
    }

    override fun onError(error: TextToSpeechEngineError) {
        if (Logger.isLoggable(LogLevel.DEBUG)) {
            // The message template, including the error's string form, is built only after the
            // level check passes.
            Logger.__writeln_internal_do_not_use__(NavigationUiViewModel.ownKClass, LogLevel.DEBUG, "onError($error)", null)
        }
    }
}
