/*
 * Adapts BoostListFragment to EasyViewModel through a repository that calls back into the
 * fragment. The first page comes from loadDataWithCallback, and later pages come from loadData
 * with an offset. The success and failure lambdas pass straight through, so the fragment decides
 * when and on which thread they run.
 */
package unnamed

import android.os.Parcelable
import com.tencent.wework.common.list.easy.BoostListFragment
import com.tencent.wework.common.list.easy.EasyViewModel

/**
 * The view model of a BoostListFragment: the fragment itself loads the pages, the first with
 * loadDataWithCallback and the next ones with loadData.
 */
class SimpleEasyViewModel<PARAM : Parcelable, DATA>(
    private val fragment: BoostListFragment<PARAM, DATA>
) : EasyViewModel<PARAM, DATA>() {

    /**
     * The casts are unchecked under erasure, so a param of the wrong type is not caught here but
     * only where the fragment uses it. Later pages also accept a null param.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initEaysRepository() = object : EasyRepository {
        override fun requestData(param: Any?, success: (Any?) -> Unit, failed: (Int, Any?) -> Unit) =
            fragment.loadDataWithCallback(param as PARAM, success, failed)

        override fun loadMoreData(param: Any?, offset: Any?, success: (Any?) -> Unit, failed: (Int, Any?) -> Unit) =
            fragment.loadData(param as PARAM?, offset, success, failed)
    }
}
