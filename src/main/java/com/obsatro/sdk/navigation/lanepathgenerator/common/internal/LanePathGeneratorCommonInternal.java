/*
 * Empty final class with no fields or methods of its own.
 */
package com.obsatro.sdk.navigation.lanepathgenerator.common.internal;

public final class LanePathGeneratorCommonInternal {
}
