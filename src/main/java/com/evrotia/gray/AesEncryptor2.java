package com.evrotia.gray;

class AesEncryptor2 {
	String encrypt(byte[] data) {
		return "";
	}
}
