package com.norvetra.light.led.light.tools.utils;

import javax.crypto.Cipher;

public final class CipherUtils {
    public static int mode = Cipher.ENCRYPT_MODE;
}
