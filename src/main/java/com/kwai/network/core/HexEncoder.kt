package com.kwai.network.core

import java.util.Locale

/**
 * @Description: 十六进制转换
 */
object HexEncoder {
    init {
        // The native library loads on first access to this object; a missing library throws
        // UnsatisfiedLinkError there.
        System.loadLibrary("alliance")
    }

    /**
     * byte形式的数组转换为十六进制
     */
    fun byte2hex(b: ByteArray): String {
        var tmp: String? = null
        val sb = StringBuilder()
        for (i in b.indices) {
            // 将每一个十进制形式的数转换成十六进制形式的数
            tmp = Integer.toHexString(b[i].toInt() and 0xFF)
            if (tmp.length == 1) {// 每个字节8为，转为16进制标志，2个16进制位
                sb.append("0")
            }
            sb.append(tmp.lowercase(Locale.ROOT))// 小写
        }
        return sb.toString()
    }
}
