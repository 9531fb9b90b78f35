package com.obsatro.sdk.tts.engine

/**
 * The engine failed to synthesize the message.
 */
public class MessageSynthesisError : TextToSpeechEngineError()
