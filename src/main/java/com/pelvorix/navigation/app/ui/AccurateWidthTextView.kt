package com.pelvorix.navigation.app.ui

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * TextView whose width shrinks to its widest line when the text wraps, instead of keeping the
 * whole width it was offered. The text is shifted while drawing, so it keeps its alignment inside
 * the narrower box. An exact width from the parent is kept as it is.
 */
class AccurateWidthTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Width the layout was built with minus the width kept, in pixels; 0 when nothing was cut.
     */
    private var removedWidth = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        removedWidth = 0
        val textLayout = layout ?: return
        if (textLayout.lineCount < 2 || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) return

        val widestLine = (0 until textLayout.lineCount).maxOf { textLayout.getLineWidth(it) }
        val accurateWidth = ceil(widestLine).toInt() + compoundPaddingLeft + compoundPaddingRight
        if (accurateWidth < measuredWidth) {
            removedWidth = measuredWidth - accurateWidth
            setMeasuredDimension(accurateWidth, measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (removedWidth == 0 || textLayout == null) {
            super.onDraw(canvas)
            return
        }
        // The layout keeps the wider width, so centred and right-aligned lines are moved back by
        // the part that was cut. Mixed lines are moved so that the leftmost one starts at the edge.
        val shift = when (textLayout.getExplicitAlignment()) {
            ExplicitLayoutAlignment.LEFT -> 0f
            ExplicitLayoutAlignment.CENTER -> removedWidth / 2f
            ExplicitLayoutAlignment.RIGHT -> removedWidth.toFloat()
            ExplicitLayoutAlignment.MIXED -> (0 until textLayout.lineCount).minOf { textLayout.getLineLeft(it) }
        }
        canvas.save()
        canvas.translate(-shift, 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}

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
