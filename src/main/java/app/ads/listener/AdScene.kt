/*
 * Wraps a scene name with equality on that name and a matching hashCode, so equal scenes act as
 * one map or set key.
 */
package app.ads.listener

class AdScene(val name: String) {

    override fun toString(): String {
        return "AdScene($name)"
    }

    override fun equals(other: Any?): Boolean {
        if (other is AdScene) {
            return name == other.name
        }
        return false
    }


    override fun hashCode(): Int {
        return name.hashCode()
    }

    companion object {
        fun describe(name: String) = AdScene(name).toString()
    }
}
