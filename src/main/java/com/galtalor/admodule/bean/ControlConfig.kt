package com.galtalor.admodule.bean

/**
 * de开关配置
 */
data class ControlConfig(
    val min_time_alert: Int,
    val max_time_alert: Int,
    val fb_show_count: Int,
    val fb_click_count: Int,
    val google_click_count: Int,
    val google_show_count: Int,
    val user_timeout: Int,
)
