/*
 * Builds a vertical compound text input by inflating a layout, wrapping its edit text, container
 * and label in an EditTextBinding, and configuring them from styled attributes. When attributes
 * are present, it applies a hint, a length filter and a starting "0 / max" label. An
 * SDBigEditTextWatcher built with this view is then attached to the edit text. Callers read the
 * trimmed text through text and reach the inner views through getBinding.
 */
package com.caldetra.guvenlekal.valradex.ui.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBindings
import app.binding3.EditTextBinding
import app.ui.handlers.SDBigEditTextWatcher
import tr.gov.saglik.hayatevesigar.R

class SDBigEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: EditTextBinding

    private var hintText: CharSequence = ""
    internal var maxLength: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sd_big_edittext, this)
        // Each required child is looked up by id, and a missing one throws NullPointerException
        // naming the resource, so the layout must keep these ids.
        val editText = ViewBindings.findChildViewById<AppCompatEditText>(this, R.id.editTextBig)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.editTextBig)
            )
        val baseLayout = ViewBindings.findChildViewById<RelativeLayout>(this, R.id.layoutBaseEditText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.layoutBaseEditText)
            )
        val sizeChecker = ViewBindings.findChildViewById<TextView>(this, R.id.textViewSizeChecker)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.textViewSizeChecker)
            )
        binding = EditTextBinding(this, editText, baseLayout, sizeChecker)
        orientation = VERTICAL
        attrs?.let {
            val a = context.obtainStyledAttributes(
                it,
                R.styleable.attr_sd_big_edit_text, 0, 0
            )
            // A resource id of 0 means no hint was given, and hintText then stays empty.
            val hintIndex = a.getResourceId(0, 0)
            // The limit defaults to 100 when the attribute is absent; when attrs is null it stays
            // 0 and no filter or label text is set.
            maxLength = a.getInt(1, 100)
            if (hintIndex != 0) {
                hintText = resources.getText(hintIndex)
            }

            binding.editText.hint = hintText
            // LengthFilter caps typed or pasted input at maxLength characters, so with the default
            // a 150-character paste keeps only the first 100.
            binding.editText.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(maxLength)
            )

            binding.textLabel.text = "0 / $maxLength"


            // Recycling must follow the last attribute read, because the array is returned for
            // reuse.
            a.recycle()
        }

        // The watcher is attached even when attrs is null.
        binding.editText.addTextChangedListener(SDBigEditTextWatcher(this))
    }

    fun getBinding(): EditTextBinding {
        return binding
    }

    /**
     * Leading and trailing whitespace is removed on every read, so "  ab " comes back as "ab",
     * while setText stores its value untrimmed.
     */
    val text: String
        get() = binding.editText.text.toString().trim()

    fun setText(text: String?) {
        binding.editText.setText(text)
    }

}
