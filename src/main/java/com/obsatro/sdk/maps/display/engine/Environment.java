/*
 * Wraps a native environment object behind a raw pointer and a flag that records whether this
 * instance owns the native memory. The getters pass the pointer to JNI calls and return the native
 * values. delete frees the native object only when it is owned, then zeroes the pointer, so later
 * calls and finalization do nothing. The no-argument constructor creates an owned native object
 * and connects it as a director, so a Java subclass can override calls made from native code.
 */
package com.obsatro.sdk.maps.display.engine;

public class Environment {
    protected transient boolean swigCMemOwn;
    private transient long swigCPtr;

    public Environment(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * A null wrapper maps to pointer 0, which native code receives as no object.
     */
    public static long getCPtr(Environment obj) {
        if (obj == null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                // Ownership is cleared before the native delete, so a second call on the same
                // instance cannot free the object again.
                this.swigCMemOwn = false;
                TomTomNavKitMapJNI.delete_Environment(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    protected void swigDirectorDisconnect() {
        // Dropping ownership first means delete only zeroes the pointer and leaves the native
        // object alive.
        this.swigCMemOwn = false;
        delete();
    }

    /**
     * These calls update the Java flag and the native side together, so both agree on who frees
     * the memory.
     */
    public void swigReleaseOwnership() {
        this.swigCMemOwn = false;
        TomTomNavKitMapJNI.Environment_change_ownership(this, this.swigCPtr, false);
    }

    public void swigTakeOwnership() {
        this.swigCMemOwn = true;
        TomTomNavKitMapJNI.Environment_change_ownership(this, this.swigCPtr, true);
    }

    public long getDpi() {
        return TomTomNavKitMapJNI.Environment_getDpi(this.swigCPtr, this);
    }

    public long getTouchTolerance() {
        return TomTomNavKitMapJNI.Environment_getTouchTolerance(this.swigCPtr, this);
    }

    public String getAssetBasePath() {
        return TomTomNavKitMapJNI.Environment_getAssetBasePath(this.swigCPtr, this);
    }

    public String getAssetExtractionPath() {
        return TomTomNavKitMapJNI.Environment_getAssetExtractionPath(this.swigCPtr, this);
    }

    public long getCpuCoreCount() {
        return TomTomNavKitMapJNI.Environment_getCpuCoreCount(this.swigCPtr, this);
    }

    public void doCallbackOnMainThread(Callback callback) {
        TomTomNavKitMapJNI.Environment_doCallbackOnMainThread(this.swigCPtr, this, Callback.getCPtr(callback), callback);
    }

    public long getMainThreadSlackTimeMilliseconds() {
        return TomTomNavKitMapJNI.Environment_getMainThreadSlackTimeMilliseconds(this.swigCPtr, this);
    }

    public PersistentTileCacheConfig getPersistentTileCacheConfig() {
        long cPtr;
        // A subclass calls the explicit base implementation, which keeps the native call from
        // re-entering the Java override.
        if (getClass() == Environment.class) {
            cPtr = TomTomNavKitMapJNI.Environment_getPersistentTileCacheConfig(this.swigCPtr, this);
        } else {
            cPtr = TomTomNavKitMapJNI.Environment_getPersistentTileCacheConfigSwigExplicitEnvironment(this.swigCPtr, this);
        }
        // A zero pointer becomes null; any other pointer is wrapped as an owned config that the
        // returned object frees.
        if (cPtr == 0) {
            return null;
        }
        return new PersistentTileCacheConfig(cPtr, true);
    }

    public Environment() {
        this(TomTomNavKitMapJNI.new_Environment(), true);
        TomTomNavKitMapJNI.Environment_director_connect(this, this.swigCPtr, true, true);
    }
}
