// Stand-in for the MobileFuse SDK's native ad: its assets as its server sent them.
package com.mobilefuse.sdk

import android.graphics.drawable.Drawable
import android.view.View

class MobileFuseNativeAd(
  private val title: String?,
  private val descriptionText: String?,
  private val ctaButtonText: String?,
  private val sponsoredText: String?,
  val iconDrawable: Drawable?,
  val iconImage: Image?,
  val mainImage: Image?,
  val mainImageView: View?,
  val mainVideoView: View?
) {
  class Image(val url: String?, val width: Int?, val height: Int?)

  var registeredViews: List<View> = emptyList()
    private set

  fun hasTitle() = !title.isNullOrEmpty()

  fun getTitle() = title

  fun getDescriptionText() = descriptionText

  fun hasCtaButtonText() = !ctaButtonText.isNullOrEmpty()

  fun getCtaButtonText() = ctaButtonText

  fun hasSponsoredText() = !sponsoredText.isNullOrEmpty()

  fun getSponsoredText() = sponsoredText

  fun hasIcon() = iconDrawable != null || iconImage != null

  fun hasMainVideo() = mainVideoView != null

  fun registerViewForInteraction(container: View, clickableViews: List<View>) {
    registeredViews = clickableViews
  }

  fun unregisterViews() {
    registeredViews = emptyList()
  }
}
