// Stand-in for the Facebook session state, a sign-in service not rebuilt here.
package com.facebook;

public enum SessionState {
	OPENED, CLOSED
}
