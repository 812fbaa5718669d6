/*
 * Stand-in for the banner sizes of Google's ad SDK, which is not rebuilt here.
 */
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
