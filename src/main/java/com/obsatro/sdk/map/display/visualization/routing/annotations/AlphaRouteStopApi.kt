package com.obsatro.sdk.map.display.visualization.routing.annotations

/**
 * Marks declarations that are still in **alpha** in the SDKs for iOS and Android.
 *
 * Alpha declarations might be modified at any time, have their behavior changed, or be removed
 * without warning.
 *
 * Alpha declarations are ready for trial by a larger group of developers.
 * If you **opt-in** for alpha declarations, be aware of the following:
 * - Alpha declarations aren’t considered stable, and are likely to change in the future.
 * - We will gladly receive feedback on alpha declarations prior to their stabilization.
 * - While every effort will be made to provide a migration plan, incompatible changes might
 *   be introduced, including changes that break binary compatibility.
 *
 * You need to add the @AlphaRouteStopApi annotation explicitly to opt-in.
 *
 */
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
    message = "This functionality is in alpha opt-in and will change. We don't recommend using it in production as it's not considered stable.",
)
/**
 * WARNING level: code using this without opting in still compiles, with a warning. BINARY
 * retention keeps the marker in compiled classes, so the opt-in check also applies to callers in
 * other modules.
 */
public annotation class AlphaRouteStopApi
