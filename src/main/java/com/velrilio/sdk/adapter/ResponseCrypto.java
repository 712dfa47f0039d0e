package com.velrilio.sdk.adapter;

import com.czhj.sdk.common.utils.AESUtil;

/**
 * The strategy exchange's own layer of encryption (header "cp" = "1"); decrypt undoes encrypt.
 */
public class ResponseCrypto {
    private static final String KEY = "wm_strategy_cp_k";

    public static byte[] encrypt(byte[] data) throws Exception {
        return AESUtil.Encrypt(data, KEY);
    }

    public static byte[] decrypt(byte[] data) throws Exception {
        return AESUtil.Decrypt(data, KEY);
    }
}
