/*
 * Stand-in for the Nexage mediation adapter (the ad service is not part of this project): only its
 * class names the network extras of a request.
 */
package com.google.ads.mediation.nexage;

public class NexageAdapter {
}
