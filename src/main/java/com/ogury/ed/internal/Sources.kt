package com.ogury.ed.internal

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import java.util.TimeZone
import java.util.UUID

/**
 * Every reader uses the same name and private mode, so the asset key and instance token share one
 * store.
 */
private fun prefs(context: Context) = context.getSharedPreferences("ogury_ads", Context.MODE_PRIVATE)

/** The app's settings, as the app saved them. */
class i9(private val context: Context) {
    // A missing asset key becomes an empty string, never null.
    fun b(): String = prefs(context).getString("asset_key", null) ?: ""

    companion object a_2 {
        fun a(context: Context) = i9(context)
    }
}

enum class m8 { AD_SYNC }

/** The fields that [ma] reads. */
enum class z1 { INSTANCE_TOKEN, DEVICE_ORIENTATION, LAYOUT_SIZE, UI_MODE, TIMEZONE, DEVICE_ID, ARCHITECTURE, HPE_EXPERIENCE, DEVICE_NAME }

/** Reads each field of the body from its source. */
class ma(val context: Context, adSync: m8) {
    /**
     * Reads on every call and caches nothing, so orientation or time zone follow the current
     * state.
     */
    fun <T> a(field: z1, source: Source<T>): T = source.a()
}

/** Where [ma] reads one value. */
open class Source<T>(private val m: ma, private val read: (Context) -> T) {
    fun a(): T = read(m.context)
}

/** The instance token: a random UUID made once, then kept. */
class ba(m: ma) : Source<String>(m, { context ->
    val prefs = prefs(context)
    /**
     * The first call saves a new UUID with apply(), which updates the in-memory preferences at
     * once. Later calls in the same process therefore read the saved token and return the same
     * value.
     */
    prefs.getString("instance_token", null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString("instance_token", it).apply() }
})

/** Orientation. */
class z9(m: ma) : Source<Int>(m, { it.resources.configuration.orientation })

/** Screen layout size. */
class ca(m: ma) : Source<Int>(m, { it.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK })

/** UI mode type. */
class ka(m: ma) : Source<Int>(m, { it.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK })

/** Time zone. */
class ja(m: ma) : Source<String>(m, { TimeZone.getDefault().id })

/** Device id. */
class w9(m: ma) : Source<String?>(m, { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) })

/** Architecture. */
class u9(m: ma) : Source<String>(m, { Build.SUPPORTED_ABIS[0] })

/** HPE experience. */
class aa(m: ma) : Source<Boolean>(m, { it.packageManager.hasSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE") })

/** Manufacturer. */
class x9(m: ma) : Source<String>(m, { Build.MANUFACTURER })

/** Model. */
class y9(m: ma) : Source<String>(m, { Build.MODEL })
