/*
 * Defines the single navigation action from the product detail screen to the info answer screen,
 * which passes a question and an answer string in a Bundle under the keys "question" and "answer".
 */
package marketplace.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dravono.bnext.R

class BaseMarketplaceProductDetailFragmentDirections private constructor() {
  private data class
      ActionBaseMarketplaceProductDetailFragmentToProviderGenericInfoAnswerFragment(
    val question: String,
    val answer: String
  ) : NavDirections {
    override val actionId: Int
      get() =
          R.id.action_baseMarketplaceProductDetailFragment_to_providerGenericInfoAnswerFragment

    // Both strings are non-null, so both keys are present in every bundle this builds.
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("question", this.question)
        result.putString("answer", this.answer)
        return result
      }
  }

  companion object {
    /**
     * The only entry point, because both the class constructor and the action type are private.
     */
    fun actionBaseMarketplaceProductDetailFragmentToProviderGenericInfoAnswerFragment(
      question: String,
      answer: String,
    ): NavDirections =
        ActionBaseMarketplaceProductDetailFragmentToProviderGenericInfoAnswerFragment(question,
        answer)
  }
}
