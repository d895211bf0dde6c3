/*
 * Shows a dialog with an optional icon, description and coloured warning passed through the
 * constructor and, for a query result whose current health status is RISKLESS, a status line plus
 * three rows for the recovered, vaccine and last negative test states. onCreateView inflates the
 * layout and builds the binding by hand from required child views, onViewCreated fills them, and
 * onDestroyView drops the binding again. The row texts come from a JSON string in remote config
 * under "cymeTraCheckTexts", parsed with the injected Gson, and English variants are picked only
 * when the default locale's language is "en". onStart stretches the window to full width with a
 * transparent background, and onDismiss runs the optional callback.
 */
package app.sylavan

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.binding3.DialogCymeTraCheckInfoBinding
import app.ui.base.BaseDialogFragment
import config.RemoteConfig
import app.helper.show
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.caldetra.guvenlekal.data.model.cymetra.HealthStatus
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraCheckTexts
import com.caldetra.guvenlekal.data.model.cymetra.CymeTraQueryResult
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import tr.gov.saglik.hayatevesigar.R

/**
 * HES Kodu sorgusuna dair kullanıcıyı bilgilendiren dialog
 */
@AndroidEntryPoint
class CymeTraCheckInfoDialog(
    @DrawableRes private val iconBackgroundRes: Int?,
    @DrawableRes private val iconRes: Int?,
    private val description: String?,
    private val warningText: String?,
    @ColorRes private val warningColor: Int?,
    private val onDismissCallback: (() -> Any)? = null,
    private val hesResult: CymeTraQueryResult?,
) : Hilt_CymeTraCheckInfoDialog() {

    // The fragment manager rebuilds a shown dialog with this constructor (after a rotation or a
    // restored process); its texts, result and callback are gone then, so onCreate closes it.
    constructor() : this(null, null, null, null, null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid between those two;
     * onViewCreated dereferences it with !! and relies on that order.
     */
    private var binding: DialogCymeTraCheckInfoBinding? = null

    /**
     * Filled by Hilt through the generated base class before the view is built; used only in
     * onViewCreated to parse the remote texts.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * Returns the default dialog unchanged; window size and background are applied later in
     * onStart, once the window exists.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the dialog fragment attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.dialog_hes_code_check_info, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Every child below is required, so a layout missing any one of them fails here with that
        // view's resource name instead of later with a bare null.
        val btnClose = requireChild<MaterialButton>(R.id.btnClose)
        val ivCovidIcon = requireChild<AppCompatImageView>(R.id.ivCovidIcon)
        val ivIcon = requireChild<AppCompatImageView>(R.id.ivIcon)
        val ivTestIcon = requireChild<AppCompatImageView>(R.id.ivTestIcon)
        val ivVaccineIcon = requireChild<AppCompatImageView>(R.id.ivVaccineIcon)
        val llCovidStatus = requireChild<LinearLayout>(R.id.llCovidStatus)
        val llStatusContainer = requireChild<LinearLayout>(R.id.llStatusContainer)
        val llTestStatus = requireChild<LinearLayout>(R.id.llTestStatus)
        val llVaccineStatus = requireChild<LinearLayout>(R.id.llVaccineStatus)
        val tvCovidInfo = requireChild<TextView>(R.id.tvCovidInfo)
        val tvDescription = requireChild<TextView>(R.id.tvDescription)
        val tvStatusText = requireChild<TextView>(R.id.tvStatusText)
        val tvStatusTextRed = requireChild<TextView>(R.id.tvStatusTextRed)
        val tvTestDate = requireChild<TextView>(R.id.tvTestDate)
        val tvTestInfo = requireChild<TextView>(R.id.tvTestInfo)
        val tvVaccineInfo = requireChild<TextView>(R.id.tvVaccineInfo)
        val tvWarning = requireChild<TextView>(R.id.tvWarning)

        // The layout's root must be a NestedScrollView, otherwise this cast throws.
        val root = view as NestedScrollView
        // Arguments are positional and many share a type, so they must follow the binding
        // constructor's parameter order exactly; swapping two TextViews would still compile but
        // fill the wrong views.
        binding = DialogCymeTraCheckInfoBinding(
            root, btnClose, ivCovidIcon, ivIcon, ivTestIcon, ivVaccineIcon,
            llCovidStatus, llStatusContainer, llTestStatus, llVaccineStatus,
            tvCovidInfo, tvDescription, tvStatusText, tvStatusTextRed,
            tvTestDate, tvTestInfo, tvVaccineInfo, tvWarning
        )
        return root
    }

    /**
     * Dropping the binding keeps the fragment from holding the destroyed view hierarchy while it
     * stays alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs for every dismissal, including the close button and the dismiss in onCreate; after a
     * restore the callback is null, so nothing is invoked then.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    /**
     * The dialog window exists by onStart, which is why width, height and background are set here
     * rather than in onCreateDialog.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            it.window?.setLayout(width, height)
            // A transparent window background leaves only the layout's own drawing visible around
            // the content.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.btnClose.setOnClickListener { dismiss() }
        // The icon is changed only when both resources are given; one of them alone leaves ivIcon
        // as the layout defines it.
        if (iconRes != null && iconBackgroundRes != null) {
            binding!!.ivIcon.setImageResource(iconRes)
            binding!!.ivIcon.setBackgroundResource(iconBackgroundRes)
            binding!!.ivIcon.show()
        }
        // An empty description is treated like null and leaves tvDescription untouched.
        if (!description.isNullOrEmpty()) {
            binding!!.tvDescription.text = description
            binding!!.tvDescription.show()
        }

        // A warning needs both text and a colour; the colour is resolved only while a context is
        // attached, otherwise the text keeps its default colour.
        if (!warningText.isNullOrEmpty() && warningColor != null) {
            binding!!.tvWarning.text = warningText
            context?.let {
                binding!!.tvWarning.setTextColor(
                    ContextCompat.getColor(it, warningColor)
                )
            }
            binding!!.tvWarning.show()
        }
        // Parsed whether or not a query result is present; a null result here skips the whole
        // status container below.
        val remoteValues = gson.fromJson<CymeTraCheckTexts>(
            RemoteConfig.getConfig()
                .getString("cymeTraCheckTexts"),
            object : TypeToken<CymeTraCheckTexts>() {}.type
        )
        // Only a RISKLESS current status gets any status content; any other status or a null
        // result leaves just the icon, description and warning.
        hesResult?.let { queryResult ->
            if (queryResult.currentHealthStatus == HealthStatus.RISKLESS) {
                // isEligible is nullable, so only true uses tvStatusText; false and null both show
                // eligibleTest in tvStatusTextRed.
                if (queryResult.isEligible == true) {
                    binding!!.tvStatusText.show()
                    binding!!.tvStatusText.text = queryResult.eligibleTest
                } else {
                    binding!!.tvStatusTextRed.show()
                    binding!!.tvStatusTextRed.text = queryResult.eligibleTest
                }
                val locale = Locale.getDefault()
                // Any language other than "en" selects the Tr texts, so a device set to German
                // gets the Tr variants.
                val turkish = locale.language != "en"
                remoteValues?.let { remoteValues ->
                    binding!!.llStatusContainer.show()
                    // Holds the drawable for the row being filled, and null means the row's icon
                    // is left as the layout defines it. For each row the three checks test true,
                    // false and null of a nullable Boolean, so exactly one of them runs.
                    var temp: Int? = null
                    // The true case sets only the text and leaves temp null, so ivCovidIcon keeps
                    // its layout drawable.
                    if (queryResult.isImmune == true) {
                        if (turkish) {
                            binding!!.tvCovidInfo.text = remoteValues.recoveredTextTrueTr
                        } else {
                            binding!!.tvCovidInfo.text = remoteValues.recoveredTextTrueEn
                        }
                    }
                    if (queryResult.isImmune == false) {
                        temp = R.drawable.ic_immune_heart_red
                        if (turkish) {
                            binding!!.tvCovidInfo.text = remoteValues.recoveredTextFalseTr
                        } else {
                            binding!!.tvCovidInfo.text = remoteValues.recoveredTextFalseEn
                        }
                    }
                    if (queryResult.isImmune == null) {
                        temp = R.drawable.ic_heart_black
                        if (turkish) {
                            binding!!.tvCovidInfo.text = remoteValues.recoveredTextNullTr
                        } else {
                            binding!!.tvCovidInfo.text = remoteValues.recoveredTextNullEn
                        }
                    }
                    temp?.let {
                        binding!!.ivCovidIcon.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), it)
                        )
                    }
                    // temp is reset because it may still hold the previous row's drawable: with
                    // isImmune false and isVaccinated true, skipping the reset would put
                    // ic_immune_heart_red on ivVaccineIcon.
                    if (queryResult.isVaccinated == true) {
                        temp = null
                        if (turkish) {
                            binding!!.tvVaccineInfo.text = remoteValues.vaccineStatusTextTrueTr
                        } else {
                            binding!!.tvVaccineInfo.text = remoteValues.vaccineStatusTextTrueEn
                        }
                    }
                    if (queryResult.isVaccinated == false) {
                        temp = R.drawable.ic_vaccine_red
                        if (turkish) {
                            binding!!.tvVaccineInfo.text = remoteValues.vaccineStatusTextFalseTr
                        } else {
                            binding!!.tvVaccineInfo.text = remoteValues.vaccineStatusTextFalseEn
                        }
                    }
                    if (queryResult.isVaccinated == null) {
                        temp = R.drawable.ic_vaccine_black
                        if (turkish) {
                            binding!!.tvVaccineInfo.text = remoteValues.vaccineStatusTextNullTr
                        } else {
                            binding!!.tvVaccineInfo.text = remoteValues.vaccineStatusTextNullEn
                        }
                    }
                    temp?.let {
                        binding!!.ivVaccineIcon.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), it)
                        )
                    }
                    // Reset for the same reason as the vaccine row, so a drawable left by that row
                    // is not applied to ivTestIcon.
                    if (queryResult.isTested == true) {
                        temp = null
                        if (turkish) {
                            binding!!.tvTestInfo.text = remoteValues.lastNegativeTextTrueTr
                        } else {
                            binding!!.tvTestInfo.text = remoteValues.lastNegativeTextTrueEn
                        }
                        // The date line appears only when the remote flag allows it and the result
                        // carries a date.
                        if (remoteValues.lastNegativeDateShowStatus) {
                            queryResult.lastNegativeTestDate?.let {
                                try {
                                    // Expects an ISO-style timestamp with milliseconds and a zone
                                    // offset. The parsed instant is reformatted as day.month.year
                                    // / hour:minute in the device's default time zone, so an input
                                    // at +03:00 is shown shifted on a device in another zone.
                                    val formatter = SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault()
                                    )
                                    val date = formatter.parse(queryResult.lastNegativeTestDate!!)
                                    val formatInDesiredFormat =
                                        SimpleDateFormat("dd.MM.yyyy / HH:mm").format(date!!)
                                    binding!!.tvTestDate.text = formatInDesiredFormat
                                    binding!!.tvTestDate.show()
                                } catch (err: Exception) {
                                    // The test date stays hidden when it cannot be parsed
                                }
                            }

                        }
                    }
                    // A false or null test state gets a red or black icon respectively, chosen
                    // through temp below.
                    if (queryResult.isTested == false) {
                        temp = R.drawable.ic_test_red
                        if (turkish) {
                            binding!!.tvTestInfo.text = remoteValues.lastNegativeTextFalseTr
                        } else {
                            binding!!.tvTestInfo.text = remoteValues.lastNegativeTextFalseEn
                        }
                    }
                    if (queryResult.isTested == null) {
                        temp = R.drawable.ic_test_black
                        if (turkish) {
                            binding!!.tvTestInfo.text = remoteValues.lastNegativeTextNullTr
                        } else {
                            binding!!.tvTestInfo.text = remoteValues.lastNegativeTextNullEn
                        }
                    }
                    // Applied after all three test checks so that whichever one matched decides
                    // the icon; temp stays null only for the true case.
                    temp?.let {
                        binding!!.ivTestIcon.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), it)
                        )
                    }
                }
            }
        }

    }

    companion object {
        const val NO_FLAG = 0
    }


}
