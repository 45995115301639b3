/*
 * Looks up and removes handles in the shared CorePlugin registry. getInstance throws when the name
 * is absent, and delete may run only once per handle.
 */
package firebase

import plugins.CorePlugin

/** An app registered under its name in CorePlugin.appRegistry. */
class AppHandle(val name: String?) {
    private var deleted = false

    fun delete() {
        check(!deleted) { "App $name was deleted already" }
        deleted = true
        CorePlugin.appRegistry.remove(name)
    }

    companion object {
        @JvmStatic
        fun getInstance(name: String?): AppHandle =
            CorePlugin.appRegistry[name] ?: throw IllegalStateException("No app named $name")
    }
}
