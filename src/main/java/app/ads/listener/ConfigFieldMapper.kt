/*
 * A function object whose kind picks the mapping: 0 reads an AdIdConfig's id, and any other value
 * tests an Activity for SkipSplash.
 */
package app.ads.listener

import config.AdIdConfig
import android.app.Activity
import app.ui.main.SkipSplash
import com.norvetra.light.led.light.tools.ui.BaseActivity

class ConfigFieldMapper(val kind: Int) : (Any?) -> Any? {
    /**
     * Null or a wrong argument type makes either cast throw.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as AdIdConfig).id
        else -> {
            val activity = p1 as Activity
            // False only for a BaseActivity whose class lacks SkipSplash
            if (activity is BaseActivity) activity.javaClass.getAnnotation(SkipSplash::class.java) != null else true
        }
    }
}
