// Stand-in for the core library's token store: the tokens that its consent part saved.
package com.ogury.core.internal

import android.content.Context

object InternalCore {
    fun getToken(context: Context, name: String): String? =
        context.getSharedPreferences("ogury_core", Context.MODE_PRIVATE).getString(name, null)
}
