/*
 * render only records the scene, replacing the previous one; null is allowed.
 */
package screen

import scene.SceneState

/** Shows one scene at a time. */
class ScreenController {
    var scene: SceneState? = null

    fun render(scene: SceneState?) {
        this.scene = scene
    }
}
