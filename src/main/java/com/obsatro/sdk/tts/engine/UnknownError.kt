package com.obsatro.sdk.tts.engine

/**
 * Any other engine failure.
 */
public class UnknownError : TextToSpeechEngineError()
