package com.galtalor.admodule.bean

/**
 * 广告源
 * 分两个平台,谷歌(gg)和FB(fb)
 */
data class Positions(
    val cfg: Cfg,
    val position: List<Position>,
    val gg: List<Position>,
    val fb: List<Position>,
)
