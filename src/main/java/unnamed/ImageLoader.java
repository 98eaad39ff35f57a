package unnamed;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/** The app's image loading, over Fresco. */
public class ImageLoader {

    public static void init(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context);
        }
    }

    public static void clearMemoryCaches() {
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }
}
