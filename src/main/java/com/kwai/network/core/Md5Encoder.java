package com.kwai.network.core;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.L;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要后转为 36 进制字符串
 */
public class Md5Encoder implements FileNameGenerator {

    /**
     * str.getBytes() uses the platform default charset. The digest becomes a signed BigInteger,
     * abs() makes it non-negative, and it is printed in base 36 using 0-9 and a-z.
     */
    @Override
    public String generate(String str) {
        byte[] bytes = null;
        byte[] digest = null;
        bytes = str.getBytes();

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            digest = md.digest();
        } catch (NoSuchAlgorithmException e) {
            L.e(e);
        }
        return new BigInteger(digest).abs().toString(36);
    }

}
