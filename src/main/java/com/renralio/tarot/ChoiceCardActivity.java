/*
 * Shows the card-picking screen for the spread passed in the intent and counts taps on cards. Each
 * tap hides the tapped card. On the third tap, the spread's title and index are forwarded to
 * CardResultActivity and this screen is ended through ActivityControl.
 */
package com.renralio.tarot;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.renralio.tarot.module.ActivityControl;
import com.renralio.tarot.module.ScreenSize;
import com.renralio.tarot.module.StaticVar;
import com.renralio.tarot.view.CardImage;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ChoiceCardActivity extends ActionBarActivity {
	
	private String title;
	private int index;
	/**
	 * Number of cards tapped so far, from 0 to 3; onClick stops counting at 3.
	 */
	private int chosen;
	
	//ad
    private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_choice_card_view);
		ActivityControl.addActivity(this);
		
		//set output value
        chosen = 0;
        
        //add padding to view
        TableRow tableRow = (TableRow)findViewById(R.id.tableRow3);
        // Shifts the row left by half a card width scaled by density through a negative left
        // padding, e.g. an image_width of 200 and a density of 2.0 give 200 / 2.0 / -2.0 = -50.
        int left = (int) (CardImage.image_width/ScreenSize.density/-2.0F);
        tableRow.setPadding(left, 0, 0, 0);
        
        //get send data
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        index = bundle.getInt("index");
        
        //set title
        TextView titleView = (TextView)this.findViewById(R.id.TitleTextView);
        titleView.setText(title);
        
        //ad view
        adView = (AdView)findViewById(R.id.AdView);
        if (!StaticVar.bought) {
        	AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back acts once per press and is consumed, so the system's default back handling never
    	// runs for it.
    	if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		ActivityControl.finish();
    		this.overridePendingTransition(R.anim.do_nothing, R.anim.zoo_out);
        }
    	return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
	
	@Override
    public void onResume() {
       super.onResume();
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
    
    public void choiceCard(View v) {
    	// Shows an alert asking for three cards with one dismiss button; it changes no state.
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage("請抽選三張卡").setNegativeButton("確定", null).show();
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
	 * Each tapped card is hidden so it cannot be picked twice. Once chosen reaches 3, further taps
	 * do nothing.
	 */
	public void onClick(View v) {
		if(chosen < 3) {
			v.setVisibility(View.INVISIBLE);
			chosen++;
			if(chosen == 3) {
				// Only title and index travel to the result screen; which views were tapped is not
				// sent, and the result screen draws its cards at random.
				Intent intent = new Intent(this, CardResultActivity.class);
				Bundle bundle = new Bundle();
		        bundle.putString("title", title);
		        bundle.putInt("index", index);
		        intent.putExtras(bundle);
				startActivity(intent);
				this.overridePendingTransition(R.anim.zoo_in, R.anim.zoo_out);
				ActivityControl.finish();
			}
		}	
	}
}
