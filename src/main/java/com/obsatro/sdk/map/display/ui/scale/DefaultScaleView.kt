/*
 * Shows a map scale label: a distance is formatted for the current unit system into a number and a
 * unit, and drawn as one text with two font sizes. changeScale stores the distance and calls
 * updateDistance, which formats it with the current units. It rewrites the text only when the
 * formatted result changed. Setting units reformats the stored distance, so the two stay in step.
 * show and hide run fade animations through a VisibilityAnimator, and the state survives
 * recreation through a Bundle of keyed values.
 */
package com.obsatro.sdk.map.display.ui.scale

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import com.obsatro.quantity.Distance
import com.obsatro.sdk.common.android.ui.animation.AnimatorConfiguration
import com.obsatro.sdk.common.android.ui.animation.VisibilityAnimator
import com.obsatro.sdk.common.measures.ContextUnitAbbreviationProvider
import com.obsatro.sdk.common.measures.DistanceFormatter
import com.obsatro.sdk.common.measures.FormattedDistance
import com.obsatro.sdk.common.measures.UnitSystem
import com.obsatro.sdk.common.measures.getDefaultUnitSystem
import com.obsatro.sdk.map.display.common.R
import com.obsatro.sdk.map.display.ui.Margin
import com.obsatro.sdk.map.display.ui.scale.text.ScaleOutlineTextView
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * ScaleView class defines the scale view to be presented on the map.
 */
class DefaultScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ScaleView {
    /**
     * Show and hide each take 400 ms, and show starts with no delay.
     */
    companion object {
        private val showDuration = 400.milliseconds
        private val showDelay = Duration.ZERO
        private val hideDuration = 400.milliseconds

        /**
         * attributes holds only this one attribute, so obtainStyledAttributes reads just it and
         * its index in the array is 0.
         */
        private val unitsAttribute = R.styleable.ScaleView[R.styleable.ScaleView_scale_view_units]
        private val attributes = intArrayOf(
            unitsAttribute,
        )
    }

    /**
     * The initializer writes the field without calling the setter; later assignments reformat the
     * current distance so the label follows the new units.
     */
    override var units: UnitSystem = getDefaultUnitSystem()
        set(value) {
            field = value
            updateDistance(distance)
        }

    /**
     * The getter falls back to 0 on every side when layoutParams is not MarginLayoutParams; the
     * setter needs MarginLayoutParams, and reassigning layoutParams requests a new layout.
     */
    override var margin: Margin
        get() {
            val layoutParams = layoutParams as? MarginLayoutParams
            return Margin(
                layoutParams?.leftMargin ?: 0,
                layoutParams?.topMargin ?: 0,
                layoutParams?.rightMargin ?: 0,
                layoutParams?.bottomMargin ?: 0,
            )
        }
        set(value) {
            val layoutParams = layoutParams as MarginLayoutParams
            layoutParams.setMargins(value.left, value.top, value.right, value.bottom)
            this.layoutParams = layoutParams
        }

    override var isVisible: Boolean
        get() = visibility == View.VISIBLE
        set(value) {
            // false maps to GONE, so a hidden scale takes no space; the getter reports INVISIBLE
            // as not visible too.
            visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Kept so a units change or state save can use the last distance passed to changeScale.
     */
    private var distance: Distance = Distance.ZERO
    /**
     * Compared against each new format, so identical output skips rewriting the text.
     */
    private var formattedDistance: FormattedDistance = FormattedDistance("", "")
    private val textView: ScaleOutlineTextView
    private val distanceFormatter: DistanceFormatter
    private val visibilityAnimator: VisibilityAnimator

    init {
        LayoutInflater.from(context).inflate(R.layout.scale_view, this)
        textView = findViewById(R.id.scale)
        distanceFormatter = DistanceFormatter(
            contextUnitAbbreviationProvider = ContextUnitAbbreviationProvider(context),
            metricUnitRanges = METRIC_RANGES,
            usUnitRanges = US_RANGES,
            ukUnitRanges = UK_RANGES,
        )
        visibilityAnimator = VisibilityAnimator(
            animationProvider = ScaleAnimationProvider(
                scaleView = this,
                configuration = AnimatorConfiguration(
                    showDuration = showDuration,
                    showDelay = showDelay,
                    hideDuration = hideDuration,
                ),
            ),
        )
        // Runs only when attrs are given, as with XML inflation; setupAttributes recycles the
        // TypedArray.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, attributes)
            setupAttributes(typedArray)
        }
    }

