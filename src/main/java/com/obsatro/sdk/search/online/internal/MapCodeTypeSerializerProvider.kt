@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obsatro.sdk.search.online.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

// Builds the enum serializer through the serialization library's internal factory.
private object MapCodeTypeSerializerProvider : () -> KSerializer<SearchScope> {
    /**
     * Names pair with SearchScope.values() by position, so the three strings must follow the
     * enum's declaration order. None of the entries carries annotations.
     */
    override fun invoke(): KSerializer<SearchScope> =
        createAnnotatedEnumSerializer(
            serialName = "com.obsatro.sdk.search.online.internal.deserializer.model.MapCodeTypeJsonModel",
            values = SearchScope.values(),
            names = arrayOf<String?>("Local", "Alternative", "International"),
            entryAnnotations =
                arrayOf<Array<Annotation>?>(
                    null,
                    null,
                    null,
                ),
            classAnnotations = null,
        )
}
