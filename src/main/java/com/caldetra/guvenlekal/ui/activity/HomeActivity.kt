/*
 * Hosts the main screen: a drawer with a toolbar, a bottom navigation bar and one frame whose
 * fragment replaceFragment swaps. onCreate wires the drawer toggle, bottom nav and click
 * listeners, starts services, shows the dashboard on a fresh start and asks for fine location a
 * quarter second later. onResume rechecks location permission and state to show or hide a warning
 * banner, then may show one battery prompt. Each prompt sets a flag in shared preferences when it
 * is shown, so it never repeats. The view model is pointed at this activity on every create and
 * resume.
 */
package com.caldetra.guvenlekal.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat

import app.binding.ActionClickListener
import app.binding.BottomNavListener
import app.binding.DialogActionListener
import app.binding.FcmSubscribeListener
import app.binding.NavClickListener

import app.helper.PermissionChecker
import app.helper.SafeFlag

import app.ui.AccountFragment
import app.ui.BaseFragment
import app.ui.DashboardFragment

import app.ui.util.registerPermissionLauncher
import app.ui.util.showPermissionDeniedDialog

import com.google.firebase.messaging.FirebaseMessaging
import com.caldetra.guvenlekal.Application
import com.caldetra.guvenlekal.data.model.UserContext
import com.caldetra.guvenlekal.data.repository.local.SharedPreferencesHelper
import com.caldetra.guvenlekal.valradex.services.SafeZoneService
import com.caldetra.guvenlekal.ui.fragment.map.MapNavigationFragment
import com.caldetra.guvenlekal.viewmodel.HomeVM

import dagger.hilt.android.AndroidEntryPoint

import dialog.ClickHandler

import tr.gov.saglik.hayatevesigar.R
import app.binding3.MainDrawerBinding

import javax.inject.Inject

