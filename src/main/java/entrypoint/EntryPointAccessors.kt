package entrypoint

import android.content.Context
import lookup.EntryPointLookup
import resolver.ComponentResolver

object EntryPointAccessors {
  @JvmStatic
  fun <T> get(
    context: Context,
    entryPoint: Class<T>,
  ): T {
    // Resolves through the application context, so any Context from the same app yields the same
    // component.
    return EntryPointLookup.get(ComponentResolver.resolve(context.applicationContext), entryPoint)
  }
}
