// Stand-in for the redux API package, which the registries here do not serve: only what this app calls.
package redux.api

import redux.api.enhancer.Middleware

fun interface Dispatcher {
    fun dispatch(action: Any): Any
}

fun interface Reducer<S> {
    fun reduce(state: S, action: Any): S
}

interface Store<S> : Dispatcher {
    val state: S
}

/**
 * Dispatch goes through the middlewares in order; the last next runs the reducer and keeps the new state.
 */
fun <S> createStore(reducer: Reducer<S>, initialState: S, vararg middlewares: Middleware<S>): Store<S> = object : Store<S> {
    override var state = initialState

    override fun dispatch(action: Any): Any = dispatchFrom(0, action)

    private fun dispatchFrom(index: Int, action: Any): Any {
        if (index == middlewares.size) {
            state = reducer.reduce(state, action)
            return action
        }
        return middlewares[index].dispatch(this, Dispatcher { dispatchFrom(index + 1, it) }, action)
    }
}
