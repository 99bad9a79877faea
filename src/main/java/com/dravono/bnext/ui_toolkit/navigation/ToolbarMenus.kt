package com.dravono.bnext.ui_toolkit.navigation

/** Replaces the toolbar's menu with the given menu resource. */
fun BnextCollapsableToolbar2.setMenu(menuRes: Int) = inflateMenu(menuRes, false)

/** Adds the given menu resource to the toolbar, keeping the items already there. */
fun BnextCollapsableToolbar2.setupMenu(menuRes: Int) = inflateMenu(menuRes, true)
