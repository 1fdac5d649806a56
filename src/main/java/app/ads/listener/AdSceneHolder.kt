/*
 * An empty class whose only member is an empty companion object.
 */
package app.ads.listener

class AdSceneHolder {
    companion object
}
