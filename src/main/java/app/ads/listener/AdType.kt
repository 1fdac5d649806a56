package app.ads.listener

enum class AdType(val style: String) {
    /**
     * from matches style ignoring case, so styles must stay distinct or the first match wins.
     */
    Banner("banner"), Native("native"), Interstitial("interstitial"), Rewarded("rewarded"), Open("open");

    companion object {
        /** The type named by a config ("native", "Banner", ...); unknown names fall back to Native. */
        fun from(name: String?): AdType = entries.firstOrNull { it.style.equals(name, true) } ?: Native
    }
}
