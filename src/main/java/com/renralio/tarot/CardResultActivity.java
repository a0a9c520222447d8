/*
 * Draws three distinct cards out of 22 at random and shows a reading for the spread whose title
 * and index come in the launching intent. Names come from StaticVar.cardName, answer text comes
 * from JSONInfo after its raw JSON is read, and images come from drawables named by card number.
 * Tapping a small card opens a flipper overlay at that position, where swipes page between the
 * three and goBack closes it again. Facebook sharing and the AdView follow the activity lifecycle.
 */
package com.renralio.tarot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.renralio.tarot.module.ActivityControl;
import com.renralio.tarot.module.FacebookShare;
import com.renralio.tarot.module.JSONInfo;
import com.renralio.tarot.module.ScreenSize;
import com.renralio.tarot.module.StaticVar;
import com.facebook.widget.LoginButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.util.Random;

public class CardResultActivity extends ActionBarActivity {

	//export answer result
	private static final String[] ANS = {"問題", "現況", "建議"};
	
	private ImageView[] imageView = new ImageView[3];
	
	/**
	 * card[i][0] holds the card name and card[i][1] the answer text for position i; shareLink
	 * reads card[0][1], so it relies on onCreate having filled this.
	 */
	private String[][] card = new String[3][];
	
	//choice result
	private ImageView[] Result_ImageView = new ImageView[3];
	private TextView[] Result_TextView = new TextView[3];
	private TextView[] Result_Title = new TextView[3];
	
	//facebook util
	private FacebookShare facebookShare;
	
	//ad
	private AdView adView;
	
	//gesture
	private float downX = 0;
	private ViewFlipper viewFlipper;
	
	private ImageView goBackImageView;
	private ImageView homeImageView;
	private FrameLayout frameLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		facebookShare = new FacebookShare(this);
		setContentView(R.layout.activity_card_result_view);
		LoginButton loginButton = (LoginButton)findViewById(R.id.LoginButton);
		// facebookShare is created before setContentView but gets the login button only after it,
		// because findViewById finds nothing until the layout is inflated.
		facebookShare.onCreate(savedInstanceState, loginButton);
		ActivityControl.addActivity(this);
		
		//read answer json list
		JSONInfo.readCard(getResources().openRawResource(R.raw.cards));
		
		Bundle bundle = getIntent().getExtras();
		String title = bundle.getString("title");
		int index = bundle.getInt("index");
		
		//set result
		int[] drawn = {0,0,0};
		Random rnd = new Random();
		// Rejection sampling: each slot gets a value from 0 to 21, and on a clash with an earlier
		// slot i is stepped back so the loop's i++ redraws the same slot. For example, drawn {5,
		// 5, ...} sets i to 0 on the clash, i++ makes it 1 again, and slot 1 is drawn anew.
		for(int i = 0; i < 3; i++) {
			drawn[i] = rnd.nextInt(22);
			for(int o = 0; o < i; o++) {
				if(drawn[o] == drawn[i]) {
					i--;
					break;
				}
			}
		}
		
		new ScreenSize(this);
		
		//set answer
		InputStream[] inputStream = {
				getResources().openRawResource(R.raw.answer_q), 
				getResources().openRawResource(R.raw.answer_n), 
				getResources().openRawResource(R.raw.answer_a)};
		
		imageView[0] = (ImageView)findViewById(R.id.AnswerCard1);
		imageView[1] = (ImageView)findViewById(R.id.AnswerCard2);
		imageView[2] = (ImageView)findViewById(R.id.AnswerCard3);
		
		
		
		JSONInfo.readAnswer(inputStream);
		
		//result view detail
		frameLayout = (FrameLayout)this.findViewById(R.id.frameLayout);
		viewFlipper = (ViewFlipper)findViewById(R.id.viewFlipper);
		
		//gesture detector
		int padding = ScreenSize.width/10;
		frameLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downX = event.getX();
					break;
					
				case MotionEvent.ACTION_UP:
	                // A swipe counts only beyond 120 pixels of horizontal travel: down at 500 and
	                // up at 300 gives -200, a left swipe that shows the next page unless page 2,
	                // the last, is already shown; smaller moves do nothing.
	                if((event.getX() - downX) < -120) {
	                    if(viewFlipper.getDisplayedChild() != 2) {
	                        viewFlipper.setOutAnimation(CardResultActivity.this, R.anim.left_out);
	                        viewFlipper.setInAnimation(CardResultActivity.this, R.anim.left_in);
	                        viewFlipper.showNext();
	                    }
	                } else if((event.getX() - downX) > 120) {
	                    if(viewFlipper.getDisplayedChild() != 0) {
	                        viewFlipper.setOutAnimation(CardResultActivity.this, R.anim.right_out);
	                        viewFlipper.setInAnimation(CardResultActivity.this, R.anim.right_in);
	                        viewFlipper.showPrevious();
	                    }
	                }
	                break;
	                
