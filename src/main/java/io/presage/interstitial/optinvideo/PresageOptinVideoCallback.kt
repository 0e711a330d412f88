package io.presage.interstitial.optinvideo

interface PresageOptinVideoCallback {
    fun onAdLoaded()
    fun onAdDisplayed()
    fun onAdClosed()
    fun onAdError(code: Int)
    /**
     * The reward arrives through OptinVideoEventListener, not through OptinVideoCallbackWrapper.
     */
    fun onAdRewarded()
}

/** Passes the opt-in video's own event on to the callback, when there is one. */
class OptinVideoEventListener(private val callback: PresageOptinVideoCallback?) {
    fun onAdRewarded() {
        callback?.onAdRewarded()
    }
}
