/*
 * Prefetches a splash entry's image into Fresco's disk cache, so a later start can draw it without
 * downloading it first.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.entity.SplashImage;

/** Fetches the next start's splash image into the image cache. */
public final class SplashImageLoader {
    private SplashImageLoader() {
    }

    public static void init(SplashImage splashImage) {
        String imageUrl = splashImage.getImgFileNm();
        // An entry with a null or empty address does nothing, not even the loader setup below.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // The loader is set up with the application context before the Fresco pipeline is read on
        // the next line.
        ImageLoader.init(SsgApplication.getContext());
        // The prefetch runs in the background. Its result is not awaited, and no caller context is
        // passed.
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(Uri.parse(imageUrl)), null);
    }
}
