/*
 * Connects an activity to the Facebook SDK and shares a link with a fixed title, link and picture
 * plus a description from the caller. The host activity must pass on onCreate, together with its
 * LoginButton, and also onResume, onPause, onDestroy and onActivityResult, because
 * UiLifecycleHelper tracks the session and pending dialogs through them. shareLink checks isLogin,
 * which is set by the login button's user-info callback. If the user is logged in, it uses the
 * native share dialog when onCreate found one, and otherwise the web feed dialog. Both paths
 * report a successful post in an alert.
 */
package com.renralio.tarot.module;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.LoginButton;
import com.facebook.widget.WebDialog;

public class FacebookShare{

	private UiLifecycleHelper uiHelper;
	private Activity activity ;
	/**
	 * Set once in onCreate; it decides between the native share dialog and the web feed dialog.
	 */
	private boolean canPresentShareDialog = false ;
	private LoginButton loginButton ;
	/**
	 * Changed only by the user-info callback, so it stays false until a user has been fetched.
	 */
	private boolean isLogin = false ;
	private static final String COMPLETION_GESTURE = "com.facebook.platform.extra.COMPLETION_GESTURE" ;
	private static final String POST_ID =  "post_id" , POST = "post" , TITLE = "竹貓星球塔羅占卜", LINK = "https://tarot-page.example/" , PICTURE = "http://images.example/tarot_logo.png"  ;

	public FacebookShare(Activity activity){
		this.activity = activity ;
		// callback is a field initializer, so it is already assigned when the constructor body
		// runs.
		uiHelper = new UiLifecycleHelper(this.activity, callback);
	}

	/**
	 * Must run before shareLink, which uses loginButton and canPresentShareDialog.
	 */
	public void onCreate(Bundle savedInstanceState,LoginButton login){

		uiHelper.onCreate(savedInstanceState);

		this.loginButton = login ;

		loginButton.setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {

			public void onUserInfoFetched(GraphUser user) {
				if (user != null) {
					isLogin = true ;
				} else {
					isLogin = false ;
				}
			}
		});

		canPresentShareDialog = FacebookDialog.canPresentShareDialog(activity,
				FacebookDialog.ShareDialogFeature.SHARE_DIALOG);
	}

	public void onResume(){
		uiHelper.onResume();
	}

	public void onPause(){
		uiHelper.onPause();
	}

	public void onDestroy(){
		uiHelper.onDestroy();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// Passes the result of a tracked native share dialog to dialogCallback.
		uiHelper.onActivityResult(requestCode, resultCode, data, dialogCallback);
	}

	private Session.StatusCallback callback = new Session.StatusCallback() {
		public void call(Session session, SessionState state,
				Exception exception) {

			// Only authorization failures show an alert; other exceptions and state changes are
			// ignored.
			if (exception instanceof FacebookAuthorizationException) {
				showAlert("Error", "未授權程，無法執行動作");// 未登入
			}

		}
	};

	public void shareLink(String msg){
		if (!isLogin) {
			// Starts the login flow instead of sharing, and msg is dropped; the caller has to call
			// shareLink again after login.
			loginButton.performClick();
		} else {
			if (canPresentShareDialog) {
				FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(
						activity).setName(TITLE).setDescription(msg)
						.setPicture(PICTURE).setLink(LINK).build();
				// Tracking the pending call lets onActivityResult send its outcome to
				// dialogCallback.
				uiHelper.trackPendingDialogCall(shareDialog.present());

			} else {
				Bundle params = new Bundle();
				params.putString("name", TITLE);
				params.putString("description",msg);
				params.putString("link", LINK);
				params.putString("picture", PICTURE);

				WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(
						activity, Session.getActiveSession(), params))
						.setOnCompleteListener(new WebDialog.OnCompleteListener() {

							public void onComplete(Bundle values,
									FacebookException error) {
								if (error == null) {

									// The web dialog signals a post through post_id; an empty id
									// means no post, so no alert is shown.
									final String postId = values.getString(
											POST_ID, "");
									if (!postId.equals("")) {
										showAlert("", "分享連結成功");
									}
								} else if (error instanceof FacebookOperationCanceledException) {
									// user canceled the dialog
								}
							}

						}).build();

				feedDialog.show();
			}

		}
	}

	private FacebookDialog.Callback dialogCallback = new FacebookDialog.Callback() {

		public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
			showAlert("Error", error.toString());

		}

		public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
			// The native dialog reports the completion gesture; only "post" counts as a share, and
			// any other value shows nothing.
			String gesture = data.getString(COMPLETION_GESTURE, "");

			if (gesture.equals(POST)) {
				showAlert("", "分享連結成功");
			}
		}
	};

	private void showAlert(String title, String message) {

		// The button has a null listener, so it only closes the dialog.
		new AlertDialog.Builder(activity).setTitle(title).setCancelable(true)
				.setMessage(message).setPositiveButton("確定", null).show();

	}

}
