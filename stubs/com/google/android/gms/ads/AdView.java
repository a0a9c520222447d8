// Stand-in for Google's ad view, a service not rebuilt here: loadAd shows a plain placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows fixed grey text instead of fetching an ad.
	 */
	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.LTGRAY);
		setText("廣告");
	}

	public void resume() {}

	public void pause() {}

	public void destroy() {}
}
