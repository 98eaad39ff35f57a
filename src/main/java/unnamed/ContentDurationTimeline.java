package unnamed;

import androidx.annotation.VisibleForTesting;

/**
 * A timeline that reports the content duration of {@code mediaInfo} for a period whose
 * duration is unset.
 */
@VisibleForTesting(otherwise = 3)
public final class ContentDurationTimeline extends ol6 {

    public final wc mediaInfo;

    /**
     * Wraps {@code contentTimeline}, which must have exactly one period and one window.
     *
     * @param contentTimeline The wrapped timeline.
     * @param mediaInfo The info whose content duration replaces an unset period duration.
     */
    public ContentDurationTimeline(znj contentTimeline, wc mediaInfo) {
        super(contentTimeline);
        ii0.checkState(contentTimeline.getPeriodCount() == 1);
        ii0.checkState(contentTimeline.getWindowCount() == 1);
        this.mediaInfo = mediaInfo;
    }

    @Override
    public znj.b getPeriod(
            int periodIndex, znj.b period, boolean setIds) {
        a.getPeriod(periodIndex, period, setIds);
        long durationUs =
                period.durationUs == -9223372036854775807L ? mediaInfo.contentDurationUs : period.durationUs;
        period.set(
                period.id,
                period.uid,
                period.windowIndex,
                durationUs,
                period.getPositionInWindowUs(),
                mediaInfo,
                period.isPlaceholder);
        return period;
    }
}
