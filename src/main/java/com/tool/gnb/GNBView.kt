/*
 * Lets code in this package use the base GNBView under its own name.
 */
package com.tool.gnb

typealias GNBView = com.minolio.base.presentation.gnb.GNBView
