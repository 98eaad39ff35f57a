/*
 * Initialises the image loader and resumes the Fresco pipeline the first time each mall is given
 * in a process.
 */
package unnamed;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.minolio.base.SsgApplication;
import com.minolio.base.infrastructure.DisplayMall;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Fetches images a mall's main screen shows before it shows them. */
public final class MallImagePreCacher {
    /**
     * Site numbers already handled in this process; it is static and never cleared.
     */
    private static final Set<String> PRE_CACHED = Collections.synchronizedSet(new HashSet<>());

    private MallImagePreCacher() {
    }

    /** Once per mall and run: starts the image pipeline the main screen's images load through. */
    public static void preCache(DisplayMall displayMall) {
        // add returns false for a site already seen, so a repeat call returns early. The
        // synchronized set keeps two threads from both passing for the same site.
        if (displayMall == null || !PRE_CACHED.add(displayMall.getSiteNo())) {
            return;
        }
        ImageLoader.init(SsgApplication.getContext());
        Fresco.getImagePipeline().resume();
    }
}
