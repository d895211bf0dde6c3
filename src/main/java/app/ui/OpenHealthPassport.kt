package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.caldetra.guvenlekal.data.model.DialogContent
import tr.gov.saglik.hayatevesigar.R

internal class OpenHealthPassport(private val fragment: DashboardFragment) : (DialogContent<*>) -> Unit {

    override fun invoke(
        it: DialogContent<*>
    ) {
        // getLaunchIntentForPackage returns null when the package is not installed, and that null
        // selects the store fallback below.
        val launchIntent = fragment.requireContext().packageManager.getLaunchIntentForPackage(
            fragment.getString(R.string.health_passport_package_name)
        )
            ?.addCategory(Intent.CATEGORY_LAUNCHER)
        try {
        fragment.startActivity(
            launchIntent ?: Intent(
                "android.intent.action.VIEW",
                Uri.parse(
                    "market://details?id=${fragment.getString(R.string.health_passport_package_name)}"
                )
            )
        )
        } catch (e: ActivityNotFoundException) {
            // No app on the device can open the passport or its store page.
        }
    }
}
