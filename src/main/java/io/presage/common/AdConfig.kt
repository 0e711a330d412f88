/*
 * Ad configuration made from an ad unit id; the opt-in video is constructed with one.
 */
package io.presage.common

class AdConfig(adUnitId: String)
