/*
 * Home screen that also handles the one in-app product. onCreate starts IabHelper setup
 * asynchronously; on success, checkout queries the inventory for the product, and the answer sets
 * the shared StaticVar.bought flag that other screens read before loading ads. Banner ads here are
 * requested only from these billing callbacks, never directly in onCreate. buy launches the
 * purchase flow, whose result returns through onActivityResult to IabHelper and then to the
 * purchase listener.
 */
package com.renralio.tarot;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Toast;

import com.android.vending.billing.IabHelper;
import com.android.vending.billing.IabResult;
import com.android.vending.billing.Inventory;
import com.android.vending.billing.Purchase;
import com.renralio.tarot.module.Code;
import com.renralio.tarot.module.Listen;
import com.renralio.tarot.module.ScreenSize;
import com.renralio.tarot.module.StaticVar;
import com.renralio.tarot.view.TypeItemImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends ActionBarActivity {
	
	// public key used to verify purchase signatures
	private static String base64EncodedPublicKey;
	
	private AdView adView;
	private TypeItemImageView button;
	
	//set iabhelper
	private IabHelper iabHelper;
	private IabHelper.OnIabPurchaseFinishedListener onIabPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase info) {
			// Purchase failures show a toast with the result text, except for the two response
			// codes listed, which are ignored silently.
			if (result.isFailure()) {
				switch (result.getResponse()) {
					case -1005: 
					case -1003: {
						break;
					}
					default: {
						Toast.makeText(MainActivity.this, result.toString(), Toast.LENGTH_LONG).show();
					}
				}
			} else {	
				// Only this SKU unlocks; a successful purchase of any other SKU changes nothing.
				if (info.getSku().equals("pro.product")) {
					StaticVar.bought = true;
					removeAdView();
					AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
					builder.setMessage("您已經購買成功!!");
					builder.setTitle("謝謝");
					builder.setNegativeButton("確認", null);
					builder.create().show();
				}
			}
		}
	};
	
	private IabHelper.QueryInventoryFinishedListener queryInventoryFinishedListener =  new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			if (result.isFailure()) {
				// If the inventory cannot be read, an ad is loaded and bought is left unchanged.
				addAd();
			} else {	
				// bought is overwritten either way here, so a purchase not found in the inventory
				// clears the flag.
				StaticVar.bought = inventory.hasPurchase("pro.product");
				listen.buyStatus();
			}
		}
	};
	
	/**
	 * Applies the current bought flag to this screen: when it is true, the buy button and ad view
	 * are hidden; otherwise an ad is requested.
	 */
	private Listen listen = new Listen() {
		@Override
		public void buyStatus() {
			if (StaticVar.bought) {
				removeAdView();
			} else {
				addAd();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new ScreenSize(this);
		setContentView(R.layout.activity_main);
		
		//ad view
		adView = (AdView)findViewById(R.id.AdView);
		
		//get public key
		base64EncodedPublicKey = Code.getCode();
		
		//buy button
		button = (TypeItemImageView)findViewById(R.id.BuyButton);
	
        // Create the helper, passing it our context and the public key to verify signatures with
        iabHelper = new IabHelper(this, base64EncodedPublicKey);
        
        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
		     @Override
		     public void onIabSetupFinished(IabResult result) {
		          if (result.isSuccess()) {
		        	  checkout();
		          } else {
		        	  addAd();
		        	  // Without billing, the buy button is hidden with INVISIBLE, which keeps its
		        	  // layout space, while removeAdView uses GONE, which frees that space.
		        	  button.setVisibility(View.INVISIBLE);
		          }
		     }
		});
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
	
	public void openAboutMe(View v) {
		Intent intent = new Intent(this, AboutMeActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.zoo_in, R.anim.zoo_out);
	}
	
	public void openTypeView(View v) {
		Intent intent = new Intent(this, TypeViewActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.zoo_in, R.anim.zoo_out);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// IabHelper gets the result first; only results it does not claim reach the superclass.
		if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {        
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public void buy(View v) {
		// 10001 is the request code that IabHelper checks in handleActivityResult; the developer
		// payload is empty.
		iabHelper.launchPurchaseFlow(this, "pro.product", 10001, onIabPurchaseFinishedListener, "");
	}
	
	private void addAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
	}
	
	private void checkout() {
    	ArrayList<String> queryList = new ArrayList<String>();
    	queryList.add("pro.product");
    	
    	iabHelper.queryInventoryAsync(true, queryList, queryInventoryFinishedListener);
    }
	
	private void removeAdView() {
		button.setVisibility(View.GONE);
		adView.setVisibility(View.GONE);
	}
}
