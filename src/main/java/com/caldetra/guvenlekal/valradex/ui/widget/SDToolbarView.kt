/*
 * Builds a toolbar row with left and right image buttons, a middle image and a middle title, all
 * configured once from styled attributes at construction. Boolean attributes decide whether each
 * of the four parts is visible or merely invisible, resource attributes supply their drawables and
 * title, and one flag switches the title to larger, more widely spaced text. When attrs is null
 * nothing is configured, and the inflated layout's defaults remain. Afterwards, callers can only
 * replace the title through setMiddleText or reach the views through getBinding and
 * getImageButtonLeft.
 */
package com.caldetra.guvenlekal.valradex.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding3.ToolbarBinding
import tr.gov.saglik.hayatevesigar.R

class SDToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ToolbarBinding

    private var leftButtonVisible: Boolean = false
    private var middleImageVisible: Boolean = false
    private var middleTextVisible: Boolean = false
    private var rightButtonVisible: Boolean = false
    /**
     * When set, this flag only changes the title's text size and spacing further down; it has no
     * effect on visibility.
     */
    private var middleTextLive: Boolean = false

    private var leftIcon: Drawable? = null
    private var middleIcon: Drawable? = null

    private var rightIcon: Drawable? = null

    private var middleText: CharSequence = ""


    init {
        LayoutInflater.from(context).inflate(R.layout.view_sd_toolbar, this)
        // Each child is looked up by id, and a missing one throws NullPointerException naming the
        // resource, so the layout must keep all five ids.
        val leftButton = ViewBindings.findChildViewById<AppCompatImageButton>(this, R.id.imageButtonLeft)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.imageButtonLeft)
            )
        val rightButton = ViewBindings.findChildViewById<AppCompatImageButton>(this, R.id.imageButtonRight)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.imageButtonRight)
            )
        val middleImageView = ViewBindings.findChildViewById<ImageView>(this, R.id.imageViewMiddle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.imageViewMiddle)
            )
        val shadowLayout = ViewBindings.findChildViewById<FrameLayout>(this, R.id.layoutBaseShadow)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.layoutBaseShadow)
            )
        val middleTextView = ViewBindings.findChildViewById<TextView>(this, R.id.textViewMiddle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.textViewMiddle)
            )
        binding = ToolbarBinding(this, leftButton, rightButton, middleImageView, shadowLayout, middleTextView)

        orientation = VERTICAL
        attrs?.let {

            val a = context.obtainStyledAttributes(
                it,
                R.styleable.attr_sd_toolbar, 0, 0
            )

            // The visibility flags are read from styleable indices 2, 4, 6 and 8, and the resource
            // ids from 1, 3, 5 and 7; a missing flag reads as false and a missing id as 0.
            leftButtonVisible = a.getBoolean(2, false)
            middleImageVisible = a.getBoolean(4, false)
            middleTextVisible = a.getBoolean(6, false)
            rightButtonVisible = a.getBoolean(8, false)
            a.getBoolean(9, false)
            middleTextLive = a.getBoolean(0, false)

            val leftImageIndex = a.getResourceId(1, 0)
            val middleImageIndex = a.getResourceId(3, 0)
            val middleTextIndex = a.getResourceId(5, 0)
            val rightImageIndex = a.getResourceId(7, 0)
            // A resource id of 0 means the attribute was absent; the icon then stays null and the
            // drawable from the layout is kept.
            if (leftImageIndex != 0) {
                leftIcon = ContextCompat.getDrawable(context, leftImageIndex)
            }
            if (middleImageIndex != 0) {
                middleIcon = ContextCompat.getDrawable(context, middleImageIndex)
            }

            if (middleTextIndex != 0) {
                middleText = resources.getText(middleTextIndex)
            }

            if (rightImageIndex != 0) {
                rightIcon = ContextCompat.getDrawable(context, rightImageIndex)
            }


            // A hidden part is set to INVISIBLE rather than GONE, so it still takes its layout
            // space.
            if (leftButtonVisible) {
                binding.backButton.visibility = VISIBLE
            } else {
                binding.backButton.visibility = INVISIBLE
            }

            if (middleImageVisible) {
                binding.imageViewMiddle.visibility = VISIBLE
            } else {
                binding.imageViewMiddle.visibility = INVISIBLE
            }

            if (middleTextVisible) {
                binding.titleText.visibility = VISIBLE
            } else {
                binding.titleText.visibility = INVISIBLE
            }

            if (rightButtonVisible) {
                binding.rightButton.visibility = VISIBLE
            } else {
                binding.rightButton.visibility = INVISIBLE
            }

            // The title is always overwritten here, so without a text resource it becomes empty
            // even if the layout gave it text.
            binding.titleText.text = middleText

            // With the flag set, the title uses 20sp text, 12px of extra line spacing and 0.02em
            // letter spacing.
            if (middleTextLive) {
                binding.titleText.textSize = 20f
                binding.titleText.setLineSpacing(12f, 1f)
                binding.titleText.letterSpacing = 0.02f
            }
            // Drawables are applied only when their resource was given, independent of whether the
            // part is visible.
            leftIcon?.let {
                binding.backButton.setImageDrawable(it)
            }
            middleIcon?.let {
                binding.imageViewMiddle.setImageDrawable(it)
            }
            rightIcon?.let {
                binding.rightButton.setImageDrawable(it)
            }
            // Recycling comes after every attribute has been read, because the array is returned
            // for reuse.
            a.recycle()
        }
    }

    fun getBinding(): ToolbarBinding {
        return binding
    }

    /**
     * Exposes the binding's backButton as a plain ImageButton.
     */
    fun getImageButtonLeft(): ImageButton? {
        return binding.backButton
    }

    /**
     * Replaces the title set from attributes; any size and spacing applied by the styling flag
     * stay in effect.
     */
    fun setMiddleText(text: String) {
        binding.titleText.setText(text)
    }
}
