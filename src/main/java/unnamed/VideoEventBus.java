/*
 * Gives video code the app's event bus: get returns EventBus.get() itself.
 */
package unnamed;

/** Events of the video players ("VIDEO_STOP", ...); they travel on the app's event bus. */
public final class VideoEventBus {
    private VideoEventBus() {
    }

    public static EventBus get() {
        return EventBus.get();
    }
}
