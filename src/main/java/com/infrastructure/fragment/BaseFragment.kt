package com.infrastructure.fragment

/** The app's screen base, under the package the infrastructure screens import it from. */
typealias BaseFragment = com.minolio.base.presentation.BaseFragment
