/*
 * An immutable value set once by the constructor. Timeline.indexOf on timelineUid returns -1 when
 * no window has that uid.
 */
package y1;

/**
 * A media item: the uid of its timeline period, its ad group and ad index (-1 for content), and
 * the ad group that its content position falls in.
 */
public class MediaItem {
    public final Object timelineUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final int contentAdGroupIndex;

    public MediaItem(Object timelineUid, int adGroupIndex, int adIndexInAdGroup, int contentAdGroupIndex) {
        this.timelineUid = timelineUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.contentAdGroupIndex = contentAdGroupIndex;
    }
}
