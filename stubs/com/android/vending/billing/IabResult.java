// Stand-in for the in-app billing result, a service not rebuilt here: a response code and a message.
package com.android.vending.billing;

public class IabResult {

	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public int getResponse() {
		return response;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String toString() {
		return message + " (response " + response + ")";
	}
}
