package com.evrotia.gray;

class AesEncryptor {
	String encrypt(byte[] data) {
		return "";
	}
}
