// Stand-in for a Facebook user, a sign-in service not rebuilt here.
package com.facebook.model;

/**
 * Declares none of the SDK's getters, such as getName.
 */
public interface GraphUser {
}
