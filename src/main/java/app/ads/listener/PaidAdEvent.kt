/*
 * An ad item carrying a revenue amount and its currency.
 */
package app.ads.listener

import v4.AdItem

interface PaidAdEvent : AdItem {
    val revenue: Double
    val currency: String
}
