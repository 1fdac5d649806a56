/*
 * Converts a byte array to a lowercase hex string, two digits per byte, and loads the native
 * library "alliance" when the object is first used.
 */
package com.kwai.network.core

import java.util.Locale

/**
 * @Description: 十六进制转换
 */
object HexEncoder {
    init {
        System.loadLibrary("alliance")
    }

    /**
     * byte形式的数组转换为十六进制
     */
    fun byte2hex(bytes: ByteArray): String {
        var hex: String? = null
        val builder = StringBuilder()
        for (i in bytes.indices) {
            // 将每一个十进制形式的数转换成十六进制形式的数
            hex = Integer.toHexString(bytes[i].toInt() and 0xFF)
            if (hex.length == 1) {// 每个字节8为，转为16进制标志，2个16进制位
                builder.append("0")
            }
            builder.append(hex.lowercase(Locale.ROOT))// 小写
        }
        return builder.toString()
    }
}
