/*
 * Keeps one shared, mutable list that callers append ClickDebugItem entries to for the debug
 * screen.
 */
package unnamed

import com.tencent.wework.setting.model.ClickDebugItem

/**
 * Debug actions that other parts of the app add; the debug screen lists them in a folder.
 */
object DebugItemRegistry {
    val clickItems: MutableList<ClickDebugItem> = ArrayList()
}
