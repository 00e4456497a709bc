/*
 * Stand-in for Google Mobile Ads' RewardItem (the ad service is not part of this project): the
 * reward that a watched video grants; nothing here reads its contents.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
