/*
 * Converts an instruction phonetics type to its string value by matching on the type's toString
 * text.
 */
package com.obsatro.sdk.routing.online.internal;

import com.obsatro.sdk.routing.options.guidance.InstructionPhoneticsType;

public abstract class InstructionPhoneticsConverter {

    public static String toStringValue(InstructionPhoneticsType type) {
        // Matching uses toString, so "None" becomes lowercase "none", LHP and IPA pass through
        // unchanged, other text throws IllegalArgumentException, and null throws
        // NullPointerException here.
        switch (type.toString()) {
            case "None":
                return "none";
            case "LHP":
                return "LHP";
            case "IPA":
                return "IPA";
            default:
                throw new IllegalArgumentException("Unsupported instruction phonetics type. It can't be converted to string.");
        }
    }
}
