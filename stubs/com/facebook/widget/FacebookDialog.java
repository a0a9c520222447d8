// Stand-in for Facebook's native share dialog, a service not rebuilt here: no Facebook app is
// installed, so it can never be presented.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class FacebookDialog {

	public enum ShareDialogFeature {
		SHARE_DIALOG
	}

	public static class PendingCall {
	}

	public interface Callback {
		void onError(PendingCall pendingCall, Exception error, Bundle data);

		void onComplete(PendingCall pendingCall, Bundle data);
	}

	public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
		// Always false here; the real check asks whether the installed Facebook app supports the
		// features.
		return false;
	}

	public PendingCall present() {
		return new PendingCall();
	}

	public static class ShareDialogBuilder {

		public ShareDialogBuilder(Activity activity) {}

		public ShareDialogBuilder setName(String name) {
			return this;
		}

		public ShareDialogBuilder setDescription(String description) {
			return this;
		}

		public ShareDialogBuilder setPicture(String picture) {
			return this;
		}

		public ShareDialogBuilder setLink(String link) {
			return this;
		}

		public FacebookDialog build() {
			return new FacebookDialog();
		}
	}
}
