/*
 * Exposes only the title texts; implementers decide their source and whether any may be null.
 */
package unnamed;

/**
 * The two main titles and two subtitles of a banner.
 */
public interface BannerInfo {
    String getMainTitle01();

    String getMainTitle02();

    String getSubTitle01();

    String getSubTitle02();
}
