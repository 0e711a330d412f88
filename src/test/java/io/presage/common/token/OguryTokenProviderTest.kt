/*
 * Checks the bidder token from OguryTokenProvider, which decode treats as Base64 of a JSON body
 * shaped by the Part classes. The first test seeds the asset key and consent token in shared
 * preferences and reads back the app, SDK, privacy and ad sync parts. The second builds the i1
 * inputs by hand and calls the overload that takes a profig, with and without tokens switched on.
 */
package io.presage.common.token

import android.content.Context
import android.util.Base64
import com.ogury.ed.internal.d2
import com.ogury.ed.internal.i1
import com.ogury.ed.internal.i9
import com.ogury.ed.internal.k0
import com.ogury.ed.internal.m0
import com.ogury.ed.internal.m8
import com.ogury.ed.internal.ma
import com.ogury.ed.internal.ob
import com.ogury.ed.internal.p9
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OguryTokenProviderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun decode(token: String?) = JSONObject(String(Base64.decode(token, Base64.NO_WRAP)))

    @Test
    fun bidderTokenDescribesTheAppAndKeepsItsInstanceToken() {
        // The asset key goes in ogury_ads, where i9.b reads it, and the consent token in
        // ogury_core, where InternalCore.getToken looks it up; commit writes both before any token
        // is built.
        context.getSharedPreferences("ogury_ads", 0).edit().putString("asset_key", "asset-1").commit()
        context.getSharedPreferences("ogury_core", 0).edit().putString("consent_token", "consent-1").commit()

        val body = decode(OguryTokenProvider.getBidderToken(context))
        val app = body.getJSONObject("app")
        assertEquals("asset-1", app.getString("id"))
        assertEquals(context.packageName, app.getString("package_name"))
        assertEquals("", app.getString("version"))
        assertEquals("4.6.0", body.getJSONObject("sdk").getString("version"))
        assertEquals("consent-1", body.getJSONObject("privacy").getString("consent_token"))
        assertFalse(body.getJSONObject("ad_sync").getJSONObject("omid").getBoolean("is_available"))
        // A second token must carry the same instance token, since ba saves its first random UUID
        // in ogury_ads and returns that saved value afterwards.
        val again = decode(OguryTokenProvider.getBidderToken(context)).getJSONObject("app")
        assertEquals(app.getString("instance_token"), again.getString("instance_token"))
    }

    @Test
    fun internalOverloadCarriesTheAdRequestUnlessTheProfigTurnsTokensOff() {
        // i1 bundles the body's sources: d2 for the context, m0 for the app with i9 reading its
        // settings, a k0, and ma reading each device field.
        val builder = i1(d2(context), m0(context, i9.a_2.a(context)), k0(context, ob()), ma(context, m8.AD_SYNC))

        // The named arguments land in ad_sync.ad_request as campaign_id and dsp.aws_region, as the
        // m_2 and n2 parts lay them out.
        val token = OguryTokenProvider.getBidderToken(p9(), builder, campaignId = "c-1", dspAwsRegion = "eu-west-1")
        val adRequest = decode(token).getJSONObject("ad_sync").getJSONObject("ad_request")
        assertEquals("c-1", adRequest.getString("campaign_id"))
        assertEquals("eu-west-1", adRequest.getJSONObject("dsp").getString("aws_region"))
        // With the profig's bidder token switch d off, null comes back even for the same builder.
        assertNull(OguryTokenProvider.getBidderToken(p9(bidderToken = false), builder))
    }
}
