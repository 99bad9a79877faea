package com.dravono.bnext

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier
import java.net.JarURLConnection
import java.util.jar.JarFile

/**
 * Every layout the binding mapper knows inflates through DataBindingUtil into the tree's binding class, and every
 * binding class of the tree inflates its layout through its own static inflate.
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    /** A host with an activity component from the app's graph, for the layouts that hold Hilt fragments. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
        private val manager by lazy { ActivityComponentManager(this) }
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    /**
     * A fresh host for each layout (fragments of two layouts may share an id). The screens a layout holds are left
     * out: each fragment but the navigation host is a plain one, so that only the layout and its binding are tried.
     * The parent of each layout stays out of the window: as in the screens, a binding's first pass runs once its
     * caller has set its variables, which this test does not do.
     */
    private fun host() = Robolectric.buildActivity(HostActivity::class.java).also {
        it.get().setTheme(R.style.AppTheme)
        it.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == NavHostFragment::class.java.name) NavHostFragment() else Fragment()
        }
    }.setup().get()

    private val packages = listOf("app/databinding", "app/binding", "databinding", "com/dravono/bnext/databinding")

    private fun bindingClasses(): List<Class<*>> {
        val loader = javaClass.classLoader!!
        val names = sortedSetOf<String>()
        for (pkg in packages) {
            for (url in loader.getResources(pkg)) {
                if (url.protocol == "jar") {
                    JarFile((url.openConnection() as JarURLConnection).jarFileURL.file).use { jar ->
                        jar.entries().asSequence().map { it.name }
                            .filter { it.startsWith("$pkg/") && it.endsWith(".class") && it.count { c -> c == '/' } == pkg.count { c -> c == '/' } + 1 }
                            .forEach { names += it.removeSuffix(".class").replace('/', '.') }
                    }
                } else {
                    File(url.toURI()).listFiles { f -> f.name.endsWith(".class") }?.forEach {
                        names += pkg.replace('/', '.') + "." + it.name.removeSuffix(".class")
                    }
                }
            }
        }
        return names.filter { '$' !in it }.mapNotNull { runCatching { Class.forName(it, false, loader) }.getOrNull() }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
    }

    private fun cause(e: Throwable): String {
        var t: Throwable = e
        while (t.cause != null && t.cause !== t) t = t.cause!!
        return "${t.javaClass.simpleName}: ${t.message?.lineSequence()?.firstOrNull()}"
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val failures = mutableListOf<String>()

        // Through DataBindingUtil: each layout of the mapper gives a binding of the tree, found again from its root.
        @Suppress("UNCHECKED_CAST")
        val layoutIds = DataBinderMapperImpl::class.java.getDeclaredField("LAYOUT_IDS").apply { isAccessible = true }
            .get(null) as Map<String, Int>
        @Suppress("UNCHECKED_CAST")
        val merges = (DataBinderMapperImpl::class.java.getDeclaredField("MERGE_BINDERS").apply { isAccessible = true }
            .get(null) as Map<String, Any>).keys
        for ((tag, layoutId) in layoutIds.toSortedMap()) {
            try {
                val own = host()
                val parent = FrameLayout(own)
                val binding: ViewDataBinding? = DataBindingUtil.inflate(LayoutInflater.from(own), layoutId, parent, true)
                if (binding == null) {
                    failures += "$tag: DataBindingUtil gave no binding"
                } else if (!binding.javaClass.name.let { n -> packages.any { n.startsWith(it.replace('/', '.') + ".") } }) {
                    failures += "$tag: ${binding.javaClass.name} is not a binding of the tree"
                } else if (tag !in merges && DataBindingUtil.getBinding<ViewDataBinding>(binding.root) !== binding) {
                    failures += "$tag: getBinding(root) is not the inflated binding"
                }
            } catch (e: Throwable) {
                failures += "$tag: ${cause(e)}"
            }
        }

        // Through each binding class's own static inflate (the ViewDataBinding ones go through the mapper as well).
        var inflated = 0
        for (type in bindingClasses()) {
            val inflate = type.methods.firstOrNull {
                it.name == "inflate" && it.declaringClass == type && Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(
                    arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType))
            }
            val inflateAlone = type.methods.firstOrNull {
                it.name == "inflate" && it.declaringClass == type && Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java))
            }
            if (inflate == null && inflateAlone == null) continue
            try {
                val own = host()
                val parent = FrameLayout(own)
                val binding = if (inflate != null) inflate.invoke(null, LayoutInflater.from(own), parent, true)
                    else inflateAlone!!.invoke(null, LayoutInflater.from(own))
                if (!type.isInstance(binding)) failures += "${type.name}.inflate gave ${binding?.javaClass?.name}"
                else inflated++
            } catch (e: Throwable) {
                failures += "${type.name}.inflate: ${cause(e)}"
            }
        }

        assertTrue("${failures.size} bindings don't inflate (${layoutIds.size} layouts, $inflated classes inflated):\n" +
            failures.joinToString("\n"), failures.isEmpty())
    }
}
