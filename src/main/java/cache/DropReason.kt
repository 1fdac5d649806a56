/*
 * Reasons passed with a dropped ad item; Expired is the only one.
 */
package cache

enum class DropReason { Expired }
