/*
 * Declares an interface with no methods, usable only as a type.
 */
package com.obsatro.sdk.tts.android.internal;

public interface Listener {

}
