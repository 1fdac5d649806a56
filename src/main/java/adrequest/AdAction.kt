/*
 * Names the action behind an ad request; Load is the only one.
 */
package adrequest

enum class AdAction { Load }
