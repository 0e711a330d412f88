/*
 * Declares an empty singleton object, with no state or behaviour.
 */
package io.presage.interstitial.ui

object InterstitialUiManager
