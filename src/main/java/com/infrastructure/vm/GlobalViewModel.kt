package com.infrastructure.vm

import androidx.lifecycle.ViewModel

/** Base of the view models of the global (web and live) screens. */
open class GlobalViewModel : ViewModel()
