/*
 * Shows a button with an icon and a progress bar, and can drive that bar as a countdown. The
 * constructor reads the icon, tint and initial progress from attributes, inflates the layout and
 * binds the icon before using the property setters that depend on it. startCountdown hands the
 * progress bar, a direction flag and a callback to a ProgressBarAnimator. stopCountdown clears the
 * bar's animation and resets it to zero.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvorix.navigation.app.R

class ButtonSatellite : ConstraintLayout {
    private lateinit var iconImage: ImageView
    private var progressView: ProgressBar? = null
    private var listener: OnClickListener? = null
    var iconTint = Color.WHITE
        set(value) {
            field = value
            if (value != Color.WHITE) {
                iconImage.setColorFilter(value)
            }
            invalidate()
        }

    /**
     * Reads come from the progress bar itself rather than the backing field, so any change made
     * directly to the bar is seen here; without a bar the getter returns 0.
     */
    var progress: Int = 0
        get() { return progressView?.progress ?: 0 }
        set(value) {
            field = value
            progressView?.setProgress(value)
            invalidate()
        }

    var iconImageId = Color.WHITE
        set(value) {
            field = value
            setIconImage(value)
            invalidate()
        }

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        var iconResource = -1
        var textColor = Color.WHITE
        var progressValue = 0
        context.obtainStyledAttributes(attrs, R.styleable.ButtonSatellite, 0, 0).apply {
            try {
                iconResource = getResourceId(R.styleable.ButtonSatellite_android_icon, -1)
                // The default colour of tintColor tints the icon; a missing attribute gives WHITE,
                // which sets no filter.
                textColor = getColorStateList(R.styleable.ButtonSatellite_tintColor)?.defaultColor ?: Color.WHITE
                progressValue = getInteger(R.styleable.ButtonSatellite_progress, 0)
            } finally {
                recycle()
            }
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.button_fab_satellite,this)
        iconImage = findViewById(R.id.button_icon)
        iconImageId = iconResource
        iconTint = textColor

        // Bound after the icon; the progress setter and the countdown methods tolerate a null bar
        // through safe calls.
        progressView = findViewById(R.id.progress_view)
        progressView?.setProgress(progressValue)
    }

    fun setIconImage(imageResource: Int) {
        if (imageResource != -1) {
            AppCompatResources.getDrawable(context, imageResource)?.let {
                iconImage.setImageDrawable(it)
            }
        }
    }

    fun setIconImage(drawable: Drawable) {
        iconImage.setImageDrawable(drawable)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        this.listener = listener
        super.setOnClickListener(listener)
    }

    /**
     * Does nothing when the layout has no progress bar; otherwise each call creates a new animator
     * with the given duration, direction flag and callback.
     */
    fun startCountdown(duration: Long, backwards: Boolean, fromV: Long = 100, autoClickFunction: () -> Unit) {
        progressView?.let {
            val animator = ProgressBarAnimator(it, duration, backwards, autoClickFunction)
            animator.startCountdown()
        }
    }

    fun stopCountdown() {
        // Clears any View animation on the bar and sets its progress to 0, so the progress getter
        // reads 0 afterwards.
        progressView?.clearAnimation()
        progressView?.setProgress(0)
    }
}
