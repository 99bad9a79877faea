package extras

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/** Intent extra helpers: enums and Serializable values go in as Serializable, models as Parcelable. */

fun Intent.put(key: String, value: Serializable): Intent = putExtra(key, value)

fun Intent.put(key: String, value: Parcelable): Intent = putExtra(key, value)

fun Intent.putData(key: String, value: Parcelable): Intent = putExtra(key, value)

fun <T : Enum<T>> Intent.putEnumExtra(key: String, value: T): Intent = putExtra(key, value as Serializable)

fun Intent.putObjectExtra(key: String, value: Serializable): Intent = putExtra(key, value)

fun Intent.putObjectExtra(key: String, value: Parcelable): Intent = putExtra(key, value)
