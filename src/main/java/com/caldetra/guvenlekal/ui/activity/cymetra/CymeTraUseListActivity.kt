/*
 * Lists the block entries of a CymeTra passed in the intent, with item dividers, and shows an
 * empty-state text when there are none. onCreate checks four views in turn, builds ListBinding
 * from them by hand and sets the layout as content. It then fills a BlockedCodeAdapter with the
 * item's blockInfo. The lazy cymeTra is first read when the list is submitted.
 */
package com.caldetra.guvenlekal.ui.activity.cymetra

import app.risk.BlockedCodeAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.caldetra.guvenlekal.data.model.cymetra.CymeTra
import dagger.hilt.android.AndroidEntryPoint
import app.binding3.ListBinding
import app.binding3.ToolbarContentBinding
import tr.gov.saglik.hayatevesigar.R

@AndroidEntryPoint
class CymeTraUseListActivity : Hilt_CymeTraUseListActivity() {

	/**
	 * Assigned only after all four views are found, and before any use through binding.
	 */
	private lateinit var binding: ListBinding
	/**
	 * Requires a CymeTra parcelable under HES_CODE_ITEM; missing extras or a missing item throw on
	 * first access in onCreate.
	 */
	private val cymeTra by lazy { intent.extras!!.getParcelable<CymeTra>(
					"HES_CODE_ITEM"
	)!! }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val view = layoutInflater.inflate(R.layout.activity_hes_code_uselist, null, false)
		// Each required view is checked in turn; the last checked id is reported if one is missing
		var missingId = R.id.appbarLayout
		val appbarView = ViewBindings.findChildViewById<View>(view, R.id.appbarLayout)
		if (appbarView != null) {
			val appbarBinding = ToolbarContentBinding.bind(appbarView)
			missingId = R.id.blockListRecyclerView
			val blockListRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.blockListRecyclerView)
			if (blockListRecyclerView != null) {
				missingId = R.id.blockListTitle
				val blockListTitle = ViewBindings.findChildViewById<TextView>(view, R.id.blockListTitle)
				if (blockListTitle != null) {
					missingId = R.id.emptyInfo
					val emptyInfo = ViewBindings.findChildViewById<TextView>(view, R.id.emptyInfo)
					if (emptyInfo != null) {
						val root = view as ConstraintLayout
						// Argument order is root, toolbar binding, recycler view, title, empty
						// text; binding.recyclerView and binding.emptyInfo read these positions.
						binding = ListBinding(root, appbarBinding, blockListRecyclerView, blockListTitle, emptyInfo)
						setContentView(root)
						setupToolbar()

						// recyclerview
						binding.recyclerView.adapter = BlockedCodeAdapter().apply {
							// The first read of cymeTra happens here, after the content view is
							// already set.
							submitList(cymeTra.blockInfo)
						}
						// recyclerview divider
						binding.recyclerView.addItemDecoration(DividerItemDecoration(this@CymeTraUseListActivity, DividerItemDecoration.VERTICAL).apply {
							// The divider drawable is asserted non-null; a missing resource throws
							// here.
							setDrawable(ContextCompat.getDrawable(this@CymeTraUseListActivity, R.drawable.hes_code_item_divider)!!)
						})

						// empty text
						binding.emptyInfo.isGone = cymeTra.blockInfo.isNullOrEmpty().not()
						return
					}
				}
			}
		}
		// Reports the resource name of the last id checked, for example R.id.emptyInfo if only
		// that view is absent.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}



}
