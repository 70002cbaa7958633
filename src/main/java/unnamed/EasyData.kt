/*
 * Success carries the page. An error carries a code and a message, with null data. fromLoadMore
 * marks whether the answer came from a load-more request.
 */
package unnamed

/**
 * One answer of an easy list's view model: the page, and whether it came from loading more.
 */
open class EasyData<T>(val data: T?, val fromLoadMore: Boolean)

class EasyDataSuccess<T>(data: T?, fromLoadMore: Boolean) : EasyData<T>(data, fromLoadMore)

class EasyDataError<T>(val errorCode: Int, val errorMsg: Any?, fromLoadMore: Boolean) : EasyData<T>(null, fromLoadMore)
