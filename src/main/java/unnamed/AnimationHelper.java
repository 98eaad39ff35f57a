/*
 * Starts the animation of whatever a DraweeView currently shows by asking its controller for the
 * Animatable. A null view, controller or animatable makes the call do nothing, and onStarted then
 * never runs.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;

/** Starts the animated picture an image view shows. */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    /** Starts the view's animated image, if it has one; then runs onStarted, when given. */
    public static void startAnimatable(DraweeView<?> view, @Nullable Runnable onStarted) {
        DraweeController controller = view == null ? null : view.getController();
        Animatable animatable = controller == null ? null : controller.getAnimatable();
        if (animatable == null) {
            return;
        }
        // onStarted runs right after start() returns, on the calling thread.
        animatable.start();
        if (onStarted != null) {
            onStarted.run();
        }
    }
}
