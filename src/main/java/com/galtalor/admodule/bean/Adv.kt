/*
 * Groups provider settings; only a Google entry is held.
 */
package com.galtalor.admodule.bean

data class Adv(
    val google: Google
)
