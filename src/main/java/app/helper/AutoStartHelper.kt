package app.helper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Opens a device maker's auto-start or battery settings screen.
 */
class AutoStartHelper {

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Throws when the screen cannot be started, so the caller can try the next one.
     */
    fun openAutoStart(context: Context, packageName: String, className: String) {
        val intent = Intent()
        intent.component = ComponentName(packageName, className)
        context.startActivity(intent)
    }
}
