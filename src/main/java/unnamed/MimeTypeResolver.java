/*
 * Resolves a MIME type from the text after the path's last dot, lower-cased, through Android's
 * MimeTypeMap, and falls back to application/octet-stream when nothing is found.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * MIME type of a file from its extension.
 */
public final class MimeTypeResolver {
    private MimeTypeResolver() {
    }

    /** For example "image/jpeg" for "/sdcard/a.JPG"; "application/octet-stream" when unknown. */
    public static String getMimeType(String path) {
        // A null path, or one without a dot, skips the lookup; "a.JPG" looks up "jpg".
        int dot = path != null ? path.lastIndexOf('.') : -1;
        String type = dot >= 0
                ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT))
                : null;
        return type != null ? type : "application/octet-stream";
    }
}
