// Stand-in for a Facebook SDK error, a service not rebuilt here.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {

	public FacebookOperationCanceledException(String message) {
		super(message);
	}
}
