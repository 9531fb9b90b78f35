/*
 * Combines an icon, a text, a close button and a progress bar inside a ConstraintLayout by
 * inflating a banner layout into itself. The icon, the tint and the starting percentage come from
 * XML attributes. Each setter stores its value and pushes it to the child views. For icon, tint
 * and text color, -1 means unset, and those setters then leave the views untouched. The close
 * button hides the whole banner unless setOnClose replaces its listener.
 */
package com.pelvorix.navigation.app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvorix.navigation.app.R

class BannerWithProgressAndIcon(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    private lateinit var iconImage: ImageView
    private lateinit var bannerText: TextView
    private lateinit var closeImage: ImageView
    /**
     * This field is public and nullable, so callers can reach the bar directly. It is only
     * assigned after inflation.
     */
    var progressView: ProgressBar? = null

    private var listener: View.OnClickListener? = null

    /**
     * Mirrors the value passed to setProgress. The XML percentage goes only to progressView, so
     * this field stays 0 until setProgress is called.
     */
    private var progress = 0

    @ColorInt
    private var iconTint = -1

    @ColorInt
    private var textColor = -1

    @DrawableRes
    private var iconImageId: Int = -1

    init {
        val attributeArray = context.obtainStyledAttributes(
            attrs, R.styleable.BannerWithProgressAndIcon, 0, 0
        )
        val iconId: Int
        @ColorInt val iconColor: Int
        val percent: Int
        // The try/finally recycles the typed array even if a read throws. Values are copied into
        // locals first because the array cannot be read after recycle.
        try {
            iconId = attributeArray.getResourceId(R.styleable.BannerWithProgressAndIcon_iconImageId, -1)
            iconColor = attributeArray.getColorStateList(R.styleable.BannerWithProgressAndIcon_iconTint)?.defaultColor ?: -1
            percent = attributeArray.getInteger(R.styleable.BannerWithProgressAndIcon_percentage, 0)
        } finally {
            attributeArray.recycle()
        }

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as root makes the banner views children of this layout. It must come
        // before the findViewById lookups below.
        inflater.inflate(R.layout.banner, this)

        iconImage = findViewById(R.id.button_icon)
        bannerText = findViewById(R.id.button_text)
        closeImage = findViewById(R.id.button_close)
        // Applies the XML icon and tint only once the child views exist. With -1, both calls leave
        // the inflated views as they are.
        setIconImageId(iconId)
        setIconTint(iconColor)

        // This is the default close behaviour. setOnClose replaces the listener, so a custom
        // listener must hide the banner itself if that is wanted.
        closeImage.setOnClickListener { visibility = GONE }

        progressView = findViewById(R.id.progress_view)
        progressView?.progress = percent
    }

    fun setOnClose(listener: OnClickListener) {
        closeImage.setOnClickListener(listener)
    }

    fun getProgress(): Int {
        return progress
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        progressView?.progress = progress
        invalidate()
    }

    fun setBannerText(text: String) {
        bannerText.text = text
    }

    fun getTextColor(): Int {
        return textColor
    }

    fun setTextColor(color: Int) {
        textColor = color
        if (textColor != -1) bannerText.setTextColor(textColor)
        invalidate()
    }

    fun getIconTint(): Int {
        return iconTint
    }

    fun setIconTint(iconImageTint: Int) {
        iconTint = iconImageTint
        if (iconTint != -1) {
            iconImage.setColorFilter(iconTint)
            closeImage.setColorFilter(iconTint)
        }
        invalidate()
    }

    fun getIconImageId(): Int {
        return iconImageId
    }

    fun setIconImageId(iconImage: Int) {
        iconImageId = iconImage
        setIconImage(iconImageId)
        invalidate()
    }

    fun setIconImage(@DrawableRes resources: Int) {
        // -1 skips loading. A drawable lookup that returns null also leaves the current image in
        // place.
        if (resources == -1) return
        val drawable = AppCompatResources.getDrawable(context, resources)
        drawable?.let {
            iconImage.setImageDrawable(it)
        }
    }

    fun setIconImage(drawable: Drawable) {
        iconImage.setImageDrawable(drawable)
    }

    /**
     * Keeps its own reference to the listener as well as registering it with the view.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        listener = l
        super.setOnClickListener(l)
    }
}
