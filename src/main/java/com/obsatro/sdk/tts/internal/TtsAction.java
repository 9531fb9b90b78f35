/*
 * Declares an interface with no methods, which BasicTtsAction implements.
 */
package com.obsatro.sdk.tts.internal;

public interface TtsAction {

}
