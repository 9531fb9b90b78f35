package com.obsatro.sdk.tts.engine

/**
 * A phonetic transcription uses an alphabet the engine does not support.
 */
public class PhoneticAlphabetNotSupportedError : TextToSpeechEngineError()
