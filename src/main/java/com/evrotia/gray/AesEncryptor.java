package com.evrotia.gray;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the retention record's device fields: AES-128/CBC with a random IV; the IV and the cipher
 * text as URL-safe Base64. The server holds the same key.
 */
class AesEncryptor {
	private final byte[] key;

	AesEncryptor() {
		this("r7Tq2LwX9cVb4NzK".getBytes());
	}

	protected AesEncryptor(byte[] key) {
		this.key = key;
	}

	String encrypt(byte[] data) {
		try {
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			byte[] encrypted = cipher.doFinal(data);
			byte[] out = new byte[iv.length + encrypted.length];
			System.arraycopy(iv, 0, out, 0, iv.length);
			System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
			return Base64.encodeToString(out, Base64.NO_WRAP | Base64.URL_SAFE);
		} catch (Exception e) {
			return "";
		}
	}
}
