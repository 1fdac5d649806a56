/*
 * Reads a string from secure preferences and decodes it when SecureStringUtils reports it encoded.
 * With no ServiceManager context it returns the default without reading.
 */
package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

public class StringResolver {
    public static String resolveString(String prefName, String key, String defaultValue) {
        if (ServiceManager.getContext() == null) {
            return defaultValue;
        }
        String secureString = SecurePrefs.getSecureString(prefName, key, defaultValue);
        return SecureStringUtils.isEncoded(secureString) ? SecureStringUtils.decode(secureString) : secureString;
    }
}
