/*
 * A single shared list of image URLs, appended to and cleared under the instance lock so that
 * calls from several threads don't interleave.
 */
package com.admin.imagehistory;

import java.util.ArrayList;
import java.util.List;

/** The images loaded during the run, for the admin menu's image monitor. */
public final class ImageHistoryManager {
    private static final ImageHistoryManager INSTANCE = new ImageHistoryManager();
    private final List<String> urls = new ArrayList<>();

    public static ImageHistoryManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String url) {
        urls.add(url);
    }

    public synchronized void release() {
        urls.clear();
    }
}
