/*
 * Orders LoadEntry items by siriusAdId. Each argument is cast to LoadEntry, so any other type
 * throws ClassCastException.
 */
package app.storage.dao

class EntryComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        val first = a as LoadEntry
        val second = b as LoadEntry
        val firstId = first.siriusAdId
        val secondId = second.siriusAdId
        return compareValues(firstId, secondId)
    }
}
