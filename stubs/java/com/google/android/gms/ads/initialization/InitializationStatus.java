// Stand-in for the Google Mobile Ads SDK's InitializationStatus: the (empty) status that
// MobileAds.initialize() hands to its listener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
