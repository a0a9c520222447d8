/*
 * Builds an image view that fits its content centered, keeps its aspect ratio and is capped at
 * four fifths of the screen width, with 7-pixel side padding and wrap-content layout params. The
 * cap is computed once into a static field that all instances share.
 */
package com.renralio.tarot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renralio.tarot.module.ScreenSize;

public class TypeItemImageView extends ImageView {
	
	private static final int PADDING = 7;

	private static int width = 0;

	public TypeItemImageView(Context context,AttributeSet attrs) {

		super(context,attrs);
		init();
	}
	public TypeItemImageView(Context context) {
		super(context);
		init();
	}

	private void init() {
		// A zero width means the cap is not computed yet; a 1080-wide screen gives 1080*4/5 = 864.
		if(width == 0){
			width = ScreenSize.width * 4/ 5;
		}
		this.setScaleType(ImageView.ScaleType.FIT_CENTER);
		this.setAdjustViewBounds(true);
		this.setMaxWidth(width);
		this.setPadding(PADDING, 0, PADDING, 0);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(layoutParams);
	}

}
