/*
 * Carries audio track info to a listener. When run, a task calls its dispatcher's listener with
 * the info, whatever its kind. The renderer only holds the dispatcher.
 */
package audio

import android.os.Handler

class AudioTrackInfo

/** Audio events go to [listener] on [handler]. */
class AudioEventDispatcher(val handler: Any?, val listener: (AudioTrackInfo?) -> Unit)

class AudioRenderer(val eventDispatcher: AudioEventDispatcher)

/** Kind 2 tells the listener that an audio track was initialized. */
class AudioEventTask(val dispatcher: AudioEventDispatcher, val info: AudioTrackInfo?, val kind: Int) : Runnable {
    override fun run() {
        dispatcher.listener(info)
    }
}
