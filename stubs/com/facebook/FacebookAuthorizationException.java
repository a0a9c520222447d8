// Stand-in for a Facebook SDK error, a service not rebuilt here.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {

	public FacebookAuthorizationException(String message) {
		super(message);
	}
}
