/*
 * Declares a public class that has no members in its body.
 */
package com.pelvorix.navigation.app;

public class DataBindingTriggerClass {
}
