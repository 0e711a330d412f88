/*
 * Drives a PresageOptinVideo through show, load and show again, and records each callback's name
 * to check which events fire and in what order. The AdController here fills every load, so no
 * server is involved.
 */
package io.presage.interstitial.optinvideo

import com.ogury.ed.OguryAdClickCallback
import io.presage.common.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PresageOptinVideoTest {
    @Test
    fun loadsShowsOnceAndPassesClicksOn() {
        val events = mutableListOf<String>()
        val video = PresageOptinVideo(RuntimeEnvironment.getApplication(), AdConfig("unit-1"))
        video.setOnAdClickedCallback(object : OguryAdClickCallback {
            override fun onAdClicked() { events += "clicked" }
        })
        video.setOptinVideoCallback(object : PresageOptinVideoCallback {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdDisplayed() { events += "displayed" }
            override fun onAdClosed() { events += "closed" }
            override fun onAdError(code: Int) { events += "error" }
            override fun onAdRewarded() { events += "rewarded" }
        })

        // Showing before any load gives only the error event (NO_AD_LOADED), with nothing
        // displayed or closed.
        video.show()
        assertEquals(listOf("error"), events)
        video.load()
        assertTrue(video.isLoaded())
        video.show()
        // A loaded show fires displayed, then the listener's rewarded, then closed, and marks the
        // ad unloaded, so another show would error again.
        assertEquals(listOf("error", "loaded", "displayed", "rewarded", "closed"), events)
        assertFalse(video.isLoaded())
        // Clicks reach the click callback only through the wrapper in callbackHolder, so
        // setOnAdClickedCallback must have set that wrapper's adClickCallback.
        video.callbackHolder.optinVideoCallback!!.onAdClicked()
        assertEquals("clicked", events.last())
    }
}
