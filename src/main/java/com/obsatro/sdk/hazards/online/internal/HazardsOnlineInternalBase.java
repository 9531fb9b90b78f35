/*
 * Declares an empty abstract class with no members, usable only through subclasses.
 */
package com.obsatro.sdk.hazards.online.internal;

public abstract class HazardsOnlineInternalBase {
}
