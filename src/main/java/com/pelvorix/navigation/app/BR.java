/*
 * Holds one integer constant, _all, set to zero, and nothing else.
 */
package com.pelvorix.navigation.app;

public class BR {
  public static final int _all = 0;
}
