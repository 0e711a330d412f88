package com.ogury.ed.internal

import android.content.Context
import org.json.JSONObject

/** The profig in force: none is received here, so the defaults hold. */
object j9 {
    val b = p9()
}

/** A profig: whether bidder tokens ([d]) and OMID ([f]) are on. */
class p9(bidderToken: Boolean = true, omid: Boolean = true) {
    val d = Switch(bidderToken)
    val f = Switch(omid)

    class Switch(val a: Boolean)
}

/** What the bidder token's body is built from. */
class i1(val a: d2, val b: m0, val c: k0, val d: ma)

/** The context of the body. */
class d2(val a: Context)

/** The app's source. */
class m0(val a: Context, val b: i9)

/** Built, not read. */
class k0(context: Context, b: ob)

/** Built, not read. */
class ob

/** The data that the publisher set. */
object z2 {
    /**
     * One map for the whole process; every caller reads and writes the same entries.
     */
    val data = mutableMapOf<String, Any>()

    /**
     * Builds a new object from the entries present at call time.
     */
    fun a() = JSONObject(data as Map<*, *>)

    /**
     * Gives null for a key that was never set.
     */
    fun a(key: String) = data[key]
}
