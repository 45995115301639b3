/*
 * adGroupIndex defaults to -1, the only value that isAd treats as content.
 */
package source

/** Names a period of a timeline; an ad's period has its ad group index set. */
class MediaPeriodKey(val periodUid: Any?, val adGroupIndex: Int = -1) {
    fun isAd() = adGroupIndex != -1
}
