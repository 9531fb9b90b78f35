package com.obsatro.sdk.tts.engine

/**
 * Audio focus was not granted, so the message was not played.
 */
public class AudioFocusError : TextToSpeechEngineError()
