/*
 * A RecyclerView that can sit inside another scrolling parent and keep horizontal drags for
 * itself. On touch down it stops the parent from intercepting. The first decisive move then
 * settles the gesture: wider than tall claims it, taller than wide releases it to the parent. The
 * start point and drag flag carry over between events and reset on each down.
 */
package com.obsatro.sdk.search.ui.internal.helper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

internal class NestedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false

    // Claims mostly horizontal drags so the parent does not intercept them.
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                isDragging = false
                // Blocking the parent at down makes sure the first move reaches the direction
                // check here before the parent can take the gesture.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(e.x - downX)
                val dy = abs(e.y - downY)
                // For example, a move 30 px across and 10 px down claims the drag. Equal dx and dy
                // decide nothing, and the next move checks again.
                if (!isDragging && dx > dy) {
                    isDragging = true
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                } else if (!isDragging && dy > dx) {
                    // A mostly vertical drag hands the gesture back to the parent.
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The parent is unblocked at the end only after a claimed drag; a vertical release
                // has already unblocked it.
                if (isDragging) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    isDragging = false
                }
            }
        }
        // A claimed move returns true above without calling super. In every other case,
        // RecyclerView's own interception still applies.
        return super.onInterceptTouchEvent(e)
    }
}
