/*
 * Shows the about screen: sets the title, loads a banner ad unless the shared StaticVar.bought
 * flag is set, and offers buttons that open the privacy screen, open a fixed web page through an
 * ACTION_VIEW intent, or leave through ActivityControl with a zoom-out transition. The AdView
 * comes from the layout in onCreate and is then paused, resumed and destroyed along with the
 * activity.
 */
package com.renralio.tarot;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.renralio.tarot.module.ActivityControl;
import com.renralio.tarot.module.StaticVar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AboutMeActivity extends ActionBarActivity {

	private static String URL = "https://m.facebook.com/example.page?ref=ts&fref=ts";
	
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ActivityControl.addActivity(this);
		setContentView(R.layout.activity_about_me);
		
		//set title
		TextView titleView = (TextView)findViewById(R.id.TitleTextView);
		titleView.setText("關於");
		
        //ad view
        adView = (AdView)findViewById(R.id.AdView);
        // The flag is read only here, so a purchase made while this screen is open does not cancel
        // an ad already requested.
        if (!StaticVar.bought) {
        	AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }
	
	public void home(View v) {
		ActivityControl.goHome();
		// Calling overridePendingTransition right after the home or finish call replaces the
		// default exit animation with the zoom-out pair.
		this.overridePendingTransition(R.anim.do_nothing, R.anim.zoo_out);
	}
	
	public void goBack(View v) {
		ActivityControl.finish();
		this.overridePendingTransition(R.anim.do_nothing, R.anim.zoo_out);
	}
	
	public void openPrivacy(View v) {
		Intent intent = new Intent(this, PrivacyViewActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.zoo_in, R.anim.zoo_out);
	}
	
	public void openWebFB(View v) {
		// Unlike the other navigation methods, this one sets no transition override, so the
		// system's default animation is used.
		Uri uri = Uri.parse(URL);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Only the first back event acts, because held keys repeat with a count above 0.
    	// Back is consumed, so the system's default back handling never runs; other keys go on to it.
    	if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		ActivityControl.finish();
    		this.overridePendingTransition(R.anim.do_nothing, R.anim.zoo_out);
        }
    	return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
	
	@Override
    protected void onResume() {
       super.onResume();
       // adView is assigned in onCreate, which always runs before onResume, so it is set by the
       // time these lifecycle calls forward to it.
       adView.resume();
    }
    
    @Override
    public void onPause() {
       super.onPause();
       adView.pause();
    }

    @Override
    public void onDestroy() {
       super.onDestroy();
       adView.destroy();
    }
}
