/*
 * Both calls take an untyped param, and loadMoreData also takes an untyped offset, so the
 * implementation and its caller must agree on their types. Results are untyped Any? as well.
 */
package unnamed

/**
 * Where an easy list's pages come from: the first page, and the page after an offset. Each load
 * ends in success with the page or failed with an error code and message.
 */
interface EasyRepository {
    fun requestData(param: Any?, success: (Any?) -> Unit, failed: (Int, Any?) -> Unit)

    fun loadMoreData(param: Any?, offset: Any?, success: (Any?) -> Unit, failed: (Int, Any?) -> Unit)
}
