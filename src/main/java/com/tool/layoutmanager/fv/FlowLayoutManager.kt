package com.tool.layoutmanager.fv

/** The flow layout manager of the widgets, under the package the menu imports it from. */
typealias FlowLayoutManager = com.minolio.base.presentation.common.widget.fv.FlowLayoutManager
