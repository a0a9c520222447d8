// Stand-in for the Facebook session state, a sign-in service not rebuilt here: the app only names the type.
package com.facebook;

/**
 * Empty here; the SDK's enum lists states such as OPENED and CLOSED.
 */
public enum SessionState {
}
