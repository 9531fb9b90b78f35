/*
 * Hands out the shared kotlinx.serialization serializer instance for StyleReloadJsonModel; each
 * call returns the same object.
 */
package com.obsatro.sdk.map.display.internal;

import com.obsatro.sdk.map.display.style.infrastructure.model.StyleReloadJsonModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class StyleReloadJsonModelSerializers {
    public final KSerializer<StyleReloadJsonModel> serializer() {
        return StyleReloadJsonModel$$serializer.INSTANCE;
    }
}
