// Stand-in for a Facebook SDK error, a service not rebuilt here.
package com.facebook;

public class FacebookException extends RuntimeException {

	public FacebookException(String message) {
		super(message);
	}
}
