// Stand-in for the ad engine, which fetches ads from the ad server and shows them. No server here: every load fills.
package com.ogury.ed.internal

import android.content.Context
import io.presage.common.AdConfig
import io.presage.interstitial.optinvideo.OptinVideoEventListener

class AdController(context: Context, adConfig: AdConfig, adType: AdType) {
    var adStatus: Status? = null
    var optinVideoEventListener: OptinVideoEventListener? = null
    private var callback: OptinVideoCallbackWrapper? = null

    fun setOptinVideoCallback(wrapper: OptinVideoCallbackWrapper?) {
        callback = wrapper
    }

    fun load() {
        adStatus = Status(true)
        callback?.onAdLoaded()
    }

    fun show() {
        if (adStatus?.isLoaded != true) {
            callback?.onAdError(NO_AD_LOADED)
            return
        }
        callback?.onAdDisplayed()
        optinVideoEventListener?.onAdRewarded()
        callback?.onAdClosed()
        adStatus = Status(false)
    }

    class Status(val isLoaded: Boolean)

    companion object {
        const val NO_AD_LOADED = 1
    }
}
