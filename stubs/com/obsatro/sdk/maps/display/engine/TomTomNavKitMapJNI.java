// Stands in for the native map renderer's SWIG binding (the native library is not rebuilt here): a plain
// Java class with the members the map code calls. It keeps what it is handed and draws nothing.
package com.obsatro.sdk.maps.display.engine;

import android.content.res.AssetManager;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The JNI entry points of the renderer. Without the native library the Environment calls answer
 * with the values a bare environment reports, and the handles are plain counters.
 */
public final class TomTomNavKitMapJNI {
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static volatile AssetManager assetManager;

    private TomTomNavKitMapJNI() {
    }

    static long newHandle() {
        return NEXT_HANDLE.getAndIncrement();
    }

    public static long nativeGetCpuCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static void nativeSetAssetManager(AssetManager manager) {
        assetManager = manager;
    }

    public static AssetManager getAssetManager() {
        return assetManager;
    }

    public static long new_Environment() {
        return newHandle();
    }

    public static void delete_Environment(long cPtr) {
    }

    public static void Environment_director_connect(Object self, long cPtr, boolean memOwn, boolean weakGlobal) {
    }

    public static void Environment_change_ownership(Object self, long cPtr, boolean takeOwnership) {
    }

    public static long Environment_getDpi(long cPtr, Object self) {
        return 160;
    }

    public static long Environment_getTouchTolerance(long cPtr, Object self) {
        return 16;
    }

    public static String Environment_getAssetBasePath(long cPtr, Object self) {
        return "";
    }

    public static String Environment_getAssetExtractionPath(long cPtr, Object self) {
        return "";
    }

    public static long Environment_getCpuCoreCount(long cPtr, Object self) {
        return nativeGetCpuCoreCount();
    }

    public static void Environment_doCallbackOnMainThread(long cPtr, Object self, long callbackPtr, Callback callback) {
        if (callback != null) {
            callback.doCallback();
        }
    }

    public static long Environment_getMainThreadSlackTimeMilliseconds(long cPtr, Object self) {
        return 10;
    }

    public static long Environment_getPersistentTileCacheConfig(long cPtr, Object self) {
        return 0;
    }

    public static long Environment_getPersistentTileCacheConfigSwigExplicitEnvironment(long cPtr, Object self) {
        return 0;
    }
}
