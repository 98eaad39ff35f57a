package com.tool.compose.core

import unnamed.VideoListener

/**
 * Default specification for the UI item, using the adapter's defaults.
 */
class UiItemDefaults : VideoListener.Adapter()
