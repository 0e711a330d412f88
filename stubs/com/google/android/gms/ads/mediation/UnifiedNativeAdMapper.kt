// Stand-in for the Google Mobile Ads SDK's mapper, which the host reads a mediation adapter's native ad from.
package com.google.android.gms.ads.mediation

import android.view.View

import com.google.android.gms.ads.nativead.NativeAd

open class UnifiedNativeAdMapper {
  var headline: String? = null
  var body: String? = null
  var callToAction: String? = null
  var icon: NativeAd.Image? = null
  var advertiser: String? = null
  var hasVideoContent = false
  var mediaContentAspectRatio = 0f
  var overrideClickHandling = false
  var overrideImpressionRecording = false
  var mediaView: View? = null
    private set

  fun setMediaView(view: View) {
    mediaView = view
  }

  open fun trackViews(
    containerView: View,
    clickableAssetViews: Map<String, View>,
    nonClickableAssetViews: Map<String, View>
  ) {}

  open fun untrackView(view: View) {}
}