				default:
					break;
				}
				// Returning true for every event, ACTION_DOWN included, keeps this listener
				// receiving the rest of the gesture, so ACTION_UP arrives here.
				return true;
			}
		});
		
		//set image view detail
		Result_ImageView[0] = (ImageView)this.findViewById(R.id.ResultImageView1);
		Result_ImageView[1] = (ImageView)this.findViewById(R.id.ResultImageView2);
		Result_ImageView[2] = (ImageView)this.findViewById(R.id.ResultImageView3);
		
		//set text view detail
		Result_TextView[0] = (TextView)this.findViewById(R.id.ResultTextView1);
		Result_TextView[1] = (TextView)this.findViewById(R.id.ResultTextView2);
		Result_TextView[2] = (TextView)this.findViewById(R.id.ResultTextView3);
		
		//set title detail
		Result_Title[0] = (TextView)this.findViewById(R.id.ResultTitle1);
		Result_Title[1] = (TextView)this.findViewById(R.id.ResultTitle2);
		Result_Title[2] = (TextView)this.findViewById(R.id.ResultTitle3);
		
		for(int i = 0; i < 3; i++) {
			card[i] = new String[2];
			card[i][0] = StaticVar.cardName.get(drawn[i]);
			card[i][1] = JSONInfo.getAnswerWord(index, i, drawn[i]);
			
			//set answer
			int n = this.getResources().getIdentifier("p"+String.valueOf(drawn[i]), "drawable", StaticVar.PACKAGE_NAME);
			imageView[i].setImageDrawable(this.getResources().getDrawable(n));
			
			//set padding
			Result_ImageView[i].setPadding(padding, 1, padding, 1);
			Result_TextView[i].setPadding(padding, 1, padding, 1);
			Result_Title[i].setPadding(padding, 1, padding, 1);
			
			Result_ImageView[i].setImageDrawable(imageView[i].getDrawable());
			Result_TextView[i].setText(card[i][1]);
			Result_Title[i].setText(ANS[i] + "[" + card[i][0] + "]");
		}
		
		//set go back
		goBackImageView = (ImageView)this.findViewById(R.id.GoBackView);
		homeImageView = (ImageView)this.findViewById(R.id.HomeView);
		// goBack starts invisible; showCards makes it visible in place of the home button, and
		// goBack reverses that.
		goBackImageView.setVisibility(View.INVISIBLE);
		
		//set title
		TextView titleView = (TextView)findViewById(R.id.TitleTextView);
		titleView.setText(title);
		
		//ad view
        adView = (AdView)findViewById(R.id.AdView);
        if (!StaticVar.bought) {
        	AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
	}
	
	public void again(View v) {
		ActivityControl.finish();
		this.overridePendingTransition(R.anim.do_nothing, R.anim.zoo_out);
	}
	
	public void showCards(View v) {
		this.showCards();
	}
	
	/**
	 * Opens the flipper overlay and swaps the home button for goBack; first, second and third each
	 * pick the page before calling this.
	 */
	public void showCards() {
		frameLayout.setVisibility(View.VISIBLE);
		homeImageView.setVisibility(View.INVISIBLE);
		goBackImageView.setVisibility(View.VISIBLE);
	}
	
	public void first(View v) {
		viewFlipper.setDisplayedChild(0);
		this.showCards();
	}
	
	public void second(View v) {
		viewFlipper.setDisplayedChild(1);
		this.showCards();
	}
	
	public void third(View v) {
		viewFlipper.setDisplayedChild(2);
		this.showCards();
	}
	
	public void home(View v) {
		ActivityControl.goHome();
		this.overridePendingTransition(R.anim.do_nothing, R.anim.zoo_out);
	}
	
	public void goBack(View v) {
		frameLayout.setVisibility(View.INVISIBLE);
		homeImageView.setVisibility(View.VISIBLE);
		goBackImageView.setVisibility(View.INVISIBLE);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		facebookShare.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
    protected void onResume() {
       super.onResume();
       // Each lifecycle step is forwarded to both facebookShare and adView after the superclass
       // call.
       facebookShare.onResume();
       adView.resume();
    }
    
    @Override
    public void onPause() {
       super.onPause();
       facebookShare.onPause();
       adView.pause();
    }

    @Override
    public void onDestroy() {
       super.onDestroy();
       facebookShare.onDestroy();
       adView.destroy();
    }
    
    public void shareLink(View v) {
    	// The shared text is the first position's label, a colon, the first 19 characters of its
    	// answer text and an ellipsis.
    	String body = ANS[0] + ":" + card[0][1].substring(0, 19) + "...";
    	facebookShare.shareLink(body);
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back ends the screen through ActivityControl on its first press; returning true for back
    	// stops the system from also handling it, while other keys fall through to the superclass.
    	if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		ActivityControl.finish();
    		this.overridePendingTransition(R.anim.do_nothing, R.anim.zoo_out);
        }
    	return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
