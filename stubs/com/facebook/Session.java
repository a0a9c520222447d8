// Stand-in for the Facebook session, a sign-in service not rebuilt here: LoginButton opens one.
package com.facebook;

public class Session {

	private static Session active;

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static Session getActiveSession() {
		return active;
	}

	public static void setActiveSession(Session session) {
		active = session;
	}
}
