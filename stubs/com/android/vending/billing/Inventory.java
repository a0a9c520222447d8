// Stand-in for the in-app billing inventory, a service not rebuilt here: the store holds no purchase.
package com.android.vending.billing;

public class Inventory {

	public boolean hasPurchase(String sku) {
		// Always false here; the real inventory checks the purchases the store returned.
		return false;
	}
}
