package com.renralio.tarot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renralio.tarot.module.ScreenSize;

public class ScaleTextView extends TextView {
	
	public ScaleTextView(Context context,AttributeSet attrs)
	{
		super(context,attrs);
		// Call this only once per view, because each call divides the current size by the density
		// again.
		setScale();
	}
	
	public ScaleTextView(Context context) {
		super(context);
		setScale();
	}
	// getTextSize() is in pixels; divide by density before setting it back as a scaled size
	public void setScale(){
		this.setTextSize(this.getTextSize() / ScreenSize.density);
	}
}
