package com.obsatro.sdk.tts.engine

/**
 * Marks the experimental audio message scheduling API.
 */
public annotation class ExperimentalAudioMessageSchedulerApi
