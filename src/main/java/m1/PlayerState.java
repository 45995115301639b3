/*
 * Mutable fields with getters that model a player. The ad indexes start at -1, as for content.
 * Nothing ties them to playingAd, so callers set all three together.
 */
package m1;

/** The player's state as ResourceHub reads it. */
public class PlayerState implements c8.Player {
    public f1.Timeline timeline;
    public PlaybackState playback;
    public boolean playingAd;
    public int adGroupIndex = -1;
    public int adIndexInAdGroup = -1;
    public long contentPositionMs;

    public f1.Timeline currentTimeline() {
        return timeline;
    }

    // Stands for the application-thread check; this model has no threads of its own.
    public void verifyThread() {
    }

    public boolean isPlayingAd() {
        return playingAd;
    }

    public int getAdGroupIndex() {
        return adGroupIndex;
    }

    public int getAdIndexInAdGroup() {
        return adIndexInAdGroup;
    }

    public long getContentPositionMs() {
        return contentPositionMs;
    }
}
