/*
 * Wraps a Material text input layout, its edit text and a clear button in a vertical compound view
 * configured from styled attributes. Every text change clears any error shown by setError. The
 * clear button is visible only while the field has text and showClearButton is true, and its
 * clicks go to a ClickDispatcher built with this view. After the styled attributes are read, the
 * layout's android:inputType is copied onto the inner edit text. Callers read trimmed text, set
 * text or errors, and forward editor actions through the wrapper methods.
 */
package com.caldetra.guvenlekal.valradex.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding3.InputFieldBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.handlers.ClickDispatcher
import tr.gov.saglik.hayatevesigar.R

class SDInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: InputFieldBinding

    private var hintText: CharSequence = ""
    private var showClearButton: Boolean = true
    private var maxLength: Int = 0

    companion object {
        const val INITIAL_VALUE = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sd_input, this)
        // Each child is looked up by id, and a missing one throws NullPointerException naming the
        // resource, so the inflated layout must keep all four ids.
        val removeButton = ViewBindings.findChildViewById<ImageButton>(this, R.id.imgBtnInputRemove)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.imgBtnInputRemove)
            )
        val baseLayout = ViewBindings.findChildViewById<RelativeLayout>(this, R.id.layoutBase)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.layoutBase)
            )
        val editText = ViewBindings.findChildViewById<TextInputEditText>(this, R.id.textInputEditTextSD)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.textInputEditTextSD)
            )
        val inputLayout = ViewBindings.findChildViewById<TextInputLayout>(this, R.id.textInputLayoutSD)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.textInputLayoutSD)
            )
        binding = InputFieldBinding(this, removeButton, baseLayout, editText, inputLayout)
        orientation = VERTICAL
        attrs?.let {
            val a = context.obtainStyledAttributes(
                it,
                R.styleable.attr_sd_input, 0, 0
            )
            // The length limit defaults to 10000 when the attribute is absent; when attrs is null
            // no filter is installed.
            maxLength = a.getInt(1, 10000)
            val hintIndex = a.getResourceId(0, 0)
            if (hintIndex != 0) {
                hintText = resources.getText(hintIndex)
            }
            // The hint is set on the TextInputLayout rather than on the edit text, so it shows as
            // the layout's floating label.
            binding.inputLayout.hint = hintText
            binding.editText.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(maxLength)
            )


            a.recycle()
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val textValue = s.toString()
                // Any edit drops a previous error and disables the error area, so setError has to
                // be called again after a change for the message to reappear.
                binding.inputLayout.error = null
                binding.inputLayout.isErrorEnabled = false
                // Example: typing "a" shows the button, and deleting back to "" hides it with
                // GONE, so it stops taking layout space.
                if (textValue.isNotEmpty() && showClearButton) {
                    binding.button.visibility = VISIBLE
                } else {
                    binding.button.visibility = GONE
                }
            }
        })
        // Applies the android:inputType attribute from the layout to the inner edit text
        attrs?.let {
            // When the layout sets no android:inputType, TYPE_CLASS_TEXT is returned, so whenever
            // attrs exists the edit text is given an input type here.
            val myInputType = it.getAttributeIntValue(
                "http://schemas.android.com/apk/res/android",
                "inputType",
                InputType.TYPE_CLASS_TEXT
            )
            myInputType?.let {
                binding.editText.inputType = it
            }
        }
        // The clear button's click handling is delegated to a ClickDispatcher that receives this
        // view.
        binding.button.setOnClickListener(ClickDispatcher(this))
    }

    fun getBinding(): InputFieldBinding {
        return binding
    }

    /**
     * Reads strip surrounding whitespace, so "  42 " comes back as "42".
     */
    val text: String
        get() = binding.editText.text.toString().trim()


    /**
     * The error area is enabled before the message is set; the next text change clears both again.
     */
    fun setError(error: String) {
        binding.inputLayout.isErrorEnabled = true
        binding.inputLayout.error = error
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        binding.editText.setOnEditorActionListener(listener)
    }

    fun setText(text: String?) {
        binding.editText.setText(text)
    }
}
