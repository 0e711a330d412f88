/*
 * Wraps an AdController set up for opt-in video ads: loading, the loaded check and showing all go
 * to that controller. Click and video callbacks meet in a shared holder, so the click callback
 * reaches the video callback wrapper whichever setter is called first.
 */
package io.presage.interstitial.optinvideo

import android.content.Context
import com.ogury.ed.OguryAdClickCallback
import com.ogury.ed.internal.AdController
import com.ogury.ed.internal.AdType
import com.ogury.ed.internal.OptinVideoCallbackHolder
import com.ogury.ed.internal.OptinVideoCallbackWrapper
import io.presage.common.AdConfig
import io.presage.interstitial.ui.InterstitialUiManager

@Deprecated(message = "PresageOptinVideo is deprecated.")
class PresageOptinVideo(@JvmField val controller: AdController) {
    /**
     * Keeps the last click callback and the current wrapper so each setter can update the other.
     */
    @JvmField
    val callbackHolder = OptinVideoCallbackHolder()

    /**
     * Builds its own controller with the OPTIN_VIDEO ad type.
     */
    constructor(
        context: Context,
        adConfig: AdConfig
    ) : this(AdController(context, adConfig, AdType.OPTIN_VIDEO))


    fun isLoaded(): Boolean {
        // A null adStatus counts as not loaded.
        return controller.adStatus?.isLoaded ?: false
    }

    fun load() {
        controller.load()
    }

    fun setOnAdClickedCallback(clickCallback: OguryAdClickCallback?) {
        // Stored so a video callback set later picks it up.
        callbackHolder.callbackClickCallback = clickCallback
        callbackHolder.optinVideoCallback?.adClickCallback = clickCallback
    }

    fun setOptinVideoCallback(optinVideoCallback: PresageOptinVideoCallback?) {
        val wrapper: OptinVideoCallbackWrapper?
        if (optinVideoCallback == null) {
            wrapper = null
        } else {
            wrapper = OptinVideoCallbackWrapper(optinVideoCallback)
            // Copies a click callback set earlier into the new wrapper.
            wrapper.adClickCallback = callbackHolder.callbackClickCallback
            callbackHolder.optinVideoCallback = wrapper
        }
        controller.setOptinVideoCallback(wrapper)
        // The event listener is replaced on every call, including when the callback is null.
        controller.optinVideoEventListener = OptinVideoEventListener(optinVideoCallback)
    }

    fun setUserId(userId: String) {
        // The user id is accepted but not used by this ad format.
    }

    fun show() {
        // Reading the instance makes sure the UI manager is initialized before showing.
        val uiManager = InterstitialUiManager
        controller.show()
    }
}
