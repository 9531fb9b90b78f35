/*
 * Hands out the shared kotlinx.serialization serializer instance for StyleMetaDataModel; each call
 * returns the same object.
 */
package com.obsatro.sdk.map.display.internal;

import com.obsatro.sdk.map.display.style.infrastructure.model.StyleMetaDataModel$$serializer;

import kotlinx.serialization.KSerializer;

public final class StyleMetaDataModelSerializers {
    public final KSerializer<StyleMetaDataModel> serializer() {
        return StyleMetaDataModel$$serializer.INSTANCE;
    }
}
