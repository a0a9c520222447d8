/*
 * Shows the privacy text read from a raw resource under a title taken from string resources, with
 * home and back buttons that leave through ActivityControl using the zoom-out transition.
 */
package com.renralio.tarot;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renralio.tarot.module.ActivityControl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrivacyViewActivity extends ActionBarActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_privacy_view);
		ActivityControl.addActivity(this);
		
		//set text
		TextView textView = (TextView)findViewById(R.id.PriacyTextView);
		// The text is read synchronously on the main thread while the screen is being created.
		textView.setText(readText());
		
		//set title
		TextView titleView = (TextView)this.findViewById(R.id.TitleTextView);
		titleView.setText(this.getResources().getString(R.string.privacy));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Only the first back event acts. Back is consumed, so default back
    	// handling never runs; other keys go on to it.
    	if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		ActivityControl.finish();
    		this.overridePendingTransition(R.anim.do_nothing, R.anim.zoo_out);
        }
    	return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
	
	public void home(View v) {
		ActivityControl.goHome();
		this.overridePendingTransition(R.anim.do_nothing, R.anim.zoo_out);
	}
	
	public void goBack(View v) {
		ActivityControl.finish();
		this.overridePendingTransition(R.anim.do_nothing, R.anim.zoo_out);
	}
	
	/**
	 * Reads the raw privacy resource line by line and joins the lines with \n, leaving no trailing
	 * newline; BufferedReader drops line endings, so a\r\nb\r\n comes back as a\nb.
	 */
	private String readText() {
		StringBuffer sb = new StringBuffer();
		try {		
			InputStream inputStream = getResources().openRawResource(R.raw.privacy);	
			BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
			String temp = br.readLine();
			sb.append(temp);
			while((temp = br.readLine()) != null) {
				sb.append("\n" + temp);
			}
			br.close();
			inputStream.close();
		} catch(IOException e) {}
		return sb.toString();
	}
}
