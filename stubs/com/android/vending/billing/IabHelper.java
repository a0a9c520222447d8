// Stand-in for the in-app billing helper, a service not rebuilt here: setup succeeds, the inventory
// owns nothing and a purchase ends unpaid, unless a test calls setPaying(true).
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class IabHelper {

	private static boolean paying = false;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context context, String base64PublicKey) {}

	/** Only tests call this: the store then takes payment for the next purchases. */
	public static void setPaying(boolean pay) {
		paying = pay;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(0, "Setup successful"));
	}

	public void queryInventoryAsync(boolean details, List<String> skus, QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory refreshed"), new Inventory());
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String payload) {
		if (paying) {
			// In this stub the listener runs at once inside launchPurchaseFlow; the real helper
			// calls it later from handleActivityResult, when the store's purchase screen returns.
			listener.onIabPurchaseFinished(new IabResult(0, "Purchase successful"), new Purchase(sku));
		} else {
			listener.onIabPurchaseFinished(new IabResult(3, "Billing unavailable: no store here"), null);
		}
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
