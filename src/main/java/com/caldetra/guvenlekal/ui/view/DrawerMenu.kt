/*
 * Vertical drawer with two menu lists, top and bottom, filled from JSON strings in RemoteConfig
 * that the injected Gson parses. Everything happens in init. It inflates the layout, sets up both
 * RecyclerViews with their adapters, parses both lists and then assigns them. The bottom list gets
 * healthPassport inserted and removed again when the healthPassportEnabled flag is off. Any
 * exception before the assignments leaves both adapters unfilled and hides the separator views.
 */
package com.caldetra.guvenlekal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helper.ViewUtils
import app.risk.LeftMenuAdapter
import app.ui.injected.ComponentLinearLayout
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.caldetra.guvenlekal.data.model.LeftMenuItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.util.MathUtils
import io.reactivex.disposables.CompositeDisposable
import app.helper.SpacingItemDecoration
import config.RemoteConfig
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class DrawerMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ComponentLinearLayout(context, attrs) {

    private val disposables = CompositeDisposable()

    @Inject
    lateinit var gson: Gson

    /**
     * Kept as a field so the same item can be inserted and then removed by equality.
     */
    val healthPassport = LeftMenuItem(
            context.getString(R.string.health_passport),
            context.getString(R.string.health_passport_package_name),
            3)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // A disposed CompositeDisposable disposes anything added later at once, so it cannot be
        // reused if the view is attached again.
        disposables.dispose()
    }

    init {
        orientation = LinearLayout.VERTICAL
        inflate(context, R.layout.layout_recycler_menu, this)
        val topMenuAdapter = LeftMenuAdapter()
        val bottomMenuAdapter = LeftMenuAdapter()

        findViewById<RecyclerView>(R.id.menu_recycler_top)!!.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(0, 0, 0, MathUtils.dpToPx(8)))
            adapter = topMenuAdapter
        }

        findViewById<RecyclerView>(R.id.menu_recycler_bottom)!!.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration(0, 0, 0, MathUtils.dpToPx(8)))
            adapter = bottomMenuAdapter
        }

        try {

            val topMenuItems: ArrayList<LeftMenuItem> = gson.fromJson(RemoteConfig.getConfig().getString("leftMenuItemsTop"), TopMenuItemsType().type)
            val bottomMenuItems: ArrayList<LeftMenuItem> = gson.fromJson(RemoteConfig.getConfig().getString("leftMenuItemsBottom"), BottomMenuItemsType().type)

            // Inserted at index 3: with five items from config it becomes the fourth. With fewer
            // than three items this throws and falls into the catch.
            bottomMenuItems.add(3, healthPassport)
            if (!RemoteConfig.getConfig().getBoolean("healthPassportEnabled")) {
                // remove matches by equals and takes out the first equal entry.
                bottomMenuItems.remove(healthPassport)
            }

            topMenuAdapter.menuItems = topMenuItems
            topMenuAdapter.notifyDataSetChanged()

            bottomMenuAdapter.menuItems = bottomMenuItems
            bottomMenuAdapter.notifyDataSetChanged()
        } catch (ex: Exception) {
            // Reached on a parse or insert failure; neither adapter got items, so only the
            // separators are hidden.
            ViewUtils.hide(findViewById<View>(R.id.tvSeperatorTitle)!!)
            ViewUtils.hide(findViewById<View>(R.id.menu_seperator)!!)
        }

    }

    /**
     * TypeToken subclasses keep the generic ArrayList<LeftMenuItem> type, so Gson builds
     * LeftMenuItem elements and not generic maps.
     */
    class TopMenuItemsType : TypeToken<ArrayList<LeftMenuItem>>()
    class BottomMenuItemsType : TypeToken<ArrayList<LeftMenuItem>>()

}
