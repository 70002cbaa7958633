/*
 * Live view models extend this to launch coroutines on the UI thread that stop when the model is
 * cleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * The base of the live view models: a coroutine scope on the main thread that ends when the view
 * model is cleared.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; Main runs them on the UI
     * thread.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onCleared() {
        // Cancels the scope's job, stopping every coroutine still running.
        cancel()
    }
}
