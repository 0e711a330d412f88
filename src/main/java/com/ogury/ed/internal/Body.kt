package com.ogury.ed.internal

import org.json.JSONObject

/** A part of the bidder token's body: its fields by key, null ones left out, parts nested. */
open class Part(private vararg val fields: Pair<String, Any?>) {
    fun a(): JSONObject = JSONObject().apply {
        // putOpt does nothing for a null value, so a null field is left out rather than written as
        // JSON null; for example, g9(null, null, null) gives an empty privacy object. A nested
        // Part is turned into its own object first.
        for ((key, value) in fields) putOpt(key, if (value is Part) value.a() else value)
    }
}

/** The whole body. */
class s9(a: Any?, b: Any?, app: o0, sdk: ua, device: h2, privacy: g9, targeting: mb, adSync: p_2, i: Any?) :
    Part("app" to app, "sdk" to sdk, "device" to device, "privacy" to privacy, "targeting" to targeting, "ad_sync" to adSync)

/** The app. */
class o0(id: String, platform: String, packageName: String, version: String, instanceToken: String) :
    Part("id" to id, "platform" to platform, "package_name" to packageName, "version" to version, "instance_token" to instanceToken)

/** The SDK. */
class ua(version: String) : Part("version" to version)

/** The device. */
class h2(a: Any?, b: Any?, manufacturer: String, model: String, screen: ra, settings: wa, g: Any?, h: Any?, system: lb) :
    Part("manufacturer" to manufacturer, "model" to model, "screen" to screen, "settings" to settings, "system" to system)

/** The device's screen. */
class ra(a: Any?, b: Any?, c: Any?, orientation: Int, layoutSize: Int, uiMode: Int) :
    Part("orientation" to orientation, "layout_size" to layoutSize, "ui_mode" to uiMode)

/** The device's settings. */
class wa(timezone: String, b: Any?, deviceId: String?, d: Any?) : Part("timezone" to timezone, "device_id" to deviceId)

/** The device's system. */
class lb(architecture: String, hpeExperience: Boolean) : Part("architecture" to architecture, "hpe_experience" to hpeExperience)

/** Privacy. */
class g9(consentToken: String?, isChildUnderCoppa: Any?, isUnderAgeOfGdprConsent: Any?) :
    Part("consent_token" to consentToken, "is_child_under_coppa" to isChildUnderCoppa, "is_under_age_of_gdpr_consent" to isUnderAgeOfGdprConsent)

/** Targeting: the publisher's data. */
class mb(data: JSONObject) : Part("data" to data)

/** Ad sync. */
class p_2(a: Any?, b: Any?, adRequest: m_2?, d: Any?, omid: f7) : Part("ad_request" to adRequest, "omid" to omid) {
    /** Builder of [p_2]. */
    class a_2 {
        /**
         * All four start null. When c is set, it must be an ad request, as its type is m_2.
         */
        var a: Any? = null
        var b: Any? = null
        var c: m_2? = null
        var d: Any? = null
    }
}

/** The ad request. */
class m_2(a: Any?, campaignId: String, creativeId: String, d: Any?, dsp: n2) :
    Part("campaign_id" to campaignId, "creative_id" to creativeId, "dsp" to dsp)

/** The DSP. */
class n2(creativeId: String, awsRegion: String) : Part("creative_id" to creativeId, "aws_region" to awsRegion)

/** OMID. */
class f7(isAvailable: Boolean, version: Int) : Part("is_available" to isAvailable, "version" to version)
