/*
 * Lists ad networks; Sirius is the only value.
 */
package app.ads.listener

enum class AdNetwork { Sirius }
