package m1;

/** The player's state as ResourceHub reads it. */
public class d0_2 implements c8.a_2 {
    public f1.r0_2 timeline;
    public c1_2 Z;
    public boolean playingAd;
    public int adGroupIndex = -1;
    public int adIndexInAdGroup = -1;
    public long contentPositionMs;

    public f1.r0_2 p() {
        return timeline;
    }

    // Stands for the application-thread check; this model has no threads of its own.
    public void L() {
    }

    public boolean w() {
        return playingAd;
    }

    public int k() {
        return adGroupIndex;
    }

    public int l() {
        return adIndexInAdGroup;
    }

    public long n() {
        return contentPositionMs;
    }
}
