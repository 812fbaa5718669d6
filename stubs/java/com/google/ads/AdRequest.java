/*
 * Stand-in for an ad request of Google's ad SDK, which is not rebuilt here. It carries nothing.
 */
package com.google.ads;

public class AdRequest {
}
