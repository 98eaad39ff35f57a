/*
 * Getters only; the share helpers here read the name and URL, never the image or summary.
 */
package unnamed;

/**
 * Content that can be shared: name, link, image and summary text.
 */
public interface Shareable {
    String getShareItemNm();

    String getShareItemUrl();

    String getShareImageUrl();

    String getSummary();
}
