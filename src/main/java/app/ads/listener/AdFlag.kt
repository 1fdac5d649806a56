/*
 * Holds one mutable on/off switch that starts enabled.
 */
package app.ads.listener

class AdFlag {
    var enabled = true
}
