/*
 * Listener that OptinVideoCallbackWrapper notifies of ad clicks through onAdClicked.
 */
package com.ogury.ed

interface OguryAdClickCallback {
    fun onAdClicked()
}
