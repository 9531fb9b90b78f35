package com.obsatro.sdk.tts.internal;

import com.obsatro.sdk.common.Cancellable;
import com.obsatro.sdk.tts.MessageConfig;

/**
 * startedAtNanos is only meaningful in elapsed-time differences, since System.nanoTime has no
 * fixed origin.
 */
public abstract class TtsTask implements Cancellable {

  /**
   * Time at which this task was created, from {@link System#nanoTime()}.
   *
   */
  public final long startedAtNanos = System.nanoTime();

  public final TtsTracker tracker = new TtsTracker();

  public boolean cancelled;

  /**
   * Returns the config used in this task.
   *
   */
  public abstract MessageConfig getConfig();

  public abstract void dispatch(kotlin.jvm.functions.Function0<kotlin.Unit> callback);

  /**
   * Returns the same instance as the public tracker field.
   */
  public TtsTracker getTracker() {
    return tracker;
  }
}
