// Stand-in for an in-app billing purchase, a service not rebuilt here: it names the product bought.
package com.android.vending.billing;

public class Purchase {

	private final String sku;

	/**
	 * Takes only the product id; the real class parses the store's purchase JSON.
	 */
	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
