/*
 * Shows a dismissible warning: an icon, a text and a close image over an inner background view,
 * all inflated into a ConstraintLayout. Any background given to the outer view is moved onto the
 * inner view, and later setBackground calls are redirected there as well. By default, tapping the
 * close image hides the whole warning, and setOnClose replaces that behaviour. The icon tint
 * colours the icon and the close image together.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvorix.navigation.app.R

class ButtonFabWarning : ConstraintLayout {
    private lateinit var iconImage: ImageView
    private lateinit var warningText: TextView
    /**
     * This private property shadows View's background property inside the class, which is why the
     * constructor calls getBackground() explicitly to reach the outer view's drawable.
     */
    private lateinit var background: View
    private lateinit var closeImage: ImageView
    private var listener: OnClickListener? = null
    var iconTint = Color.WHITE
        set(value) {
            field = value
            if (value != Color.WHITE) {
                iconImage.setColorFilter(value)
                closeImage.setColorFilter(value)
            }
            invalidate()
        }

    /**
     * The constructor never sets this, so the text keeps the layout's colour until a non-white
     * value is assigned.
     */
    var textColor = Color.WHITE
        set(value) {
            field = value
            if (value != Color.WHITE) {
                warningText.setTextColor(value)
            }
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
        var iconTintColor = Color.WHITE
        context.obtainStyledAttributes(attrs, R.styleable.ButtonFabWarning, 0, 0).apply {
            try {
                iconResource = getResourceId(R.styleable.ButtonFabWarning_iconImage, -1)
                iconTintColor = getColorStateList(R.styleable.ButtonFabWarning_iconTint)?.defaultColor ?: Color.WHITE
            } finally {
                recycle()
            }
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.button_fab_warning,this)
        background = findViewById(R.id.button_fab_warning_background)
        // An android:background from XML is applied during the super constructor, before the inner
        // view exists, so the setBackground override stores it on this view. Here it is cleared
        // from this view and set on the inner one.
        getBackground()?.let {
            super.setBackground(null)
            background.background = it
        }
        iconImage = findViewById(R.id.button_fab_warning_icon)
        warningText = findViewById(R.id.button_fab_warning_text)
        closeImage = findViewById(R.id.button_fab_warning_close)
        iconImageId = iconResource
        iconTint = iconTintColor
        // Default close action. A listener passed to setOnClose replaces it, so that listener must
        // hide the view itself if hiding is still wanted.
        closeImage.setOnClickListener {
            visibility = GONE
        }
    }

    fun setOnClose(listener: OnClickListener) {
        closeImage.setOnClickListener(listener)
    }

    fun setWarningText(text: String) {
        warningText.setText(text)
    }

    /**
     * Takes a string resource id, which TextView resolves.
     */
    fun setWarningText(text: Int) {
        warningText.setText(text)
    }

    override fun setBackground(backgroundDrawable: Drawable?) {
        // The super constructor can call this before the lateinit field is set, so until then the
        // drawable goes to this view itself.
        if (!::background.isInitialized) {
            super.setBackground(backgroundDrawable)
            return
        }
        background.background = backgroundDrawable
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
}
