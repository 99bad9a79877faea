package extensions

import android.content.Intent
import java.io.Serializable

/** The extra stored under [key] when it is of [type], else [default]. */
fun <T : Serializable> Intent.getExtra(key: String, type: Class<T>, default: T): T {
    @Suppress("DEPRECATION")
    val value = getSerializableExtra(key)
    return if (type.isInstance(value)) type.cast(value)!! else default
}

/** Marks the intent with the transition the started screen animates with. */
fun Intent.putTransition(key: String, type: Serializable): Intent = putExtra(key, type)
