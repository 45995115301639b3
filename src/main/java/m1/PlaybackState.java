/*
 * An immutable pair of a timeline and a media item, both set once at construction.
 */
package m1;

/** What is playing: the timeline and the item in it. */
public class PlaybackState {
    public final f1.Timeline timeline;
    public final y1.MediaItem item;

    public PlaybackState(f1.Timeline timeline, y1.MediaItem item) {
        this.timeline = timeline;
        this.item = item;
    }
}
