/*
 * Holds two required String navigation arguments, question and answer. fromBundle rebuilds them
 * from a Bundle and throws IllegalArgumentException when either key is absent or maps to null, so
 * it never returns a partly filled instance. equals, hashCode and toString all use both fields.
 */
package fragments.args

import android.os.Bundle
import androidx.navigation.NavArgs

class ProviderInfoAnswerFragmentArgs(
  val question: String,
  val answer: String,
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProviderInfoAnswerFragmentArgs) return false

    if (question != other.question) return false
    if (answer != other.answer) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the two hashes with the multiplier 31, so instances that are equal by question and
    // answer hash alike, matching equals.
    var result = question.hashCode()
    result = 31 * result + answer.hashCode()
    return result
  }

  override fun toString(): String {
    return "ProviderInfoAnswerFragmentArgs(question=$question, answer=$answer)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProviderInfoAnswerFragmentArgs {
      bundle.classLoader = ProviderInfoAnswerFragmentArgs::class.java.classLoader
      val question : String?
      if (bundle.containsKey("question")) {
        question = bundle.getString("question")
        if (question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      val answer : String?
      if (bundle.containsKey("answer")) {
        answer = bundle.getString("answer")
        if (answer == null) {
          throw IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue")
      }
      return ProviderInfoAnswerFragmentArgs(question, answer)
    }
  }
}
