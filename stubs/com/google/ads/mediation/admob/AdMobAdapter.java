/*
 * Stand-in for the AdMob mediation adapter (the ad service is not part of this project): only its
 * class names the network extras of a request.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
