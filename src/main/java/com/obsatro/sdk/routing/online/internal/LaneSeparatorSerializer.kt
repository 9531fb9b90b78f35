/*
 * Builds a LaneSeparator serializer on CollectionSerializerBase, handing it the element serializer
 * and LaneSeparator.NO_MARKING.
 */
package com.obsatro.sdk.routing.online.internal

import com.obsatro.sdk.routing.route.section.lane.LaneSeparator
import kotlinx.serialization.KSerializer

internal class LaneSeparatorSerializer(elementSerializer: KSerializer<LaneSeparator>) :
    CollectionSerializerBase<LaneSeparator>(elementSerializer, LaneSeparator.NO_MARKING)
