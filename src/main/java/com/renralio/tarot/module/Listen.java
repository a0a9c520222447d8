/*
 * Abstract callback for purchase status; a subclass supplies buyStatus.
 */
package com.renralio.tarot.module;

public abstract class Listen {
	public abstract void buyStatus() ;
}
