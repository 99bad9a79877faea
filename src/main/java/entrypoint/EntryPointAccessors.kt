/*
 * Resolves a Hilt entry point from the application object reached through any Context's
 * application context.
 */
package entrypoint

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

object EntryPointAccessors {
  @JvmStatic
  fun <T> get(
    context: Context,
    entryPoint: Class<T>,
  ): T {
    return EntryPoints.get(Contexts.getApplication(context.applicationContext), entryPoint)
  }
}
