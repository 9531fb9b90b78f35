package com.obsatro.sdk.tts.engine

/**
 * The engine needed the network and it failed or timed out.
 */
public class NetworkConnectivityError : TextToSpeechEngineError()
