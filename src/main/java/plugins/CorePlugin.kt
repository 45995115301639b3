/*
 * One process-wide, unsynchronized map from app name, where null is allowed, to handle.
 */
package plugins

import firebase.AppHandle

object CorePlugin {
    val appRegistry = HashMap<String?, AppHandle>()
}
