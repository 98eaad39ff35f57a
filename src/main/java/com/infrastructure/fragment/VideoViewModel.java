/*
 * Holds a playable flag that starts false, is set by onResume, and is cleared by onStop, which
 * also sends "VIDEO_STOP" through the VideoEventBus.
 */
package com.infrastructure.fragment;

import androidx.lifecycle.ViewModel;

import unnamed.VideoEventBus;
import unnamed.VideoEventListener;

/** Whether a screen's videos may play: they stop when the screen is left and may play again on its return. */
public class VideoViewModel extends ViewModel implements VideoEventListener {
    private boolean playable;

    public boolean isPlayable() {
        return playable;
    }

    public void onResume() {
        playable = true;
    }

    public void onStop() {
        playable = false;
        VideoEventBus.get().send("VIDEO_STOP");
    }
}
