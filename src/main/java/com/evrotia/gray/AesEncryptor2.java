package com.evrotia.gray;

/**
 * Encrypts the level statistics device fields as AesEncryptor does, with its own key.
 */
class AesEncryptor2 extends AesEncryptor {
	AesEncryptor2() {
		super("Hc3mP8sYe5WgJ1uD".getBytes());
	}
}
