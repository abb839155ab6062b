/*
 * Stand-in for Google Mobile Ads' initialization status (the SDK is not rebuilt).
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
