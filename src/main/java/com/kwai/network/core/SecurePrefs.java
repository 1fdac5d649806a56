/*
 * Stores and reads strings in private SharedPreferences files opened through ServiceManager's
 * context, encrypting with SecureStringUtils on write and decrypting on read when the stored text
 * is recognized as encrypted.
 */
package com.kwai.network.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

/**
 * 加密存储
 */
public class SecurePrefs {
    // 静态方法用于安全地放置字符串
    public static void putSecureString(String value, String fileName, String key) {
        // A value that already counts as encrypted is not written at all; otherwise it is
        // encrypted here, so writePreference is told not to encrypt it again.
        if (!SecureStringUtils.isEncrypted(value)) {
            String encrypted = SecureStringUtils.encrypt(value);
            writePreference(fileName, key, encrypted, false);
        }
    }

    // 静态方法从共享偏好设置中检索安全字符串值
    public static String getSecureString(String fileName, String key, String defaultValue) {
        SharedPreferences prefs = null;
        try {
            // If getting the context or the preferences throws, the error is reported and the
            // default is returned.
            prefs = ServiceManager.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        } catch (Throwable throwable) {
            AdLog.report(throwable);
        }
        if (prefs == null) {
            return defaultValue;
        }
        String value = prefs.getString(key, defaultValue);
        // A missing or empty entry yields the default; an entry equal to the default is returned
        // as is, without a decrypt attempt.
        if (value != null && !TextUtils.isEmpty(value)) {
            if (!TextUtils.equals(value, defaultValue)) {
                if (SecureStringUtils.isEncrypted(value)) {  // 如果字符串被加密，则对其进行解密
                    value = SecureStringUtils.decrypt(value);
                }
            }
            return value;
        }
        return defaultValue;  // 字符串不能用，返回默认值
    }

    // 将值保存在共享首选项中，需要加密且尚未加密时先加密
    public static void writePreference(
            String fileName,
            String key,
            String value,
            boolean encrypt
    ) {
        SharedPreferences prefs = null;
        try {
            prefs = ServiceManager.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        } catch (Throwable throwable) {
            AdLog.report(throwable);
        }
        if (prefs == null) {
            return;
        }
        String stored = value;
        if (encrypt && !SecureStringUtils.isEncrypted(value)) {
            stored = SecureStringUtils.encrypt(value);
        }
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        prefs.edit().putString(key, stored).apply();
    }
}
