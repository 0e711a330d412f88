/*
 * Copies a MobileFuse native ad's text, icon and main media into the Google Mobile Ads mapper
 * fields once, during construction. Later calls to trackViews and untrackView pass view
 * registration back to the MobileFuse ad. Both override flags are set, so click and impression
 * reporting stay with the MobileFuse ad and the Google SDK does not record them.
 */
package com.google.ads.mediation.mobilefuse.nativead

import android.net.Uri
import android.view.View

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.mobilefuse.sdk.MobileFuseNativeAd

/**
 * Maps a MobileFuse native ad to a Google Mobile Ads unified native ad.
 */
internal class MobileFuseUnifiedNativeAdMapper(
  private val nativeAd: MobileFuseNativeAd,
  admobNativeAdOptions: NativeAdOptions
) : UnifiedNativeAdMapper() {
  // For videos the media view is not registered as a clickable view
  private val isMediaViewVideo: Boolean = nativeAd.hasMainVideo()

  init {
    with(nativeAd) {
      body = getDescriptionText()
      if (hasTitle()) headline = getTitle()
      if (hasCtaButtonText()) callToAction = getCtaButtonText()
      if (hasIcon()) {
        val drawable = iconDrawable
        val url = iconImage?.url
        // The icon is set only when both the drawable and the URL exist; if either is missing,
        // icon stays unset even though hasIcon() was true.
        if (drawable != null && url != null) {
          icon = MobileFuseNativeMappedImage(drawable, Uri.parse(url), 1.0)
        }
      }
      if (hasSponsoredText()) advertiser = getSponsoredText()
    }

    val view: View?
    if (isMediaViewVideo) {
      hasVideoContent = true
      view = nativeAd.mainVideoView
    } else {
      nativeAd.mainImage?.apply {
        val width = width
        val height = height
        if (width != null && height != null) {
          // For example, a 1200 by 628 image gives 1200f / 628, which is about 1.91; converting to
          // Float first keeps the fraction.
          mediaContentAspectRatio = width.toFloat() / height
        }
      }
      view = nativeAd.mainImageView
    }

    if (view != null) {
      setMediaView(view)
    }

    // MobileFuse handles clicks and impressions itself.
    overrideClickHandling = true
    overrideImpressionRecording = true
  }

  override fun trackViews(
    containerView: View,
    clickableAssetViews: Map<String, View>,
    nonClickableAssetViews: Map<String, View>
  ) {
    // filterTo into a LinkedHashMap keeps the asset views in their original order; for image ads
    // every entry passes the filter.
    val clickableViewList = clickableAssetViews.filterTo(LinkedHashMap()) {
      // Skip the media view ("3010") for video
      !isMediaViewVideo || it.key != "3010"
    }.values.toList()

    nativeAd.registerViewForInteraction(containerView, clickableViewList)
  }

  /**
   * The view argument is ignored; every view registered with the MobileFuse ad is unregistered.
   */
  override fun untrackView(view: View) {
    nativeAd.unregisterViews()
  }
}
