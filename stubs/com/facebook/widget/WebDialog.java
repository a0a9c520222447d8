// Stand-in for Facebook's web feed dialog, a service not rebuilt here: a plain dialog shows the
// post; confirming it posts with a new post id, cancelling it reports a cancel.
package com.facebook.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog {

	private final AlertDialog.Builder builder;

	private WebDialog(AlertDialog.Builder builder) {
		this.builder = builder;
	}

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	public void show() {
		builder.show();
	}

	public static class FeedDialogBuilder {

		private final Context context;
		private final Bundle params;
		private OnCompleteListener listener;

		public FeedDialogBuilder(Context context, Session session, Bundle params) {
			this.context = context;
			this.params = params;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			// A plain AlertDialog of the name, description and link params replaces Facebook's web
			// feed page.
			return new WebDialog(new AlertDialog.Builder(context).setTitle(params.getString("name"))
					.setMessage(params.getString("description") + "\n" + params.getString("link"))
					.setPositiveButton("分享", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Bundle values = new Bundle();
							// The post id is the clock time, not one Facebook returns.
							values.putString("post_id", String.valueOf(System.currentTimeMillis()));
							listener.onComplete(values, null);
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							listener.onComplete(null, new FacebookOperationCanceledException("canceled"));
						}
					}));
		}
	}
}
