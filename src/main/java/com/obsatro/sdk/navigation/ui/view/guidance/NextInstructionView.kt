/*
 * Shows the next guidance step in a panel inflated from NextInstructionPanelBinding: a street
 * name, up to three text road shields beside a motorway exit label, up to three image road shields
 * beside an exit sign image, and a sound toggle. Each public setter writes its content and hides a
 * slot when it gets null, blank or no value. Then it re-anchors the first shield of its group
 * through updateRoadShieldLayout or updateMotorwayLayout. While the view is attached to a window,
 * a global layout listener hides trailing shields that run into the exit label or sign after
 * layout. Colors, drawables and typefaces come from applyTheme, which runs at construction and on
 * each configuration change.
 */
package com.obsatro.sdk.navigation.ui.view.guidance

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.obsatro.sdk.asset.fontprovider.FontOption
import com.obsatro.sdk.asset.fontprovider.FontProvider
import com.obsatro.sdk.common.measures.ContextUnitAbbreviationProvider
import com.obsatro.sdk.common.measures.DistanceFormatter
import com.obsatro.sdk.navigation.ui.R
import com.obsatro.sdk.navigation.ui.internal.DistanceFormattingRanges
import com.obsatro.sdk.navigation.ui.internal.NextInstructionPanelBinding

/**
 * View that shows information about next instruction: distance to instruction, more details about instruction,
 * accompanying images and an audio toggle button.
 */