    private fun setupAttributes(typedArray: TypedArray) {
        // -1 is returned when the attribute is absent, and it falls through to the default unit
        // system below.
        val unitsOrdinal = typedArray.getInt(
            attributes.indexOf(unitsAttribute),
            -1,
        )
        // Example: a value of 1 gives UnitSystem.US; assigning here runs the units setter, which
        // formats the current distance right away.
        units = when (unitsOrdinal) {
            0 -> UnitSystem.Metric
            1 -> UnitSystem.US
            2 -> UnitSystem.UK
            else -> getDefaultUnitSystem()
        }
        typedArray.recycle()
    }

    private fun updateDistance(distance: Distance) {
        val newFormattedDistance = distanceFormatter.format(distance, units)
        // Equal formatted results leave the text untouched.
        if (formattedDistance != newFormattedDistance) {
            formattedDistance = newFormattedDistance
            val digitText = formattedDistance.distance
            val unitsText = formattedDistance.unit

            // With a lifecycle scope the text is set in a coroutine launched there, otherwise
            // directly; both paths build the same text: digits at valueFontSize, a space, then the
            // unit at unitFontSize.
            val lifecycleScope = textView.lifecycleScope
            if (lifecycleScope != null) {
                lifecycleScope.launch {
                    textView.text = TextUtils.concat(
                        SpannableString(digitText).also {
                            it.setSpan(
                                AbsoluteSizeSpan(textView.valueFontSize),
                                0,
                                digitText.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                            )
                        },
                        " ",
                        SpannableString(unitsText).also {
                            it.setSpan(
                                AbsoluteSizeSpan(textView.unitFontSize),
                                0,
                                unitsText.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                            )
                        },
                    )
                }
            } else {
                // Each span covers its whole string with inclusive bounds.
                val wrappedDigitText = SpannableString(digitText).also {
                    it.setSpan(
                        AbsoluteSizeSpan(textView.valueFontSize),
                        0,
                        digitText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                    )
                }
                val wrappedUnitText = SpannableString(unitsText).also {
                    it.setSpan(
                        AbsoluteSizeSpan(textView.unitFontSize),
                        0,
                        unitsText.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                    )
                }
                textView.text = TextUtils.concat(wrappedDigitText, " ", wrappedUnitText)
            }
        }
    }

    /**
     * Changes the scale value on the scale view.
     */
    override fun changeScale(distance: Distance) {
        // Stored before formatting so later units changes and saved state use this value.
        this.distance = distance
        updateDistance(distance)
    }

    /**
     * Hides the scale view.
     */
    override fun hide() {
        // Only a view with nonzero alpha starts the hide animation, so repeated hide calls do
        // nothing once it is transparent.
        if (alpha != 0f) {
            visibilityAnimator.startHideAnimation()
        }
    }

    /**
     * Expects the Bundle built by onSaveInstanceState; the keys here must match the ones written
     * there.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val bundle = state as Bundle
        visibility = bundle.getInt("SCALE_VISIBILITY")
        alpha = bundle.getFloat("SCALE_ALPHA")

        // API 33 and up use the typed getSerializable; the !! makes a missing or wrong-typed
        // distance throw.
        distance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("SCALE_DISTANCE", Distance::class.java)
        } else {
            bundle.getSerializable("SCALE_DISTANCE") as? Distance
        }!!
        // This restored text can be replaced right after, because the units setter reformats the
        // restored distance and rewrites the text when the result differs from formattedDistance.
        textView.text = bundle.getString("SCALE_TEXT")
        // A missing or wrong-typed units entry falls back to Metric.
        @Suppress("DEPRECATION")
        units = bundle.getSerializable("SCALE_UNITS") as? UnitSystem ?: UnitSystem.Metric

        // The parent's own state is unwrapped from the entry written by onSaveInstanceState.
        super.onRestoreInstanceState(
            BundleCompat.getParcelable(bundle, "SAVED_INSTANCE", Parcelable::class.java),
        )
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // The parent state is nested under its own key so this view's values can sit beside it.
        bundle.putParcelable("SAVED_INSTANCE", super.onSaveInstanceState())
        bundle.putSerializable("SCALE_DISTANCE", distance)
        bundle.putInt("SCALE_VISIBILITY", visibility)
        bundle.putFloat("SCALE_ALPHA", alpha)
        // Saved as a plain string, so the font-size spans are not kept.
        bundle.putString("SCALE_TEXT", textView.text.toString())
        bundle.putSerializable("SCALE_UNITS", units)
        return bundle
    }

    /**
     * Shows the scale view.
     */
    override fun show() {
        // Only a fully transparent view starts the show animation, so calling show while visible
        // replays nothing.
        if (alpha == 0f) {
            visibilityAnimator.startShowAnimation()
        }
    }
}
