/*
 * Checks, under Robolectric, how MobileFuseUnifiedNativeAdMapper copies a MobileFuse native ad's
 * assets onto the Mobile Ads mapper fields, and which asset views it registers for clicks. Each
 * test builds an ad from its nine constructor values and maps it with default NativeAdOptions. It
 * then asserts the mapped fields and the views the ad ends up holding as registered.
 */
package com.google.ads.mediation.mobilefuse.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.mobilefuse.sdk.MobileFuseNativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MobileFuseUnifiedNativeAdMapperTest {
  private val context: Context = RuntimeEnvironment.getApplication()

  @Test
  fun imageAdMapsEveryAssetAndTracksEveryClickableView() {
    val iconDrawable = ColorDrawable(Color.RED)
    val imageView = View(context)
    // The constructor order is title, description, CTA, sponsor, icon drawable, icon image, main
    // image, image view, video view; the main image has no URL but is 1200 by 628, which feeds the
    // aspect ratio.
    val ad = MobileFuseNativeAd(
      "Title", "Body", "Install", "Sponsor", iconDrawable,
      MobileFuseNativeAd.Image("https://cdn.test/icon.png", 64, 64),
      MobileFuseNativeAd.Image(null, 1200, 628), imageView, null
    )
    val mapper = MobileFuseUnifiedNativeAdMapper(ad, NativeAdOptions())

    assertEquals(listOf("Title", "Body", "Install", "Sponsor"),
      listOf(mapper.headline, mapper.body, mapper.callToAction, mapper.advertiser))
    assertSame(iconDrawable, mapper.icon!!.getDrawable())
    assertEquals(Uri.parse("https://cdn.test/icon.png"), mapper.icon!!.getUri())
    // The ratio is main image width over height, 1200f / 628 ≈ 1.911, and the zero tolerance
    // demands exactly that float result.
    assertEquals(1200f / 628, mapper.mediaContentAspectRatio, 0f)
    assertSame(imageView, mapper.mediaView)
    assertFalse(mapper.hasVideoContent)
    val views = listOf(View(context), imageView, View(context))
    // Asset ids 3002, 3010 and 3001 keep insertion order in the linked map, and all three views
    // must be registered in that order, including the image view under 3010.
    mapper.trackViews(View(context), linkedMapOf("3002" to views[0], "3010" to views[1], "3001" to views[2]), emptyMap())
    assertEquals(views, ad.registeredViews)
    // Untracking a single view is expected to clear every registration on the ad, not just that
    // view.
    mapper.untrackView(views[0])
    assertTrue(ad.registeredViews.isEmpty())
  }

  @Test
  fun videoAdWithoutTitleOrIconUrlMapsNeitherAndLeavesOutTheMediaView() {
    val videoView = View(context)
    val button = View(context)
    // This ad has no title, an icon image whose URL and size are all null, no main image or image
    // view, and only a video view.
    val ad = MobileFuseNativeAd(
      null, "Body", "Play", null, ColorDrawable(Color.RED),
      MobileFuseNativeAd.Image(null, null, null), null, null, videoView
    )
    val mapper = MobileFuseUnifiedNativeAdMapper(ad, NativeAdOptions())

    assertNull(mapper.headline)
    // An icon drawable alone is not enough: with no icon URL, no icon is mapped.
    assertNull(mapper.icon)
    assertTrue(mapper.hasVideoContent)
    assertSame(videoView, mapper.mediaView)
    // Unlike the image view in the first test, the video view under 3010 is left out, so only the
    // button gets registered.
    mapper.trackViews(View(context), linkedMapOf("3010" to videoView, "3003" to button), emptyMap())
    assertEquals(listOf(button), ad.registeredViews)
  }
}
