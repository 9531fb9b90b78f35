/*
 * A watermark image laid over the map that exposes a visibility policy and margins. The policy
 * setter maps directly onto the view's visibility.
 */
package com.obsatro.sdk.map.display.ui.logo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.obsatro.sdk.map.display.common.R
import com.obsatro.sdk.map.display.ui.Margin

/**
 * The watermark logo laid out over the map.
 */
public class DefaultLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr), LogoView {

    override var visibilityPolicy: LogoView.VisibilityPolicy = LogoView.VisibilityPolicy.Visible
        set(value) {
            field = value
            // Any policy other than Visible uses GONE, so the logo also takes no space in layout.
            visibility = if (value == LogoView.VisibilityPolicy.Visible) VISIBLE else GONE
        }

    override val isVisible: Boolean
        get() = visibility == VISIBLE

    override var margin: Margin
        get() {
            // Reports zero margins while the layout parameters are not margin parameters, for
            // example while they are still null.
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            return Margin(params?.leftMargin ?: 0, params?.topMargin ?: 0, params?.rightMargin ?: 0, params?.bottomMargin ?: 0)
        }
        set(value) {
            val params = (layoutParams as? ViewGroup.MarginLayoutParams)
                ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(value.left, value.top, value.right, value.bottom)
            layoutParams = params
        }

    init {
        // Set after the ImageView constructor has read the attributes, so an XML src is replaced
        // by the watermark.
        setImageResource(R.drawable.ic_sdk_tt_watermark)
    }
}
