package androidx.activity

import java.util.concurrent.CopyOnWriteArrayList

/**
 * b is copy-on-write, so it can be iterated while entries are added or removed.
 */
abstract class m_2 {
    @JvmField var c: (() -> Unit)? = null
    @JvmField var a: Boolean = false
    @JvmField internal val b: CopyOnWriteArrayList<Cancellable> = CopyOnWriteArrayList()

    abstract fun a()
}
