/*
 * Backs a Fragment property with a value that is cleared whenever one of the fragment's view
 * lifecycles is destroyed. At the fragment's onCreate, the delegate observes
 * viewLifecycleOwnerLiveData and attaches an onDestroy hook to each new view lifecycle owner. The
 * value must be set, normally in onCreateView, before any read.
 */
package com.dravono.bnext.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a fragment's view binding: set in onCreateView, dropped when the fragment's view is
 * destroyed so the views are not kept past it.
 */
fun <T : Any> Fragment.viewBinding(): ReadWriteProperty<Fragment, T> = ViewBindingProperty(this)

private class ViewBindingProperty<T : Any>(fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Uses the fragment as the observation owner, so every view recreation adds a
                // fresh hook; the safe calls skip the null that the LiveData holds while no view
                // exists.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            value = null
                        }
                    })
                }
            }
        })
    }

    // Throws IllegalStateException when read before setValue or after the view's onDestroy.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the view's lifetime of ${thisRef.javaClass.simpleName}")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
