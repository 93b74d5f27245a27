/*
 * Describes one ad slot; positionId, unlike the other fields, is mutable.
 */
package com.galtalor.admodule.bean

data class Position(
    val ad_type: Int,
    val adv: String,
    val pos_id: String,
    val unit_id: String,
    val ratio: Int,
    val type_ratio:Int,
    // 广告位ID，内部使用
    var positionId: String
)
