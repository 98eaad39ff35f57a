/*
 * Deletes the video directory inside the app's cache directory, depth first, through one shared
 * instance.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/** The cache of downloaded videos, under the app's cache directory. */
public class VideoCacheManager {
    private static final String DIR = "video";
    private static final VideoCacheManager INSTANCE = new VideoCacheManager();

    public static VideoCacheManager getInstance() {
        return INSTANCE;
    }

    public void clearVideoCache(Context context) {
        delete(new File(context.getCacheDir(), DIR));
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion;
        // children are removed first because a directory that still has entries cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
