package com.tool.compose.core

import androidx.fragment.app.FragmentActivity
import com.infrastructure.data.DisplayMall
import com.infrastructure.fragment.BaseFragment
import unnamed.BridgeCallback
import unnamed.VideoListener

/**
 * Creates the UI item property.
 *
 * Each factory builds a new callback environment or a new item
 * specification every time it is invoked.
 *
 * @return UI item property holder.
 */
fun createUiItemProperty(): UiItemContract.Property {
    return UiItemContract.Property(
        {
            createEnvironment()
        },
        {
            createUiItemSpec()
        }
    )
}

/**
 * Creates the callback environment for the UI item.
 *
 * This implementation resolves the screen and activity on each access
 * instead of caching them during environment creation.
 *
 * @return Callback-backed environment.
 */
private fun createEnvironment(): BridgeCallback {
    return object : BridgeCallback {
        /**
         * Each read builds a new fragment, so two reads never return the same instance.
         */
        override val screen: BaseFragment
            get() = object : BaseFragment() {}

        override val fragmentActivity: FragmentActivity
            get() {
                // This fragment is never attached, so its activity is null and the
                // fragmentActivity fallback supplies the result.
                val activityProvider = object : BaseFragment() {}

                return activityProvider.activity
                    ?: activityProvider.fragmentActivity
            }

        /**
         * Every read constructs a new DisplayMall; callers never share one.
         */
        override val displayMall: DisplayMall
            get() = DisplayMall("")
    }
}

/**
 * Creates the specification for the UI item.
 *
 * @return UI item specification.
 */
private fun createUiItemSpec(): VideoListener {
    return UiItemDefaults()
}
