/*
 * An empty class whose instances carry no data of their own.
 */
package scene

class SceneState
