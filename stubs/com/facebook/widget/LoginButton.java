// Stand-in for the Facebook login button, a sign-in service not rebuilt here: a click opens a session
// for a stand-in user and hands that user to the callback.
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.Session;
import com.facebook.model.GraphUser;

public class LoginButton extends Button {

	private UserInfoChangedCallback callback;

	public interface UserInfoChangedCallback {
		void onUserInfoFetched(GraphUser user);
	}

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Calls back at once, with none of the real button's Facebook sign-in.
				Session.setActiveSession(new Session());
				if (callback != null) {
					callback.onUserInfoFetched(new GraphUser() {});
				}
			}
		});
	}

	public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
		this.callback = callback;
	}
}
