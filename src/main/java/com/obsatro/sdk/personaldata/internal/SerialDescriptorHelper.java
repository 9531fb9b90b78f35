/*
 * Adds one element, described by the given String serializer's descriptor, to a class descriptor
 * builder, passing the name, annotations and optional flag straight through, and then always
 * returns an empty list.
 */
package com.obsatro.sdk.personaldata.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.StringSerializer;

public abstract class SerialDescriptorHelper {
    public static List addElement(StringSerializer stringSerializer, ClassSerialDescriptorBuilder classSerialDescriptorBuilder, String elementName, List annotations, boolean isOptional) {
        classSerialDescriptorBuilder.element(elementName, stringSerializer.getDescriptor(), annotations, isOptional);
        return CollectionsKt.emptyList();
    }
}
