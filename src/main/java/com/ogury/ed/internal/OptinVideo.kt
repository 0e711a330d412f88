/*
 * Routes an opt-in video ad's events. The wrapper forwards load, display, close and error events
 * straight to its PresageOptinVideoCallback. Clicks go only to a separately set click callback,
 * and are dropped while that is null. OptinVideoCallbackHolder just keeps one of each.
 */
package com.ogury.ed.internal

import com.ogury.ed.OguryAdClickCallback
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback

enum class AdType { OPTIN_VIDEO }

class OptinVideoCallbackHolder {
    var callbackClickCallback: OguryAdClickCallback? = null
    var optinVideoCallback: OptinVideoCallbackWrapper? = null
}

/** Passes the ad's events on to the opt-in video callback, and clicks to [adClickCallback]. */
class OptinVideoCallbackWrapper(private val callback: PresageOptinVideoCallback) {
    var adClickCallback: OguryAdClickCallback? = null

    fun onAdLoaded() = callback.onAdLoaded()
    fun onAdDisplayed() = callback.onAdDisplayed()
    fun onAdClosed() = callback.onAdClosed()
    fun onAdError(code: Int) = callback.onAdError(code)
    fun onAdClicked() {
        adClickCallback?.onAdClicked()
    }
}
