package com.obsatro.sdk.map.display.common.internal;

import android.net.Uri;
import com.obsatro.sdk.maps.telemetry.MapsFcdArchive;
import com.obsatro.sdk.telemetry.Telemetry;
import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Registers the maps FCD archive with telemetry.
 */
public final class FcdArchiveRegistrar {
    /**
     * Gives the hashes of the loaded styles by style URI, each with the URI it was loaded from.
     */
    private Function0<? extends Map<Uri, Pair<String, Uri>>> styleHashes;

    public FcdArchiveRegistrar() {
        // Each construction registers another archive instance with telemetry.
        // registerArchive is internal to the module, so Java reaches it by its module-suffixed name.
        Telemetry.INSTANCE.registerArchive$app(new MapsFcdArchive());
    }

    public void registerStyleHashes(Function0<? extends Map<Uri, Pair<String, Uri>>> styleHashes) {
        this.styleHashes = styleHashes;
    }
}
