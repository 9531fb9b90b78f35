/*
 * Draws a horizontal stacked bar: a white background, a grey band inset 2 px at top and bottom,
 * and colored segments laid left to right in the order they were added. Each segment's width is
 * its value's share of totalSize applied to the canvas width, recomputed on every draw.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class SizeBar: View {
    internal val listOfBars: MutableList<Bar> = mutableListOf()
    var totalSize: Int = 100
    val painterBar: Paint
    val painterBackgroundWhite: Paint
    val painterBackgroundGrey: Paint
    var backgroundRect = Rect(0, 0, 0, 0)
    var barRect = Rect(0, 0, 0, 0)

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        painterBar = Paint(0).apply {
            color = Color.argb(255, 255, 12, 100)
        }
        painterBackgroundWhite = Paint(0).apply {
            color = Color.argb(255, 255, 255, 255)
        }
        painterBackgroundGrey = Paint(0).apply {
            color = Color.argb(255, 228, 228, 228)
        }
    }

    fun addBar(value: Int, color: Int) {
        listOfBars.add(Bar(value, 0, color))
    }

    private fun recalcBarWidths(viewWidth: Int) {
        // With a canvas width of 300 and totalSize 100 the factor is 3, so values 20 and 50 become
        // 60 and 150 px wide.
        val proportion = viewWidth.toFloat() / totalSize
        listOfBars.forEach {
            it.renderWidth = (it.value * proportion).toInt()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        recalcBarWidths(canvas.width)
        backgroundRect.top = 0
        backgroundRect.left = 0
        backgroundRect.right = canvas.width
        backgroundRect.bottom = canvas.height
        canvas.drawRect(backgroundRect, painterBackgroundWhite)

        backgroundRect.top = 2
        backgroundRect.left = 0
        backgroundRect.right = canvas.width
        backgroundRect.bottom = canvas.height - 2
        canvas.drawRect(backgroundRect, painterBackgroundGrey)
        // The accumulator is the next segment's left edge: the example draws 0 to 60, then 60 to
        // 210, and the grey band stays visible from 210 to 300.
        listOfBars.fold(0) { totalWidth, bar ->
            painterBar.color = bar.color
            barRect.left = totalWidth
            barRect.top = 0
            barRect.right = totalWidth + bar.renderWidth
            barRect.bottom = canvas.height
            canvas.drawRect(barRect, painterBar)
            totalWidth + bar.renderWidth
        }
    }
}
