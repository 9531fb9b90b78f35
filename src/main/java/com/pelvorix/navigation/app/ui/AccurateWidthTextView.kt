package com.pelvorix.navigation.app.ui

import android.text.Layout

/**
 * One alignment shared by every line, MIXED if lines differ, and LEFT for an empty layout.
 */
internal fun Layout.getExplicitAlignment(): ExplicitLayoutAlignment {
    if (lineCount == 0) return ExplicitLayoutAlignment.LEFT
    
    // Null is only returned for out-of-range indices, which this range never produces.
    val lineAlignments = (0 until lineCount).mapNotNull { lineIndex -> 
        getLineExplicitAlignment(lineIndex) 
    }
    
    val distinctAlignments = lineAlignments.distinct()
    
    return when {
        distinctAlignments.size > 1 -> ExplicitLayoutAlignment.MIXED
        distinctAlignments.isNotEmpty() -> distinctAlignments.first()
        else -> ExplicitLayoutAlignment.LEFT
    }
}

private fun Layout.getLineExplicitAlignment(line: Int): ExplicitLayoutAlignment? {
    if (line < 0 || line >= lineCount) return null
    
    val isLtr = getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
    val alignment = getParagraphAlignment(line)
    
    return when {
        // Absolute alignments are checked first, so they ignore paragraph direction.
        alignment.name == "ALIGN_RIGHT" -> ExplicitLayoutAlignment.RIGHT
        alignment.name == "ALIGN_LEFT" -> ExplicitLayoutAlignment.LEFT
        alignment == Layout.Alignment.ALIGN_CENTER -> ExplicitLayoutAlignment.CENTER
        isLtr && alignment == Layout.Alignment.ALIGN_NORMAL -> ExplicitLayoutAlignment.LEFT
        isLtr && alignment == Layout.Alignment.ALIGN_OPPOSITE -> ExplicitLayoutAlignment.RIGHT
        // Reached only for RTL paragraphs: NORMAL means right, and OPPOSITE falls through to LEFT.
        alignment == Layout.Alignment.ALIGN_NORMAL -> ExplicitLayoutAlignment.RIGHT
        else -> ExplicitLayoutAlignment.LEFT
    }
}
