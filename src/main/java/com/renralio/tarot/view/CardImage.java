/*
 * Shows a shared background drawable in an ImageView whose maximum size is a fixed fraction of the
 * screen size read from ScreenSize. Both constructors call the static init first, so the sizes and
 * drawable exist before the bounds and image are applied.
 */
package com.renralio.tarot.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renralio.tarot.R;
import com.renralio.tarot.module.ScreenSize;

public class CardImage extends ImageView{
	
	public static int image_width = 0;
	public static int image_height = 0;
	
	private static Drawable drawable=null;
	public CardImage(Context context,AttributeSet attrs) {
		super(context, attrs);
		init(context);
		setMaxHeight(image_height);
		setMaxWidth(image_width);
		setAdjustViewBounds(true);
		setImageDrawable(drawable);
	}
	public CardImage(Context context) {
		super(context);
		init(context);
		setMaxHeight(image_height);
		setMaxWidth(image_width);
		setAdjustViewBounds(true);
		setImageDrawable(drawable);
	}
	
	public static void init(Context context){
		// A zero image_width means nothing has been computed yet, so the sizes and drawable are
		// set up once and then shared by every instance.
		if(image_width == 0){
			int image_max_height = ScreenSize.height* 4 / 5;
			int image_max_width = ScreenSize.width;
			// For a 1080x1920 screen, the width is 1080/6 = 180 and the height is 1920*4/5 = 1536,
			// then 1536/5 = 307.
			image_width = image_max_width/6;
			image_height = image_max_height/5;
			
			drawable = context.getResources().getDrawable(R.drawable.background);		}
	}
}
