/*
 * Builds an Ogury bidding token as a Base64 string, or returns null when a flag in the supplied
 * profig response is off. When the flag is on, it gathers app, SDK, device, targeting, ad-sync and
 * privacy sections into one body object and turns it into a string. It then encodes the UTF-8
 * bytes of that string. The public entry point builds the body builder from a Context and
 * delegates to the internal overload, which also accepts campaign, creative and DSP values.
 */
package io.presage.common.token

import android.content.Context
import android.util.Base64

import com.ogury.core.internal.InternalCore
import com.ogury.ed.internal.aa
import com.ogury.ed.internal.ba
import com.ogury.ed.internal.ca
import com.ogury.ed.internal.d2
import com.ogury.ed.internal.f7
import com.ogury.ed.internal.g9
import com.ogury.ed.internal.h2
import com.ogury.ed.internal.i1
import com.ogury.ed.internal.i9
import com.ogury.ed.internal.j9
import com.ogury.ed.internal.ja
import com.ogury.ed.internal.k0
import com.ogury.ed.internal.ka
import com.ogury.ed.internal.lb
import com.ogury.ed.internal.m0
import com.ogury.ed.internal.m8
import com.ogury.ed.internal.m_2
import com.ogury.ed.internal.ma
import com.ogury.ed.internal.mb
import com.ogury.ed.internal.n2
import com.ogury.ed.internal.o0
import com.ogury.ed.internal.ob
import com.ogury.ed.internal.p9
import com.ogury.ed.internal.p_2
import com.ogury.ed.internal.ra
import com.ogury.ed.internal.s9
import com.ogury.ed.internal.u9
import com.ogury.ed.internal.ua
import com.ogury.ed.internal.w9
import com.ogury.ed.internal.wa
import com.ogury.ed.internal.x9
import com.ogury.ed.internal.y9
import com.ogury.ed.internal.z1
import com.ogury.ed.internal.z2
import com.ogury.ed.internal.z9

/**
 * Class used to generate Ogury Bidding Token.
 */
public object OguryTokenProvider {

    /**
     * Call this method to retrieve the Ogury bidding token.
     * @param context a context used to read information about the device and the app
     * @return the Base64-encoded token, or null when bidder tokens are disabled
     */
    @JvmStatic
    public fun getBidderToken(context: Context): String? {
        // The public path always passes j9.b as the profig response and leaves the four ad
        // identifiers at their empty-string defaults.
        return getBidderToken(
            j9.b,
            i1(
                d2(context),
                m0(context, i9.a_2.a(context)),
                k0(context, ob()),
                ma(context, m8.AD_SYNC)
            )
        )
    }

    internal fun getBidderToken(
        profigResponse: p9,
        bidderTokenBodyBuilder: i1,
        campaignId: String = "",
        creativeId: String = "",
        dspCreativeId: String = "",
        dspAwsRegion: String = ""
    ): String? {
        // When this flag is false, no section is built and the caller receives null.
        return if (profigResponse.d.a) {
            val appSource = bidderTokenBodyBuilder.b
            val permissionsHandler = bidderTokenBodyBuilder.d

            val appId = appSource.b.b()
            val packageName = appSource.a.packageName
            val appContext = appSource.a
            // A null versionName makes !! throw, and that exception is caught like a
            // getPackageInfo failure, so the app section then carries an empty version.
            val versionName = try {
                appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName!!
            } catch (e: Exception) {
                ""
            }
            // Each device value below is requested from permissionsHandler with a z1 key, paired
            // with a helper object constructed on the same handler.
            val instanceToken = permissionsHandler.a(z1.INSTANCE_TOKEN, ba(permissionsHandler))
            val app = o0(appId, "android", packageName, versionName, instanceToken)

            val sdk = ua("4.6.0")

            // The screen section fills only its last three slots: orientation, layout size and UI
            // mode.
            val screen = ra(
                null,
                null,
                null,
                permissionsHandler.a(z1.DEVICE_ORIENTATION, z9(permissionsHandler)),
                permissionsHandler.a(z1.LAYOUT_SIZE, ca(permissionsHandler)),
                permissionsHandler.a(z1.UI_MODE, ka(permissionsHandler))
            )
            val settings = wa(
                permissionsHandler.a(z1.TIMEZONE, ja(permissionsHandler)),
                null,
                permissionsHandler.a(z1.DEVICE_ID, w9(permissionsHandler)),
                null
            )
            val system = lb(
                permissionsHandler.a(z1.ARCHITECTURE, u9(permissionsHandler)),
                permissionsHandler.a(z1.HPE_EXPERIENCE, aa(permissionsHandler))
            )
            val deviceInfo = h2(
                null,
                null,
                permissionsHandler.a(z1.DEVICE_NAME, x9(permissionsHandler)),
                permissionsHandler.a(z1.DEVICE_NAME, y9(permissionsHandler)),
                screen,
                settings,
                null,
                null,
                system
            )

            val targeting = mb(z2.a())

            // The campaign and creative IDs go straight into the ad request, while the DSP
            // creative ID and region are wrapped together; on the public path all four are empty
            // strings.
            val adRequest = m_2(
                null,
                campaignId,
                creativeId,
                null,
                n2(dspCreativeId, dspAwsRegion)
            )
            // OMID is reported only when enabled in the current profig and present on the classpath
            val isOmidAvailable = if (j9.b.f.a) {
                // Class.forName throws when the OMID class is not on the classpath, and any
                // exception here makes the flag false.
                try {
                    Class.forName("com.iab.omid.library.ogury.Omid")
                    true
                } catch (e: Exception) {
                    false
                }
            } else {
                false
            }
            val omidRequest = f7(isOmidAvailable, 3)
            // The builder is used so that only its third field is replaced by the ad request,
            // while the other three keep whatever the builder holds, and the OMID request is added
            // as the final argument.
            val adSyncBuilder = p_2.a_2()
            adSyncBuilder.c = adRequest
            val adSync = p_2(adSyncBuilder.a, adSyncBuilder.b, adSyncBuilder.c, adSyncBuilder.d, omidRequest)

            // The privacy section combines the consent_token fetched from InternalCore with the
            // two age-related flags, which are read by key through z2.
            val privacy = g9(
                InternalCore.getToken(bidderTokenBodyBuilder.a.a, "consent_token"),
                z2.a("IS_CHILD_UNDER_COPPA"),
                z2.a("IS_UNDER_AGE_OF_GDPR_CONSENT")
            )

            val body = s9(
                null,
                null,
                app,
                sdk,
                deviceInfo,
                privacy,
                targeting,
                adSync,
                null
            ).a().toString()
            // NO_WRAP keeps the token on one line with no trailing newline, and naming UTF-8
            // explicitly keeps the bytes independent of the platform's default charset.
            Base64.encodeToString(body.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        } else {
            null
        }
    }
}
