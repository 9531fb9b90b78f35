/*
 * Defines a final class with no members; each TtsTask creates one for its tracker field.
 */
package com.obsatro.sdk.tts.internal;

public final class TtsTracker {

}
