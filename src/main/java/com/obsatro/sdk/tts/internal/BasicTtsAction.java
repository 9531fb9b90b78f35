/*
 * Gives a final class with no members that implements the empty TtsAction interface.
 */
package com.obsatro.sdk.tts.internal;

public final class BasicTtsAction implements TtsAction {

}
