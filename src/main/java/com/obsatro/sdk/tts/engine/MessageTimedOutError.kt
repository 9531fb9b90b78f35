package com.obsatro.sdk.tts.engine

/**
 * The message waited in the queue longer than its timeout and was not played.
 */
public class MessageTimedOutError : TextToSpeechEngineError()
