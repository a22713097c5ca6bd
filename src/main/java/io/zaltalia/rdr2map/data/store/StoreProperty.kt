/*
 * Exposes the top-level store variable as a mutable Kotlin property reference, so code expecting a
 * KMutableProperty0 can read or replace it. get and set go straight to that variable, and name,
 * owner and signature describe it for reflection.
 */
package io.zaltalia.rdr2map.data.store

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import redux.api.Store

object StoreProperty: MutablePropertyReference0() {
    override val name: String
        get() = "store"

    override fun getOwner(): KDeclarationContainer {
        // The file facade of AppStore.kt cannot be named from Kotlin source
        return Reflection.getOrCreateKotlinPackage(Class.forName("io.zaltalia.rdr2map.data.store.AppStoreKt"), "app_rdr2Release")
    }

    /**
     * This is the JVM descriptor of a getter that takes no arguments and returns redux.api.Store.
     */
    override fun getSignature(): String {
        return "getStore()Lredux/api/Store;"
    }

    override fun get(): Any? {
        return store
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        store = value as Store<AppState>
    }

}
