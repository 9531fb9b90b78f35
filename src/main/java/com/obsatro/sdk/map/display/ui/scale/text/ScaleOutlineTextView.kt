/*
 * Draws the text twice per frame: first as an outline stroked in the stroke colour with a typeface
 * loaded from assets, then filled in the view's own text colour on top. The constructor reads the
 * stroke width, the stroke colour and two font sizes from XML attributes, falling back to resource
 * values. The isDrawingStroke flag links onDraw and invalidate, so the colour swaps inside onDraw
 * do not request another redraw.
 */
package com.obsatro.sdk.map.display.ui.scale.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.Dimension
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.asset.fontprovider.FontProvider
import com.obsatro.sdk.map.display.common.R
import kotlin.reflect.KClass

@Suppress("MaxLineLength", "LongParameterList", "LongMethod", "MagicNumber")
internal class ScaleOutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Set only between the start of onDraw and the fill pass. While it is true, invalidate is
     * ignored.
     */
    private var isDrawingStroke = false

    @Dimension
    var valueFontSize: Int = resources.getDimensionPixelSize(R.dimen.scale_value_font_size)

    @Dimension
    var unitFontSize: Int = resources.getDimensionPixelSize(R.dimen.scale_unit_font_size)

    private var strokeWidth: Float = resources.getDimension(R.dimen.default_scale_text_stroke_width)

    private var strokeColor: Int = ContextCompat.getColor(context, R.color.maps_white_alpha_40)

    private val typeface: Typeface = Typeface.createFromAsset(
        context.assets,
        FontProvider.getFontName(FontOption.scaleViewLabel)
    )
    /**
     * Null when the view's context is not an AppCompatActivity.
     */
    val lifecycleScope: LifecycleCoroutineScope? = (context as? AppCompatActivity)?.lifecycleScope

    init {
        if (attrs != null) {
            // Sorts the shared attribute array in place, as obtainStyledAttributes expects sorted ids.
            val attributes = styleableAttrs.apply { sort() }
            // Values are looked up by each id's position in the sorted array. Declaration order no
            // longer matches after the sort, so indexOf is used.
            val typedArray =
                context.obtainStyledAttributes(
                    attrs,
                    attributes
                )

            // The fallback is the same resource as the field initializer, so a missing attribute
            // leaves the default unchanged.
            unitFontSize = typedArray.getDimensionPixelSize(
                attributes.indexOf(unitFontSizeAttr),
                resources.getDimensionPixelSize(R.dimen.scale_unit_font_size)
            )
            valueFontSize = typedArray.getDimensionPixelSize(
                attributes.indexOf(valueFontSizeAttr),
                resources.getDimensionPixelSize(R.dimen.scale_value_font_size)
            )

            strokeWidth = typedArray.getDimension(
                attributes.indexOf(strokeWidthAttr),
                resources.getDimension(R.dimen.default_scale_text_stroke_width)
            )

            strokeColor = typedArray.getColor(
                attributes.indexOf(strokeColorAttr),
                ContextCompat.getColor(this.context, R.color.maps_white_alpha_40)
            )

            // The typed array is returned to the system after reading and must not be used
            // afterwards.
            typedArray.recycle()
        }
    }

    override fun invalidate() {
        // setTextColor calls inside onDraw would otherwise request a redraw on every frame.
        if (isDrawingStroke) return
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        isDrawingStroke = true
        // The fill colour is captured before setTextColor below overwrites it with the stroke
        // colour.
        val textColor = textColors.defaultColor

        setTextColor(strokeColor)
        setTypeface(typeface)
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE

        // Stroke pass: only the glyph outlines are drawn, in the stroke colour.
        super.onDraw(canvas)

        setTextColor(textColor)
        // The paint is reset to FILL with zero width so the second pass draws solid glyphs. The
        // flag is cleared only after the colour is restored, so that call is suppressed too.
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        isDrawingStroke = false
        // The filled glyphs cover the inner half of the stroke, leaving a visible outline around
        // them.
        super.onDraw(canvas)
    }

    /**
     * This method is used to set the scale unit font size.
     *
     * @param size the font size.
     */
    fun setScaleUnitFontSizeAttribute(size: Int) {
        // Only stores the value; no invalidate or relayout is triggered here.
        unitFontSize = size
    }

    /**
     * This method is used to set the scale value font size.
     *
     * @param size the font size.
     */
    fun setScaleValueFontSizeAttribute(size: Int) {
        // Only stores the value; no invalidate or relayout is triggered here.
        valueFontSize = size
    }

    private companion object {
        /**
         * Each value is an attribute id resolved from the generated ScaleViewText styleable array.
         */
        val strokeWidthAttr =
            R.styleable.ScaleViewText[R.styleable.ScaleViewText_scale_text_stroke_width]
        val strokeColorAttr = R.styleable.ScaleViewText[R.styleable.ScaleViewText_scale_text_stroke_color]
        val valueFontSizeAttr = R.styleable.ScaleViewText[R.styleable.ScaleViewText_scale_text_value_font_size]
        val unitFontSizeAttr = R.styleable.ScaleViewText[R.styleable.ScaleViewText_scale_text_unit_font_size]
        /**
         * Shared by all instances and sorted in place by the first constructor that receives
         * attrs. Later sorts leave the order unchanged.
         */
        val styleableAttrs = intArrayOf(
            strokeWidthAttr,
            strokeColorAttr,
            valueFontSizeAttr,
            unitFontSizeAttr
        )
        val viewClass: KClass<ScaleOutlineTextView> = ScaleOutlineTextView::class
    }

}
