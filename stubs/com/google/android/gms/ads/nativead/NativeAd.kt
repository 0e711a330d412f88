// Stand-in for the Google Mobile Ads SDK's NativeAd, of which only the Image type is used.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import android.net.Uri

abstract class NativeAd {
  abstract class Image {
    abstract fun getDrawable(): Drawable

    abstract fun getUri(): Uri

    abstract fun getScale(): Double
  }
}
