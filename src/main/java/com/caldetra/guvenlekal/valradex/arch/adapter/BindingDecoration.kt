package com.caldetra.guvenlekal.valradex.arch.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that a layout can hand to a bound list through "itemDecoration".
 */
abstract class BindingDecoration : RecyclerView.ItemDecoration()
