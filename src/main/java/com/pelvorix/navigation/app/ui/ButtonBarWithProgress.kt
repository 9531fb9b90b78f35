/*
 * Works like a two-button bar, but one of the two buttons also shows progress and can run a
 * countdown. An XML attribute chooses which button that is, and that choice also picks which row
 * layout gets inflated. startCountdown saves its arguments and starts a ProgressBarAnimator on the
 * chosen button's progressView. restartCounting reuses those saved arguments, so it does nothing
 * until startCountdown has run with a positive duration.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pelvorix.navigation.app.R

class ButtonBarWithProgress(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    lateinit var buttonPositive: ButtonStandard
    lateinit var buttonNegative: ButtonStandard
    private var iconPositiveImageId: Int = -1
    private var iconNegativeImageId: Int = -1
    /**
     * Fixed in init and never changed afterwards. It decides which button the progress setter,
     * startCountdown and restartCounting act on.
     */
    private var isPositive: Boolean = true
    private var textPositive: String? = null
    private var textNegative: String? = null
    private var currentDuration: Long = -1L
    private var currentBackwards = false
    /**
     * These are set only by startCountdown and read only by restartCounting. The -1 duration means
     * no countdown has been started yet.
     */
    private var currentAutoClickFunction: (() -> Unit)? = null

    var textSize: Int = -1
        set(value) {
            field = value
            if (value != -1) {
                buttonPositive.textSize = value
                buttonNegative.textSize = field
            }
            invalidate()
        }

    /**
     * Sends the value only to the button chosen by isPositive. The 0 initializer bypasses this
     * setter, so nothing runs before the buttons exist.
     */
    var progress: Int = 0
        set(value) {
            field = value
            if (isPositive) {
                buttonPositive.progress = field
            } else {
                buttonNegative.progress = field
            }
            invalidate()
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonBarWithProgress,0,0)
        val dimensionPixelSize: Int
        val initialProgress: Int

        // styleable indices of R.styleable.ButtonBarWithProgress
        try {
            iconPositiveImageId = typedArray.getResourceId(R.styleable.ButtonBarWithProgress_iconPositive, -1)
            iconNegativeImageId = typedArray.getResourceId(R.styleable.ButtonBarWithProgress_iconNegative, -1)
            textPositive = typedArray.getString(R.styleable.ButtonBarWithProgress_textPositive)
            textNegative = typedArray.getString(R.styleable.ButtonBarWithProgress_textNegative)
            // A missing attribute reads as 0, which selects the positive button. Any other integer
            // selects the negative one.
            isPositive = typedArray.getInteger(R.styleable.ButtonBarWithProgress_progressButton, 0) == 0
            dimensionPixelSize = typedArray.getDimensionPixelSize(R.styleable.ButtonBarWithProgress_android_textSize, -1)
            initialProgress = typedArray.getInteger(R.styleable.ButtonBarWithProgress_android_progress, 0)
        } finally {
            typedArray.recycle()
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Each layout must supply both buttonbar_ok and buttonbar_cancel, because both are looked
        // up right after inflation.
        if (isPositive) {
            inflater.inflate(R.layout.button_row_with_progress_positive, this)
        } else {
            inflater.inflate(R.layout.button_row_with_progress_negative, this)
        }

        buttonPositive = findViewById(R.id.buttonbar_ok)
        buttonNegative = findViewById(R.id.buttonbar_cancel)
        buttonPositive.setText(textPositive ?: "")
        buttonNegative.setText(textNegative ?: "")
        buttonPositive.iconImageId = iconPositiveImageId
        buttonNegative.iconImageId = iconNegativeImageId
        // The XML progress value is applied to the positive button directly, not through the
        // progress setter.
        buttonPositive.progress = initialProgress
        if (dimensionPixelSize == -1){
            textSize = ButtonStandard.DEFAULT_TEXT_SIZE
        } else {
            textSize = dimensionPixelSize
        }
    }

    constructor(context: Context): this(context, null)

    fun setTextPositive(text:String) {
        textPositive = text
        buttonPositive.setText(text)
        invalidate()
        requestLayout()
    }
    fun setTextNegative(text:String) {
        textNegative = text
        buttonNegative.setText(text)
        invalidate()
        requestLayout()
    }
    fun setIconPositive(iconId:Int) {
        iconPositiveImageId = iconId
        buttonPositive.iconImageId = iconId
        invalidate()
        requestLayout()
    }
    fun setPositiveEnabled(enable: Boolean) {
        buttonPositive.isEnabled = enable
    }
    fun setIconNegative(iconId:Int) {
        iconNegativeImageId = iconId
        buttonNegative.iconImageId = iconId
        invalidate()
        requestLayout()
    }

    fun setPositiveOnClickListener(listener: View.OnClickListener?) {
        buttonPositive.setOnClickListener(listener)
    }
    fun setNegativeOnClickListener(listener: View.OnClickListener?) {
        buttonNegative.setOnClickListener(listener)
    }

    /**
     * The parameters are saved even when progressView is null. In that case no animation starts,
     * but a later restartCounting may still try again.
     */
    fun startCountdown(duration: Long, backwards: Boolean, autoClickFunction: () -> Unit) {
        // save the parameters for reset
        currentDuration = duration
        currentBackwards = backwards
        currentAutoClickFunction = autoClickFunction

        val progressBarView = (if (isPositive) buttonPositive else buttonNegative).progressView
        progressBarView?.let {
            val progressAnimator = ProgressBarAnimator(it, duration, backwards, autoClickFunction)
            progressAnimator.startCountdown()
        }
    }

    fun restartCounting() {
        // Requires a positive saved duration and a saved callback. Before any startCountdown call
        // the duration is still -1, so this returns without doing anything.
        if (currentDuration > 0 && currentAutoClickFunction != null) {
            val progressBarView = (if (isPositive) buttonPositive else buttonNegative).progressView
            progressBarView?.let { progressBar ->
                progressBar.animation?.setAnimationListener(null)
                progressBar.clearAnimation()

                val progressAnimator = ProgressBarAnimator(progressBar, currentDuration, currentBackwards, currentAutoClickFunction!!)
                progressAnimator.startCountdown()
            }
        }
    }
}
