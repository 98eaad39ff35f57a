/*
 * Wraps Fresco. init sets up the pipeline once, and the loadImage variants build a request from a
 * URL and put a new controller on a SimpleDraweeView. prefetch and clearMemoryCaches reach the
 * shared pipeline directly. Each view load reuses the view's old controller and copies Fresco's
 * image info into the app's ImageInfo. init must run before any load; the two cache calls do
 * nothing until it has.
 */
package unnamed;

import android.content.Context;

import android.graphics.drawable.Animatable;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/** The app's image loading, over Fresco. */
public class ImageLoader {

    public static void init(Context context) {
        // Repeated calls do nothing, so any screen or test may call init without initialising
        // Fresco twice.
        if (!Fresco.hasBeenInitialized()) {
            // Java memory and transcoding: no native library is needed, on a device or a JVM host
            Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .build(), null, false);
        }
    }

    public static void clearMemoryCaches() {
        // Does nothing until init has run.
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }

    public static void loadImage(ImageLoadKey key, int imageType, SimpleDraweeView view, String url,
                                 @Nullable ResizeOptions resize) {
        // Same as the full overload with no listener; failures are still logged.
        loadImage(key, imageType, view, url, resize, null);
    }

    /**
     * Shows the image at url in view, resized when resize is given; the listener learns the size
     * of the image once it is shown. A failed load is logged under the key and the image type.
     */
    public static void loadImage(ImageLoadKey key, int imageType, SimpleDraweeView view, String url,
                                 @Nullable ResizeOptions resize, @Nullable ImageLoadListener<ImageInfo> listener) {
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        // Without resize, the image is decoded at its full size.
        if (resize != null) {
            request.setResizeOptions(resize);
        }
        // setOldController lets Fresco reuse the view's current controller when the view is bound
        // again, as recycled list rows are.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request.build())
                .setControllerListener(new BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable com.facebook.imagepipeline.image.ImageInfo info,
                                                @Nullable Animatable animatable) {
                        if (listener != null) {
                            // The info may be null; the app's listener then gets null rather than
                            // a zero size.
                            listener.onFinalImageSet(id, info == null ? null : new ImageInfo(info.getWidth(), info.getHeight()), animatable);
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // Logged whether or not a listener is given. For example, key
                        // ItemMarketAdapter.header with type 0 writes "ItemMarketAdapter.header
                        // (0): <url>: <exception>".
                        Logger.w("ImageLoader", key + " (" + imageType + "): " + url + ": " + throwable);
                        if (listener != null) {
                            listener.onFailure(id, throwable);
                        }
                    }
                })
                .build());
    }

    /** Shows the image at url in view (resized when resize is given); listener hears of its load. */
    public static void loadImage(int imageType, SimpleDraweeView view, String url, @Nullable ResizeOptions resize,
                                 @Nullable ControllerListener<com.facebook.imagepipeline.image.ImageInfo> listener) {
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        if (resize != null) {
            request.setResizeOptions(resize);
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request.build())
                .setControllerListener(listener)
                .build());
    }

    /** Shows the drawable resource in view and plays it when it is animated. */
    public static void loadImageForAnimated(SimpleDraweeView view, int resId, @Nullable ImageLoadListener<ImageInfo> listener) {
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setUri(new Uri.Builder().scheme("res").path(String.valueOf(resId)).build())
                .setAutoPlayAnimations(true)
                .setControllerListener(new BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable com.facebook.imagepipeline.image.ImageInfo info,
                                                @Nullable Animatable animatable) {
                        if (listener != null) {
                            listener.onFinalImageSet(id, info == null ? null : new ImageInfo(info.getWidth(), info.getHeight()), animatable);
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        // Unlike the keyed loadImage, a failure here is only passed on, never
                        // logged.
                        if (listener != null) {
                            listener.onFailure(id, throwable);
                        }
                    }
                })
                .build());
    }

    /** Fetches the image at url into the cache without showing it. */
    public static void prefetch(String url) {
        if (Fresco.hasBeenInitialized()) {
            // Asks for the image decoded into the bitmap memory cache, without resize and with a
            // null caller context; does nothing before init.
            Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build(), null);
        }
    }
}
