package extensions

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/** The extra stored under [key] (as a Serializable or a Parcelable) when it is of [type], else [default]. */
fun <T : Serializable> Intent.getExtra(key: String, type: Class<T>, default: T): T {
    @Suppress("DEPRECATION")
    val value = extras?.get(key)
    return if (type.isInstance(value)) type.cast(value)!! else default
}

/** Marks the intent with the transition the started screen animates with. */
fun Intent.putTransition(key: String, type: Serializable): Intent = putExtra(key, type)

/**
 * Stores [value] under [key]: as a Parcelable when it is one (the readers of Parcelable enums use
 * getParcelable), else as a Serializable.
 */
fun Intent.put(key: String, value: Any?): Intent = when (value) {
    is Parcelable -> putExtra(key, value)
    else -> putExtra(key, value as Serializable?)
}

/** [Intent.put] and [Intent.getExtra] in the form Java callers use. */
object IntentExtras {
    @JvmStatic
    fun put(intent: Intent, key: String, value: Any?): Intent = intent.put(key, value)

    @JvmStatic
    fun <T : Serializable> get(intent: Intent, key: String, type: Class<T>, default: T): T = intent.getExtra(key, type, default)
}
