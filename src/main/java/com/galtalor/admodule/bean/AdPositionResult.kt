/*
 * Ad settings: provider data, enable flag, interval, and Positions keyed by string.
 */
package com.galtalor.admodule.bean

data class AdPositionResult(
    val adv: Adv,
    val enabled: Boolean,
    val interval: Int,
    val pos: Map<String, Positions>
)
