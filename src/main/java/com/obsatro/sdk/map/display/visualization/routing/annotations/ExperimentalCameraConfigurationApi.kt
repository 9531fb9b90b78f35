package com.obsatro.sdk.map.display.visualization.routing.annotations

/**
 * Marks declarations that are still **experimental** in the SDKs for iOS and Android.
 *
 * Experimental declarations might be modified at any time, have their behavior changed, or be removed
 * without warning.
 * These declarations are on a fast track towards stabilization.
 *
 * When using experimental functionality, be aware of the following:
 * - Experimental declarations aren't considered stable, and are likely to change in the future.
 * - While every effort will be made to provide a migration plan, incompatible changes might be
 *   introduced, including changes that break binary compatibility.
 *
 * To collaborate and leave feedback while your project is in an early stage of development
 *  you will have to opt in to using **experimental** functionality
 *
 */
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR,
    message = "This functionality is experimental and not considered stable yet. " +
        "Make sure to read the documentation before using it.",
)
/**
 * ERROR level: any use without opting in fails to compile. BINARY retention keeps the marker in
 * compiled classes, so the check also applies to callers in other modules.
 */
public annotation class ExperimentalCameraConfigurationApi