/**
 * Hilt fills the two injected fields during super.onCreate, so onCreate can read them only after
 * that call.
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var userContext: UserContext

    companion object {
        const val INITIAL_INDEX = 0

        /** Opens Home (the wristband issue report goes back to it once the report is received). */
        @JvmStatic
        fun start(context: android.content.Context) {
            context.startActivity(android.content.Intent(context, HomeActivity::class.java))
        }
    }

    /**
     * The view model is scoped to this activity and survives configuration changes, so its
     * activity field is set again in onCreate and onResume to point at the current instance.
     */
    private val viewModel: HomeVM by viewModels()
    private lateinit var binding: MainDrawerBinding
    private lateinit var drawerToggle: ActionBarDrawerToggle

    private val locationState = SafeFlag()
    /**
     * Registered at construction, since result launchers must be registered before the activity
     * starts; a grant does nothing, and a denial shows a dialog with the location message.
     */
    val permissionLauncher = registerPermissionLauncher(
        {
        },
        {
            showPermissionDeniedDialog(
                getString(R.string.location_permission_message),
            ) {
            }
        }
    )
    /**
     * Created on the main thread; it runs the delayed permission request, and onDestroy drops
     * whatever is still pending.
     */
    private val handler = Handler()

    fun replaceFragment(fragment: BaseFragment) {
        // Whatever fragment is in the frame is replaced, tagged by the new fragment's simple class
        // name, with fades both ways; nothing is added to the back stack, so Back never returns to
        // the previous fragment, and commit runs asynchronously.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out,
            )
            .replace(R.id.frame, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    fun showHomeFragment() {
        // Reached from the account item of the bottom nav; it shows AccountFragment.
        replaceFragment(AccountFragment())
    }

    /**
     * index travels under the "destination" argument key. onCreate and the bottom nav pass -1 (the
     * dashboard); INITIAL_INDEX (0) opens the breach report at once.
     */
    fun showDestinationFragment(index: Int) {
        // A new DashboardFragment is built on each call, so the previous one's state is not
        // carried over.
        replaceFragment(DashboardFragment().apply {
            this.arguments = Bundle().apply { putInt("destination", index) }
        })
    }

    fun showMapFragment() {
        replaceFragment(MapNavigationFragment())
    }


    /**
     * Back first closes an open start drawer; only with the drawer closed does default handling
     * run, and with no back stack entries that leaves the activity.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, including the delayed
        // permission launch if it has not fired yet.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainDrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must follow setContentView only for ordering clarity; the view model keeps this
        // reference until the next create or resume replaces it.
        viewModel.activity = this@HomeActivity
        Application.startBluetoothServiceIfPermitted(this)
        sharedPreferencesHelper.setAccountRefreshCooldown("")

        // The !! throws if the drawer layout holds no view with this id; the text is fixed here,
        // not read from the package.
        binding.drawerLayout.findViewById<TextView>(R.id.appVersion)!!.text = "v2.5.4"

        setSupportActionBar(binding.toolbar.toolbar)
        // An empty title keeps the toolbar free of the app label.
        supportActionBar?.title = ""
        supportActionBar?.elevation = 3f
        // Raises the bar in its parent's drawing order so it draws over the frame content.
        binding.bottomNavigation.bringToFront()

        // The toggle links the drawer to the toolbar's navigation icon; syncState after adding the
        // listener makes the icon match the drawer's current state.
        drawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close,
        )
        binding.drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
        drawerToggle.drawerArrowDrawable.color = Color.parseColor("#ffffff")
        // Drops the toolbar's start and end insets so its content reaches both edges.
        binding.toolbar.toolbar.setContentInsetsAbsolute(0, 0)

        // Marked before the listeners are set: the dashboard it names is the one shown first.
        binding.bottomNavigation.selectedItemId = R.id.bottom_nav_dashboard
        // Every selection returns true, so the tapped item becomes checked; a tap on the current
        // item goes to BottomNavListener instead.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(this::onBottomNavItemSelected)
        binding.bottomNavigation.setOnNavigationItemReselectedListener(BottomNavListener.INSTANCE)

        // After recreation the fragment manager restores the previous fragment, so only a fresh
        // start adds the dashboard.
        if (savedInstanceState == null) {
            showDestinationFragment(-1) // Dashboard fragment
        }

        // Only a success listener is attached to the subscription task.
        FirebaseMessaging.getInstance().subscribeToTopic("hayat_eve_sigar_1.0").addOnSuccessListener(FcmSubscribeListener.INSTANCE)

        // The overlay appears only while the flag is absent or false, and the flag is set at once,
        // so only the first launch shows it.
        val isTutorialShown = sharedPreferencesHelper.preferences.getBoolean("IS_TUTORIAL_SHOWN", false)
        if (!isTutorialShown) {
            binding.tutorialView.visibility = View.VISIBLE
            sharedPreferencesHelper.setTutorialShown(true)
        }
        // The service is started with this action on every onCreate, including after recreation.
        val intent = Intent(this, SafeZoneService::class.java).apply {
            action = "action_start"
        }
        startService(intent)


        // Ask for the location permission shortly after the screen is shown
        handler.postDelayed({ permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION) }, 250L)

        // The container is the location warning banner that onResume shows or hides.
        binding.container.setOnClickListener(ClickHandler(this))
        // Both !! calls throw if the drawer lacks these card views.
        binding.drawerLayout.findViewById<CardView>(R.id.qrCodeMenuItem)!!.setOnClickListener(ActionClickListener(this, binding))
        binding.drawerLayout.findViewById<CardView>(R.id.reportButton)!!.setOnClickListener(NavClickListener(this, binding))
    }

    @SuppressLint("NonConstantResourceId")
    fun onBottomNavItemSelected(item: MenuItem): Boolean {
        // Any other item id falls through and still returns true.
        when (item.itemId) {
            R.id.bottom_nav_account -> showHomeFragment()
            R.id.bottom_nav_map -> showMapFragment()
            R.id.bottom_nav_dashboard -> showDestinationFragment(-1)
        }

        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The superclass returns true, so the inflated menu is shown.
        menuInflater.inflate(R.menu.menu_home_top, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After the summary screen starts, the item still goes to super, whose result is returned
        // for every item.
        when (item.itemId) {
            R.id.ble_summary -> {
                startActivity(Intent(this, BleSummaryActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // After the framework handles the result, it is also passed to PermissionChecker.
        PermissionChecker.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        viewModel.activity = this@HomeActivity

        // Three cases: granted with location on hides the banner; granted with location off shows
        // the closed warning; not granted shows the permission warning.
        if (PermissionChecker.hasFineLocation(this)) {
            if (!PermissionChecker.isLocationEnabled(this)) {
                binding.mainTitleText.setText(R.string.location_warning_closed)
                binding.container.visibility = View.VISIBLE
            } else {
                binding.container.visibility = View.GONE
            }
        } else {
            binding.mainTitleText.setText(R.string.location_warning_permission)
            binding.container.visibility = View.VISIBLE
        }

        // Set only when the system battery dialog actually starts, so the device-specific dialog
        // below is not shown in the same resume.
        var didOpenBatteryDialog = false
        // isIgnoringBatteryOptimizations and the request action exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val asked = "PREF_KEY_APP_BATTERY_OPTIMIZATION_ASKED"
            if (!sharedPreferencesHelper.preferences.getBoolean(asked,false)) {
                val batteryIntent = Intent()
                val packageName = packageName
                val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
                // Check if app is already whitelisted, if it is, then don't ask
                if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                    // Save battery optimization status
                    val editor = sharedPreferencesHelper.preferences.edit()
                    // The flag is written before launching, so even if no activity handles the
                    // intent the prompt is not tried again.
                    editor.putBoolean(asked, true)
                    editor.apply()
                    try {
                        // If not whitelisted, ask user to whitelist the app from battery optimization
                        batteryIntent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        // The request action takes this app's package URI as its data.
                        batteryIntent.data = Uri.parse("package:$packageName")
                        startActivity(batteryIntent)
                        didOpenBatteryDialog = true
                    // If device doesn't have batter optimization feature enabled
                    } catch (ignored: ActivityNotFoundException) {
                    }
                }
            }
        }

        // The dialog below appears only when one of these package names is installed and its own
        // flag is unset. The flag then makes it one-time.
        if (!didOpenBatteryDialog) {
            // check if package installed
            val systemPrograms = hashSetOf(
                "com.asus.mobilemanager",
                "com.miui.securitycenter",
                "com.letv.android.letvsafe",
                "com.huawei.systemmanager",
                "com.coloros.safecenter",
                "com.oppo.safe",
                "com.iqoo.secure",
                "com.vivo.permissionmanager",
                "com.evenwell.powersaving.g3",
                "com.huawei.systemmanager",
                "com.samsung.android.lool",
                "com.oneplus.security"
            )
            // Flag 0 asks for the plain application list; the loop stops at the first package
            // whose name is in the set.
            val packages = getPackageManager().getInstalledApplications(0)
            var isDeviceSpecificBatteryApplicable = false
            for (item in packages) {
                if (systemPrograms.contains(item.packageName)) {
                    isDeviceSpecificBatteryApplicable = true
                    break
                }
            }

            // Example: a listed package is installed and the flag is false, so the dialog shows
            // and the flag is set; on the next resume the flag is true and nothing appears.
            if (isDeviceSpecificBatteryApplicable &&
                !sharedPreferencesHelper.preferences.getBoolean(
                    "PREF_KEY_APP_DEVICE_SPECIFIC_BATTERY_OPTIMIZATION_ASKED",
                    false
                )
            ) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.battery_optimization))
                    .setMessage(getString(R.string.disable_batter_optimization))
                    .setPositiveButton(
                        R.string.ok,
                        DialogActionListener(this)
                    )
                builder.show()
                // Written right after show(), whether or not the user presses OK.
                val editor = sharedPreferencesHelper.preferences.edit()
                editor.putBoolean("PREF_KEY_APP_DEVICE_SPECIFIC_BATTERY_OPTIMIZATION_ASKED", true)
                editor.apply()
            }
        }
    }

}
