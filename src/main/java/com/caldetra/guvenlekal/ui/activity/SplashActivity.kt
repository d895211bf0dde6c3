/*
 * Runs a chain of root checks when the splash screen is created, shows a warning dialog if any
 * check hits, then fetches the remote config to choose the next screen. The checks run in a fixed
 * order and stop at the first hit: RootBeer's app and binary checks, then local helpers that run
 * getprop, mount and which as shell processes, the build tags, the native check and finally a
 * magisk binary check. The dialog does not stop the flow, since the config fetch starts whatever
 * the root result is. Each shell helper destroys its process in a finally block and treats I/O
 * failures and empty output as not detected.
 */
package com.caldetra.guvenlekal.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.scottyab.rootbeer.RootBeerNative
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.viewmodel.AuthenticationViewModel
import config.RemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DismissBaseDialogInterfaceListener
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.Scanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.scottyab.rootbeer.Const
import com.scottyab.rootbeer.RootBeer
import com.scottyab.rootbeer.util.QLog
import tr.gov.saglik.hayatevesigar.R
import androidx.viewbinding.ViewBindings

/**
 * Splash screen: checks the device for root, then routes by the remote config.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    val viewModel: AuthenticationViewModel by viewModels()

    public override fun onCreate(_savedInstanceState: Bundle?): Unit = super.onCreate(_savedInstanceState).also {
        setContentView(inflateContentView())

        val rootDetector = RootBeer(Application.getAppContext())

        // The if-else chain returns true at the first check that finds something, so the later
        // checks, several of which spawn shell processes, run only when all earlier ones find
        // nothing; if none hits, the result is whatever the magisk binary check returns. The
        // property check flags ro.debuggable set to 1 or ro.secure set to 0.
        val isRooted = if (rootDetector.detectRootManagementApps()) {
            true
        } else if (rootDetector.detectPotentiallyDangerousApps()) {
            true
        } else if (rootDetector.checkForBinary("su")) {
            true
        } else if (isRootInsecurePropDetected(
                hashMapOf("ro.debuggable" to "1", "ro.secure" to "0")
            )
        ) {
            true
        } else if (isRootMountsDetected(Const.pathsThatShouldNotBeWritable)) {
            true
        } else if (Build.TAGS?.contains("test-keys") == true) {
            true
        } else if (isCommandExecuted("su")) {
            true
        } else if (isNativeRootDetected()) {
            true
        } else rootDetector.checkForBinary("magisk")

        // The dialog's OK button only dismisses it through the shared listener; nothing else
        // depends on the user's answer.
        if (isRooted) AlertDialog.Builder(this)
            .setTitle("Uyarı!")
            .setMessage("Bu uygulamayı root uygulanmış cihazlarda kullanmamanızı tavsiye ederiz. Bu şekilde kullanımdan doğan tüm veri kaybı, gizlilik ihlali ve benzer sorunlardan doğacak sorumluluklar size ait olacaktır.")
            .setPositiveButton(
                getString(R.string.ok),
                DismissBaseDialogInterfaceListener.INSTANCE
            ).show()

        // Fetches the remote config, then goes to maintenance, force update or the next step.
        RemoteConfig.values.fetch {

            // The when takes the first true branch, so maintenance wins over force update; for
            // example, with maintenance false, a remote value of 122 opens ForceUpdateActivity
            // while 121 goes on to splashLogin.
            when {
                RemoteConfig.values.getBoolean("android_maintenance") -> {
                    startActivity(Intent(this, MaintenanceActivity::class.java))
                    // Finishing removes the splash from the back stack, so Back from the
                    // maintenance screen does not return here.
                    finish()
                }
                RemoteConfig.values.getLong("app_version_android") > 121L -> {
                    startActivity(Intent(this, ForceUpdateActivity::class.java))
                }
                else -> {
                    // The login step runs in lifecycleScope on the main dispatcher, so it is
                    // cancelled if this activity is destroyed first.
                    lifecycleScope.launch(Dispatchers.Main) {
                        splashLogin(this@SplashActivity)
                    }
                }
            }
        }
    }

    /**
     * Inflates the splash layout and makes sure its required child views are there.
     */
    private fun inflateContentView(): FrameLayout {
        // Inflated with no parent and attachToRoot false; setContentView in onCreate attaches it.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // The id always holds the view being checked, so the exception names the first missing
        // one; if splash_logo exists but splash_promotional_logo does not, the message names
        // splash_promotional_logo.
        var id = R.id.splash_logo
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.splash_logo) != null) {
            id = R.id.splash_promotional_logo
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.splash_promotional_logo) != null) {
                id = R.id.splash_title
                if (ViewBindings.findChildViewById<TextView>(view, R.id.splash_title) != null) {
                    // The cast assumes the layout's root is a FrameLayout; any other root throws
                    // ClassCastException.
                    return view as FrameLayout
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Runs which with the command and returns true when it prints at least one line, meaning a
     * path was found; any Throwable, such as a failed exec, gives false.
     */
    private fun isCommandExecuted(command: String): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("which", command))
            BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    /**
     * Returns true if any getprop line contains both a key and its bracketed value; for example
     * the line [ro.secure]: [0] contains ro.secure and [0] and so counts.
     */
    private fun isRootInsecurePropDetected(
        flagKeys: Map<String, String>
    ): Boolean {
        var detected = false
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("getprop")
            val inputStream = process.inputStream
            if (inputStream != null) {
                // The \A delimiter makes next() return the whole output as one token; empty output
                // throws NoSuchElementException, which is caught below and leaves the result
                // false.
                val resultList = Scanner(
                    inputStream
                ).use { it.useDelimiter("\\A").next() }.split("\n")

                for (aResultList in resultList) {
                    for (flagKey in flagKeys.keys) {
                        if (aResultList.contains(flagKey) && aResultList.contains("[" + flagKeys[flagKey] + "]")) {
                            QLog.w("$flagKey = [${flagKeys[flagKey]}] detected!")
                            // The loops keep going after a match, so every matching key and line
                            // is logged, and detected never goes back to false.
                            detected = true
                        }
                    }
                }
            }
        } catch (ie: IOException) {
            ie.printStackTrace()
        } catch (not: NoSuchElementException) {
            not.printStackTrace()
        } finally {
            process?.destroy()
        }
        return detected
    }

    /**
     * Returns true if any listed path appears as a mount point whose options include rw, ignoring
     * case.
     */
    private fun isRootMountsDetected(
        paths: Array<String>
    ): Boolean {
        var mounts: List<String>? = null
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("mount")
            val inputStream = process.inputStream
            if (inputStream != null) {
                mounts = Scanner(
                    inputStream
                ).use { it.useDelimiter("\\A").next() }.split("\n").dropLastWhile { it.isEmpty() }
            }
        } catch (ie: IOException) {
            ie.printStackTrace()
        } catch (not: NoSuchElementException) {
            not.printStackTrace()
        } finally {
            process?.destroy()
        }
        var detected = false
        if (mounts != null) {
            val sdkVersion: Int = Build.VERSION.SDK_INT
            for (line in mounts) {
                val args = line.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
                // The column layout depends on the SDK: up to 23 the mount point and options are
                // fields 1 and 3, later fields 2 and 5. For example "/dev/block/dm-0 on /system
                // type ext4 (rw,seclabel)" gives /system and "(rw,seclabel)", which becomes rw and
                // seclabel once the parentheses are stripped. Lines with too few fields are logged
                // and skipped.
                if (sdkVersion <= 23 && args.size < 4) {
                    QLog.i("Error formatting mount line: $line")
                    continue
                } else if (sdkVersion > 23 && args.size < 6) {
                    QLog.i("Error formatting mount line: $line")
                    continue
                }
                var mountPoint = ""
                var mountOptions = ""
                if (sdkVersion > 23) {
                    mountPoint = args[2]
                    mountOptions = args[5]
                } else {
                    mountPoint = args[1]
                    mountOptions = args[3]
                }
                for (path in paths) {
                    if (mountPoint.equals(path, ignoreCase = true)) {
                        if (Build.VERSION.SDK_INT > 23) {
                            mountOptions = mountOptions.replace("(", "").replace(")", "")
                        }
                        val mountOptionsArray = mountOptions.split(",").toTypedArray()
                        for (mountOption in mountOptionsArray) {
                            if (mountOption.equals("rw", ignoreCase = true)) {
                                QLog.w("$path path is mounted with rw permissions! $line")
                                detected = true
                                // The break only leaves the options loop; the remaining paths and
                                // lines are still checked.
                                break
                            }
                        }
                    }
                }
            }
        }
        return detected
    }

    /**
     * Asks the native root check about "su" under each known path prefix.
     */
    private fun isNativeRootDetected(): Boolean {
        if (!RootBeerNative().wasNativeLibraryLoaded()) {
            QLog.i("We could not load the native library to test for root")
            return false
        }
        // Each prefix from Const.suPaths is joined to su with no separator added.
        val suPaths = Const.suPaths.map { it + "su" }.toTypedArray()
        val rootBeerNative = RootBeerNative()
        return try {
            rootBeerNative.setLogDebugMessages(true)
            // A count above zero from the native check means root was found; an
            // UnsatisfiedLinkError from the native call gives false.
            rootBeerNative.checkForRoot(suPaths) > 0
        } catch (e: UnsatisfiedLinkError) {
            false
        }
    }

    override fun getPageName(): String {
        return "SplashPage"
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
