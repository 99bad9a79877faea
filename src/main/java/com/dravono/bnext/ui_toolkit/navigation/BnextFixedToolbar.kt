package com.dravono.bnext.ui_toolkit.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.appbar.MaterialToolbar
import app.binding.ToolbarBinding

/** App bar holding a single toolbar row that never collapses. */
class BnextFixedToolbar(context: Context, attrs: AttributeSet) :
    BnextCollapsableToolbar2(context, attrs) {

    private val binding: ToolbarBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ToolbarBinding.inflate(inflater, this)
        // Its row shares the id of layouts that give this bar the id "toolbar"; saving both under one id breaks restoring.
        binding.toolbar.isSaveEnabled = false
        applyStyleAttributes(attrs)
    }

    override val toolbar: MaterialToolbar
        get() = binding.toolbar
}
