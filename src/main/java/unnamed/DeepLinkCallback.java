/*
 * A single callback, called with the landing URL as its only argument.
 */
package unnamed;

/** Told the landing URL once a deep link's landing was registered. */
public interface DeepLinkCallback {
    void onFinished(String url);
}
