package com.obsatro.sdk.tts.engine

/**
 * The engine is not initialized, or failed to initialize.
 */
public class EngineNotReadyError : TextToSpeechEngineError()