public class NextInstructionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached at once, so every child used below exists
     * from the init block on.
     */
    internal val binding: NextInstructionPanelBinding
    /**
     * Picks the sound toggle icon in applyTheme: true gives the sound-on drawable and false the
     * sound-off one. Null, the starting value, leaves the toggle with no image.
     */
    internal var soundEnabled: Boolean? = null
    internal val distanceFormatter: DistanceFormatter

    init {
        binding = NextInstructionPanelBinding.inflate(LayoutInflater.from(context), this, true)

        // Built from the context's unit abbreviations and separate distance ranges for metric,
        // feet and yards.
        this.distanceFormatter = DistanceFormatter(
            ContextUnitAbbreviationProvider(context),
            DistanceFormattingRanges.metricRanges,
            DistanceFormattingRanges.feetRanges,
            DistanceFormattingRanges.yardsRanges
        )
        // Runs here, after binding is assigned, because applyTheme writes to bound child views;
        // soundEnabled is still null at this point.
        applyTheme()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this listener is
     * created after init and must not be used from it. It runs after every layout pass of the
     * tree. A shield it hides stays gone until setRoadShields or setRoadShieldImages makes it
     * visible again.
     */
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            // Check MotorwayExit
            if (binding.nipMotorwayExit.visibility != GONE) {
                // Shields must stay left of the exit label's left edge, keeping a normal margin as
                // a gap.
                val rightLocationMotorwayExit = binding.nipMotorwayExit.left
                val buffer1 =
                    resources.getDimension(R.dimen.tomtom_navigation_margin_normal)
                        .toInt()
                // Example: shield 3 ends at 300 px, the margin is 16 px and the exit starts at 310
                // px, so 316 > 310 and shield 3 is hidden. Shield 1 is never hidden by this check.
                if (binding.nipRoadShield3.right + buffer1 > rightLocationMotorwayExit) {
                    binding.nipRoadShield3.visibility = GONE
                    // Check next road shield
                    if (binding.nipRoadShield2.right + buffer1 > rightLocationMotorwayExit) {
                        binding.nipRoadShield2.visibility = GONE
                    }
                }
            }

            // Check ExitSign
            if (binding.nipExitSignImage.visibility != GONE) {
                // Same rule for the image shields against the exit sign, with a small margin
                // instead of a normal one.
                val rightLocationExitSign = binding.nipExitSignImage.left
                val buffer2 =
                    resources.getDimension(R.dimen.tomtom_navigation_margin_small)
                        .toInt()
                if (binding.nipRoadShieldImage3.right + buffer2 > rightLocationExitSign) {
                    binding.nipRoadShieldImage3.visibility = GONE
                    // Check next road shield
                    if (binding.nipRoadShieldImage2.right + buffer2 > rightLocationExitSign) {
                        binding.nipRoadShieldImage2.visibility = GONE
                    }
                }
            }
        }

    /**
     * Only forwards clicks on the sound toggle; this view does not change soundEnabled itself.
     */
    public fun setAudioToggleButtonClickListener(listener: View.OnClickListener) {
        binding.nipSoundToggle.setOnClickListener(listener)
    }

    /**
     * Null hides the exit sign and any bitmap shows it. Either way the image shield anchoring is
     * then recomputed.
     */
    public fun setExitSignImage(exitSignImage: Bitmap?) {
        binding.nipExitSignImage.apply {
            if (exitSignImage == null) visibility = GONE
            else {
                binding.nipExitSignImage.setImageBitmap(exitSignImage)
                visibility = VISIBLE
            }
        }
        updateRoadShieldLayout()
    }

    public fun setStreetNameText(streetName: String) {
        binding.nipStreetNameText.text = streetName
    }

    /**
     * Only the first three bitmaps are used. A shorter list hides the slots that get no bitmap, so
     * an empty list hides all three image shields.
     */
    public fun setRoadShieldImages(roadShieldImages: List<Bitmap>) {
        setBitmapOrHide(roadShieldImages.getOrNull(0), binding.nipRoadShieldImage1)
        setBitmapOrHide(roadShieldImages.getOrNull(1), binding.nipRoadShieldImage2)
        setBitmapOrHide(roadShieldImages.getOrNull(2), binding.nipRoadShieldImage3)
        updateRoadShieldLayout()
    }

    /**
     * The let block ends in an assignment and yields Unit, which is not null, so the run branch is
     * reached only for a null bitmap.
     */
    private fun setBitmapOrHide(bitmap: Bitmap?, imageView: ImageView) = bitmap?.let {
        imageView.setImageBitmap(bitmap)
        imageView.visibility = VISIBLE
    } ?: run {
        imageView.visibility = GONE
    }

    /**
     * In landscape with all three image shields visible, the first is pinned to the parent's start
     * so the row gets the full width. Every other case, including all slots hidden, goes to
     * applyPortraitLayout, because both else branches do the same thing.
     */
    private fun updateRoadShieldLayout() {
        if (resources.configuration.orientation ==
            Configuration.ORIENTATION_LANDSCAPE &&
            binding.nipRoadShieldImage1.visibility == VISIBLE &&
            binding.nipRoadShieldImage2.visibility == VISIBLE &&
            binding.nipRoadShieldImage3.visibility == VISIBLE
        ) {
            // The cast requires the shield's parent in the inflated layout to be a
            // ConstraintLayout; any other parent throws ClassCastException.
            val params = binding.nipRoadShieldImage1.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            // Assigning the params back makes the view request a new layout; changing the fields
            // alone does not.
            binding.nipRoadShieldImage1.layoutParams = params
        } else if (binding.nipRoadShieldImage1.visibility == GONE &&
            binding.nipRoadShieldImage2.visibility == GONE &&
            binding.nipRoadShieldImage3.visibility == GONE &&
            binding.nipExitSignImage.visibility == GONE
        ) {
            applyPortraitLayout()
        } else {
            applyPortraitLayout()
        }
    }

    /**
     * Pins the exit sign to the parent's end and lines up image shield 1 with the street name's
     * start, which undoes the landscape anchor.
     */
    private fun applyPortraitLayout() {
        val paramsExit =
            binding.nipExitSignImage.layoutParams as ConstraintLayout.LayoutParams
        // UNSET clears any start constraint, so only the end constraint positions the sign.
        paramsExit.startToStart = ConstraintLayout.LayoutParams.UNSET
        paramsExit.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        binding.nipExitSignImage.layoutParams = paramsExit

        val params = binding.nipRoadShieldImage1.layoutParams as ConstraintLayout.LayoutParams
        params.startToStart = R.id.nip_street_name_text
        binding.nipRoadShieldImage1.layoutParams = params
    }

    /**
     * A blank or empty string hides the whole exit container, not just its text.
     */
    public fun setMotorwayExit(text: String) {
        val textView = binding.nipMotorwayExitText
        val linearLayout = binding.nipMotorwayExit
        with(text) {
            if (isBlank()) linearLayout.visibility = GONE
            else {
                textView.text = text
                linearLayout.visibility = VISIBLE
            }
        }
        updateMotorwayLayout()
    }

    /**
     * Each of the first three strings fills one text shield. A missing entry becomes an empty
     * string and, like a blank one, hides its shield. Entries past the third are ignored.
     */
    public fun setRoadShields(roadShields: List<String>) {
        with(roadShields.getOrNull(0) ?: "") {
            val roadShield1 = binding.nipRoadShield1
            if (isBlank()) roadShield1.visibility = GONE
            else {
                roadShield1.text = this
                roadShield1.visibility = VISIBLE
            }
        }
        with(roadShields.getOrNull(1) ?: "") {
            val roadShield2 = binding.nipRoadShield2
            if (isBlank()) roadShield2.visibility = GONE
            else {
                roadShield2.text = this
                roadShield2.visibility = VISIBLE
            }
        }
        with(roadShields.getOrNull(2) ?: "") {
            val roadShield3 = binding.nipRoadShield3
            if (isBlank()) roadShield3.visibility = GONE
            else {
                roadShield3.text = this
                roadShield3.visibility = VISIBLE
            }
        }
        updateMotorwayLayout()
    }

    /**
     * Works like updateRoadShieldLayout for the text shields and the motorway exit label. In
     * landscape with all three shields visible it anchors shield 1 to the parent's start;
     * otherwise resetMotorwayLayout runs.
     */
    private fun updateMotorwayLayout() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            binding.nipRoadShield1.visibility == VISIBLE &&
            binding.nipRoadShield2.visibility == VISIBLE &&
            binding.nipRoadShield3.visibility == VISIBLE
        ) {
            val params = binding.nipRoadShield1.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            binding.nipRoadShield1.layoutParams = params
        } else if (binding.nipRoadShield1.visibility == GONE &&
            binding.nipRoadShield2.visibility == GONE &&
            binding.nipRoadShield3.visibility == GONE &&
            binding.nipMotorwayExit.visibility == GONE
        ) {
            resetMotorwayLayout()
        } else {
            resetMotorwayLayout()
        }
    }

    /**
     * Right-aligns the motorway exit container and lines up text shield 1 with the street name's
     * start; the casts need a ConstraintLayout parent, as above.
     */
    private fun resetMotorwayLayout() {
        val linearParams =
            binding.nipMotorwayExit.layoutParams as ConstraintLayout.LayoutParams
        linearParams.startToStart = ConstraintLayout.LayoutParams.UNSET
        linearParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        binding.nipMotorwayExit.layoutParams = linearParams

        val params = binding.nipRoadShield1.layoutParams as ConstraintLayout.LayoutParams
        params.startToStart = R.id.nip_street_name_text
        binding.nipRoadShield1.layoutParams = params
    }

    /**
     * Resources are resolved against the context's current theme, so a call after a configuration
     * change picks up variants such as night colors.
     */
    private fun applyTheme() {
        // Load assets
        val soundDrawable = soundEnabled?.let {
            with(context) {
                if (it) ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.tomtom_navigation_ic_soundon_blue_2x,
                    theme
                )
                else ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.tomtom_navigation_ic_soundoff_2x,
                    theme
                )
            }
        }
        val background = with(context) {
            ResourcesCompat.getDrawable(resources, R.drawable.tomtom_navigation_nip_tab, theme)
        }
        val soundBackgroundColor = ResourcesCompat.getColor(
            context.resources,
            R.color.tomtom_navigation_background,
            context.theme
        )
        val distanceColor =
            ResourcesCompat.getColor(context.resources, R.color.tomtom_navigation_primary, context.theme)
        val streetNameTextColor = ResourcesCompat.getColor(
            context.resources,
            R.color.tomtom_navigation_nip_street_name_text,
            context.theme
        )
        val motorWayExitTextColor = ResourcesCompat.getColor(
            context.resources,
            R.color.tomtom_navigation_nip_motorway_exit_text,
            context.theme
        )
        // Apply assets
        binding.nipSoundToggle.setImageDrawable(soundDrawable)
        binding.nipRoot.background = background
        binding.nipSoundToggle.setBackgroundColor(soundBackgroundColor)
        // The instruction icon uses the same background color as the sound toggle.
        binding.nipInstructionIcon.setBackgroundColor(soundBackgroundColor)
        binding.nipDistanceText.setTextColor(distanceColor)
        binding.nipDistanceUnitText.setTextColor(distanceColor)
        binding.nipStreetNameText.setTextColor(streetNameTextColor)
        binding.nipMotorwayExitText.setTextColor(motorWayExitTextColor)
        // createFromAsset reads the font file named by FontProvider from the app's assets and
        // throws if no asset matches that name.
        val typefaceContent = Typeface.createFromAsset(
            context.assets,
            FontProvider.getFontName(FontOption.navUIContents)
        )
        val typefaceUnit = Typeface.createFromAsset(
            context.assets,
            FontProvider.getFontName(FontOption.navUIUnits)
        )
        binding.nipDistanceText.typeface = typefaceContent
        binding.nipDistanceUnitText.typeface = typefaceUnit
        binding.nipStreetNameText.typeface = typefaceContent
        binding.nipMotorwayExitText.typeface = typefaceContent
    }

    /**
     * The listener is added only while attached, and only if the observer is alive, because adding
     * to a dead observer throws.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (viewTreeObserver.isAlive) viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Only colors, drawables and fonts are refreshed here. Shield anchoring for a new orientation
     * is recomputed on the next setter call, not here.
     */
    public override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        applyTheme()
    }

    /**
     * The listener is removed before super, so it does not outlive the attachment that added it;
     * the isAlive check avoids the exception a dead observer throws.
     */
    public override fun onDetachedFromWindow() {
        if (viewTreeObserver.isAlive)
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }
}
