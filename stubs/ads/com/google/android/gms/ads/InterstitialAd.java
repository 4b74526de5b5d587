// Stand-in for the ad SDK's InterstitialAd, which no registry serves here; pdf_open1 only declares a field
// of this type and calls none of its members.
package com.google.android.gms.ads;

public class InterstitialAd {
}
