/*
 * Lazily resolves a preloadedStyles folder under the SDK files directory and clears its old
 * content once, before the folder is first handed out. The first caller builds the folder under a
 * class-wide lock, and later callers read the volatile field without taking the lock.
 */
package com.obsatro.sdk.map.display.internal;

import android.content.Context;

import com.obsatro.sdk.common.android.ContextExtensionsKt;

import java.io.File;

import kotlin.io.FilesKt;

public final class PreloadedStylesDirectory {
    /**
     * Volatile, so a thread that sees a non-null value also sees a fully prepared directory.
     */
    private static volatile File preloadedStylesDirectory;

    /**
     * Directory used to store style content cached during preloading. It is wiped and recreated
     * on first access.
     */
    public static final File getPreloadedStylesDirectory(Context context) {
        Class<PreloadedStylesDirectory> lock = PreloadedStylesDirectory.class;
        File directory = preloadedStylesDirectory;
        if (directory == null) {
            synchronized (lock) {
                // Read again inside the lock, because another thread may have prepared the
                // directory while this one was waiting.
                directory = preloadedStylesDirectory;
                if (directory == null) {
                    directory = FilesKt.resolve(ContextExtensionsKt.getSdkFilesDir(context), "preloadedStyles");
                    // Removes content left from before this first access, then recreates the
                    // directory empty.
                    FilesKt.deleteRecursively(directory);
                    directory.mkdirs();
                    preloadedStylesDirectory = directory;
                }
            }
        }
        return directory;
    }
}
