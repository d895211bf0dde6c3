package com.caldetra.guvenlekal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import extensions.hide
import app.risk.LeftMenuAdapter
import app.ui.injected.ComponentLinearLayout
import c9.a_2
import com.google.gson.Gson
import com.caldetra.guvenlekal.data.model.LeftMenuItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import util.DpUtils
import pg.b_2
import decoration.SpacingItemDecoration
import config.HESRemoteConfig
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class DrawerMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ComponentLinearLayout(context, attrs) {

    private val disposables = b_2()

    @Inject
    lateinit var gson: Gson

    /**
     * Built in a property initializer, so it already exists when init runs. It is always inserted
     * at index 3 of the bottom menu.
     */
    val healthPassport = LeftMenuItem(
            context.getString(R.string.health_passport),
            context.getString(R.string.health_passport_package_name),
            3)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        disposables.d()
    }

    init {
        orientation = LinearLayout.VERTICAL
        inflate(context, R.layout.layout_recycler_menu, this)
        val topMenuAdapter = LeftMenuAdapter()
        val bottomMenuAdapter = LeftMenuAdapter()

        findViewById<RecyclerView>(R.id.menu_recycler_top).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(0, 0, 0, DpUtils.dpToPx(8)))
            adapter = topMenuAdapter
        }

        findViewById<RecyclerView>(R.id.menu_recycler_bottom).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(0, 0, 0, DpUtils.dpToPx(8)))
            adapter = bottomMenuAdapter
        }

        // Unparsable config or a short bottom list is caught here. Neither adapter then gets items
        // from this block, and the separator views are hidden.
        try {

            val topMenuItems: ArrayList<LeftMenuItem> = gson.fromJson(HESRemoteConfig.remoteConfig().getString("leftMenuItemsTop"), TopMenuItemsType().type)
            val bottomMenuItems: ArrayList<LeftMenuItem> = gson.fromJson(HESRemoteConfig.remoteConfig().getString("leftMenuItemsBottom"), BottomMenuItemsType().type)

            // The item is added before the flag is checked. A bottom list with fewer than 3 items
            // therefore throws even when the flag is off.
            bottomMenuItems.add(3, healthPassport)
            if (!HESRemoteConfig.remoteConfig().getBoolean("healthPassportEnabled")) {
                // Removal uses equals, so the first item equal to healthPassport is the one taken
                // out.
                bottomMenuItems.remove(healthPassport)
            }

            topMenuAdapter.menuItems = topMenuItems
            topMenuAdapter.notifyDataSetChanged()

            bottomMenuAdapter.menuItems = bottomMenuItems
            bottomMenuAdapter.notifyDataSetChanged()
        } catch (ex: Exception) {
            findViewById<View>(R.id.tvSeperatorTitle).hide()
            findViewById<View>(R.id.menu_seperator).hide()
        }

    }

    class TopMenuItemsType : a_2<ArrayList<LeftMenuItem>>()
    class BottomMenuItemsType : a_2<ArrayList<LeftMenuItem>>()

}
