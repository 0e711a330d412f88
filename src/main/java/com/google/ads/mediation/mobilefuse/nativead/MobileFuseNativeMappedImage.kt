/*
 * Holds a drawable, URI and scale given at construction and hands each back unchanged through the
 * Mobile Ads NativeAd.Image getters.
 */
package com.google.ads.mediation.mobilefuse.nativead

import android.graphics.drawable.Drawable
import android.net.Uri

import com.google.android.gms.ads.nativead.NativeAd

internal class MobileFuseNativeMappedImage(
  private val drawable: Drawable,
  private val uri: Uri,
  private val scale: Double
) : NativeAd.Image() {
  override fun getDrawable() = drawable

  override fun getUri() = uri

  override fun getScale() = scale
}
