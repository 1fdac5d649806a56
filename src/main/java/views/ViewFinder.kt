package views

import android.view.ViewGroup
import android.widget.ImageView

/** View-tree lookups for ad layouts. */
object ViewFinder {

    /** Returns the first ImageView under [group], depth first, or null when there is none. */
    @JvmStatic
    fun findImageView(group: ViewGroup): ImageView? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ImageView) return child
            // A nested group is searched fully before the next sibling, so the first match in tree
            // order wins.
            if (child is ViewGroup) findImageView(child)?.let { return it }
        }
        return null
    }
}
