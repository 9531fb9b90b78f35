/*
 * A lane-guidance panel that inflates its layout, binds an arrow row and two edge gradients, and
 * hides itself through a PanelVisibilityController when tapped. setLanes rebuilds the row: each
 * Lane becomes a direction with an active flag, which selects an active or inactive arrow
 * drawable. Left turns are mirrored, and margins widen where the active state changes. The edge
 * gradients are hidden when an end lane is active, and the panel is then shown with an animation.
 */
package com.obsatro.sdk.navigation.ui.view.guidance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.obsatro.sdk.navigation.ui.R
import com.obsatro.sdk.navigation.ui.internal.FlippableImageView
import com.obsatro.sdk.navigation.ui.internal.LaneGuidanceBinding
import com.obsatro.sdk.navigation.ui.internal.LaneViewDirection
import com.obsatro.sdk.navigation.ui.internal.PanelVisibilityController
import com.obsatro.sdk.routing.route.section.lane.Direction
import com.obsatro.sdk.routing.route.section.lane.Lane

class LaneGuidanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the arrow container and both gradient images found during init; setLanes reads it on
     * every call.
     */
    @JvmField
    val binding: LaneGuidanceBinding

    @JvmField
    internal val controller: PanelVisibilityController

    init {
        // Passing this as the root attaches the inflated children to the panel, so the lookups
        // below search this view.
        LayoutInflater.from(context).inflate(R.layout.tomtom_navigation_lane_guidance_panel_layout, this)
        // Bind the inflated child views; a missing one is reported by its resource name.
        val arrowContainer = ViewBindings.findChildViewById<LinearLayout>(this, R.id.navui_lane_guidance_arrow_container)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.navui_lane_guidance_arrow_container)
            )
        val gradientLeft = ViewBindings.findChildViewById<ImageView>(this, R.id.navui_lane_guidance_gradient_left)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.navui_lane_guidance_gradient_left)
            )
        val gradientRight = ViewBindings.findChildViewById<ImageView>(this, R.id.navui_lane_guidance_gradient_right)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.navui_lane_guidance_gradient_right)
            )
        // binding must be assigned before controller is created and before the click listener,
        // which uses controller.
        val bindingView = LaneGuidanceBinding(this, arrowContainer, gradientLeft, gradientRight)
        binding = bindingView
        controller = PanelVisibilityController(this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.tomtom_navigation_dark_sky_blue))
        // A tap anywhere on the panel hides it.
        setOnClickListener { controller.hide() }
    }

    /**
     * Precondition: lanes must not be empty, since first() and last() on the built list throw on
     * an empty list.
     */
    fun setLanes(lanes: List<Lane>) {
        binding.arrowContainer.removeAllViews()
        // A followed lane is active and shows its follow direction. Otherwise the lane is inactive
        // and shows its first listed direction, which throws if directions is empty. Example:
        // follow null with directions [LEFT, STRAIGHT] gives LEFT, inactive.
        val laneDirections: List<LaneViewDirection> = lanes.map { lane ->
            LaneViewDirection(direction = lane.follow ?: lane.directions.first(), isActive = lane.follow != null)
        }
        val flippedImageViews = laneDirections.mapIndexed { index, laneViewDirection ->
            val active = laneViewDirection.isActive
            // SHARP_RIGHT shares the RIGHT drawables, and every left direction uses the matching
            // right-hand drawable, mirrored further down.
            val drawableId = when (laneViewDirection.direction) {
                Direction.STRAIGHT -> if (active) R.drawable.tomtom_navigation_lane_active_continue
                else R.drawable.tomtom_navigation_lane_inactive_continue
                Direction.SLIGHT_RIGHT -> if (active) R.drawable.tomtom_navigation_lane_active_bearright
                else R.drawable.tomtom_navigation_lane_inactive_bearright
                Direction.RIGHT -> if (active) R.drawable.tomtom_navigation_lane_active_turnright
                else R.drawable.tomtom_navigation_lane_inactive_turnright
                Direction.SHARP_RIGHT -> if (active) R.drawable.tomtom_navigation_lane_active_turnright
                else R.drawable.tomtom_navigation_lane_inactive_turnright
                Direction.RIGHT_U_TURN -> if (active) R.drawable.tomtom_navigation_lane_active_uturn
                else R.drawable.tomtom_navigation_lane_inactive_uturn
                Direction.SLIGHT_LEFT -> if (active) R.drawable.tomtom_navigation_lane_active_bearright
                else R.drawable.tomtom_navigation_lane_inactive_bearright
                Direction.LEFT -> if (active) R.drawable.tomtom_navigation_lane_active_turnright
                else R.drawable.tomtom_navigation_lane_inactive_turnright
                Direction.SHARP_LEFT -> if (active) R.drawable.tomtom_navigation_lane_active_turnright
                else R.drawable.tomtom_navigation_lane_inactive_turnright
                Direction.LEFT_U_TURN -> if (active) R.drawable.tomtom_navigation_lane_active_uturn
                else R.drawable.tomtom_navigation_lane_inactive_uturn
            }
            // The non-null assertion throws if the drawable resource cannot be loaded.
            val drawable = ResourcesCompat.getDrawable(context.resources, drawableId, context.theme)!!
            ImageView(context).apply {
                setImageDrawable(drawable)
                // Left-hand arrows reuse the right-hand drawables, mirrored horizontally.
                when (laneViewDirection.direction) {
                    Direction.SLIGHT_LEFT, Direction.LEFT, Direction.SHARP_LEFT, Direction.LEFT_U_TURN -> {
                        // Multiplying rather than assigning -1 reverses whatever horizontal scale
                        // the view already has.
                        scaleX = scaleX * -1
                    }
                    else -> Unit
                }

                visibility = View.VISIBLE
            }.also { imageView ->
                imageView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { params ->
                    if (index != 0) {
                        // The first arrow gets no start margin. Later arrows get the large margin
                        // when their active state differs from the previous lane's, and the normal
                        // margin otherwise. Example: inactive, active, active gives none, large,
                        // normal.
                        val margin = if (laneDirections[index - 1].isActive != laneViewDirection.isActive) {
                            context.resources.getDimension(R.dimen.tomtom_navigation_margin_large)
                        } else {
                            context.resources.getDimension(R.dimen.tomtom_navigation_margin_normal)
                        }
                        params.marginStart = margin.toInt()
                    }
                }
            }.let {
                // The flipped flag is set to the lane's active state and is read below to decide
                // the gradients.
                FlippableImageView(imageView = it, flipped = laneViewDirection.isActive)
            }
        }

        // When an end lane is active, the gradient on that side is hidden. This code only hides
        // gradients and never makes them visible again.
        val firstFlipped = flippedImageViews.first().flipped
        val lastFlipped = flippedImageViews.last().flipped
        if (firstFlipped) {
            binding.gradientLeft.visibility = View.GONE
        }
        if (lastFlipped) {
            binding.gradientRight.visibility = View.GONE
        }

        // Views are appended in input order, so the first lane ends up at the start of the
        // container.
        flippedImageViews.map { it.imageView }.forEach(binding.arrowContainer::addView)
        // The panel is shown only after the arrows have been added.
        PanelVisibilityController.showAnimated(controller, 3)
    }
}
