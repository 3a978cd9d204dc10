/*
 * Builds a six-character password of letters only, with no digits, chosen with SecureRandom.
 */
package eflow.util;

import java.security.SecureRandom;

import org.apache.commons.lang.RandomStringUtils;

public class Password {

	public static String gerarSenha() {
		String senha = RandomStringUtils.random(6, 0, 0, true, false, null, new SecureRandom());
		return senha;
	}
}
