package com.tencent.wework.common.list

/**
 * The end of a list where more is loaded.
 */
enum class LoadMoreDirection {
    TOP, BOTTOM, BOTH
}
