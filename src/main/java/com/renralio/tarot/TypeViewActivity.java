/*
 * Shows nine image items, swaps each item's picture while it is pressed, and opens
 * ChoiceCardActivity for the item that is clicked, passing that item's title and position. The
 * item's position in itemIds is the shared key: it picks the press_/normal_ drawables, the entry
 * in the type string array, and the "index" extra. canOpen lets only one ChoiceCardActivity start
 * until this screen resumes again. The ad banner is loaded only when StaticVar.bought is false,
 * and the activity's resume, pause and destroy calls are passed on to it.
 */
package com.renralio.tarot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renralio.tarot.module.ActivityControl;
import com.renralio.tarot.module.StaticVar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TypeViewActivity extends ActionBarActivity{

	private AdView adView;
	private String[] type ;
	/**
	 * Maps positions 0 to 8 to view ids; both the touch handler and onClick search it to turn a
	 * view id back into a position.
	 */
	private int []itemIds = new int[9] ;
	/**
	 * Cleared by the first click and set again only in onResume, so quick repeated taps start one
	 * ChoiceCardActivity, not several.
	 */
	private boolean canOpen = true ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_type_view);
		ActivityControl.addActivity(this);

		// Indexed by the same position as itemIds; onClick reads type[type_index], so the array
		// needs at least nine entries.
		type = this.getResources().getStringArray(R.array.type);

		itemIds[0] = R.id.TypeItem1 ;
		itemIds[1] = R.id.TypeItem2  ;
		itemIds[2] = R.id.TypeItem3  ;
		itemIds[3] = R.id.TypeItem4  ;
		itemIds[4] = R.id.TypeItem5  ;
		itemIds[5] = R.id.TypeItem6  ;
		itemIds[6] = R.id.TypeItem7 ;
		itemIds[7] = R.id.TypeItem8  ;
		itemIds[8] = R.id.TypeItem9  ;

		for(int i=0;i<9;++i)
		{
			ImageView view = (ImageView) findViewById(itemIds[i]);
			view.setOnTouchListener(new View.OnTouchListener(){

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int id = v.getId();

					// Finds the position of the touched view; this i is separate from the outer
					// loop's i.
					for(int i=0;i<9;++i)
					{
						if( id== itemIds[i])
						{
							ImageView image = (ImageView) findViewById(itemIds[i]);
							switch (event.getAction())
							{
							case MotionEvent.ACTION_DOWN:
								// Drawable names use the position plus one, so the item at index 2
								// shows press_3 when pressed and normal_3 when released.
								int n = getResources().getIdentifier("press_"+ String.valueOf(i+1) , "drawable", StaticVar.PACKAGE_NAME);
								image.setImageDrawable(getResources().getDrawable(n));
								break;
							case MotionEvent.ACTION_UP:
								int nor = getResources().getIdentifier("normal_"+ String.valueOf(i+1) , "drawable", StaticVar.PACKAGE_NAME);
								image.setImageDrawable(getResources().getDrawable(nor));
								break;
							default:
								break ;
							}
							break ;
						}
					}
					// Returning false leaves the touch unconsumed, so the view still does its own
					// click handling, which reaches onClick.
					return false;
				}

			}) ;
		}

		((TextView) findViewById(R.id.TitleTextView)).setText("占卜類型") ;
		adView = (AdView) findViewById(R.id.AdView);
		
		// Only the ad request is skipped; adView is still resumed, paused and destroyed in every
		// case.
		if(!StaticVar.bought)
		{
			AdRequest adRequest = new AdRequest.Builder().build() ;
			adView.loadAd(adRequest) ;
		}
	}


	public void home(View v){
		ActivityControl.goHome();
		this.overridePendingTransition(R.anim.do_nothing, R.anim.zoo_out);
	}

	public void goBack(View v){
		ActivityControl.finish() ;
		this.overridePendingTransition(R.anim.do_nothing, R.anim.zoo_out);
	}

	@Override
	public void onResume() { // Called when user returns to the activity
		super.onResume();
		// Allows a new click after coming back from the screen that was opened.
		canOpen = true ;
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The repeat count check means a held Back key finishes the screen only once.
		if(keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 ){

			ActivityControl.finish() ;
			this.overridePendingTransition(R.anim.do_nothing, R.anim.zoo_out);
		}

		// Back is consumed; other keys go on to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event) ;
	}

	public void onClick(View v) {
		if(canOpen){
			canOpen = false ;
			// Stays 0 if no id matches, so a view that is not in itemIds opens the first type.
			int type_index = 0 ;
			for(int j=0;j<9;++j)
				if(itemIds[j]== v.getId())
				{
					type_index = j ;
					break ;
				}

			Intent intent = new Intent(this,ChoiceCardActivity.class) ;
			Bundle bundle = new Bundle() ;
			// ChoiceCardActivity receives the "title" and "index" keys; for the third item these
			// are type[2] and 2.
			bundle.putString("title",this.type[type_index] ) ;
			bundle.putInt("index", type_index) ;
			intent.putExtras(bundle) ;
			startActivity(intent) ;
			this.overridePendingTransition(R.anim.zoo_in, R.anim.zoo_out);

		}
	}

}
