/*
 * Both callbacks do nothing by default, so a subclass overrides only what it needs; ImageLoader
 * calls them from its Fresco controller listener.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;

/** Told when an image that {@link ImageLoader} loads is shown. */
public abstract class ImageLoadListener<T> {
    public void onFinalImageSet(String id, @Nullable T imageInfo, @Nullable Animatable animatable) {
    }

    public void onFailure(String id, Throwable throwable) {
    }
}
