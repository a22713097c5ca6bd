// Stand-in for the redux API package, which the registries here do not serve: only what this app calls.
package redux.api.enhancer

import redux.api.Dispatcher
import redux.api.Store

interface Middleware<S> {
    fun dispatch(store: Store<S>, next: Dispatcher, action: Any): Any
}
