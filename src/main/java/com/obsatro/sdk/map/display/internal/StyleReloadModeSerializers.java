/*
 * Returns the StyleReloadMode serializer from its lazy holder, which builds it on the first call.
 */
package com.obsatro.sdk.map.display.internal;

import kotlinx.serialization.KSerializer;

public final class StyleReloadModeSerializers {
    public final KSerializer<StyleReloadMode> serializer() {
        return (KSerializer) StyleReloadMode.serializerLazy.getValue();
    }
}
