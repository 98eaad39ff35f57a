/*
 * Presenter contract exposing a ReactingState, view attach and detach hooks, and a load trigger.
 */
package unnamed

interface ReactingPresenter<V: ContextHost> : BasePresenter<V>, ReactingLogPresenter {

    val state: ReactingState

    override fun getView(): ContextHost
    override fun onAttachView()
    override fun onDettachView()

    fun load()
}
