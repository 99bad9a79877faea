/*
 * Builds the navigation actions that leave the marketplace list screen: one to product detail,
 * which needs a category, and one to another list screen with an optional category and promo flag.
 * Callers get them only through the companion factories. Each action reports its action id and
 * turns its fields into a Bundle under the keys that BaseMarketplaceListFragmentArgs.fromBundle
 * reads.
 */
package marketplace.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to use this type.
 */
class BaseMarketplaceListFragmentDirections private constructor() {
  private data class ActionBaseMarketplaceListFragmentToBaseMarketplaceProductDetailFragment(
    val category: MarketplaceV2CategoriesCategory
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_baseMarketplaceListFragment_to_baseMarketplaceProductDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins when the type is both Parcelable and Serializable; a type that is
        // neither throws when arguments is read, not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(MarketplaceV2CategoriesCategory::class.java)) {
          result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MarketplaceV2CategoriesCategory::class.java)) {
          result.putSerializable("category", this.category as Serializable)
        } else {
          throw UnsupportedOperationException(MarketplaceV2CategoriesCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Targets the list screen again, so one list can open a nested list or promo view.
   */
  private data class ActionBaseMarketplaceListFragmentToBaseMarketplaceListFragment(
    val category: MarketplaceV2CategoriesCategory? = null,
    val isPromo: Boolean = false,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_baseMarketplaceListFragment_to_baseMarketplaceListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the detail action, this branch adds no category key for a type that is neither
        // Parcelable nor Serializable, and fromBundle then reads the category as null.
        if (Parcelable::class.java.isAssignableFrom(MarketplaceV2CategoriesCategory::class.java)) {
          result.putParcelable("category", this.category as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MarketplaceV2CategoriesCategory::class.java)) {
          result.putSerializable("category", this.category as Serializable?)
        }
        // The flag is always written, so the target receives an explicit false as well as true.
        result.putBoolean("is_promo", this.isPromo)
        return result
      }
  }

  companion object {
    fun actionBaseMarketplaceListFragmentToBaseMarketplaceProductDetailFragment(
      category: MarketplaceV2CategoriesCategory,
    ): NavDirections =
        ActionBaseMarketplaceListFragmentToBaseMarketplaceProductDetailFragment(category)

    fun actionBaseMarketplaceListFragmentToBaseMarketplaceListFragment(
      category: MarketplaceV2CategoriesCategory? = null,
      isPromo: Boolean = false,
    ): NavDirections = ActionBaseMarketplaceListFragmentToBaseMarketplaceListFragment(category,
        isPromo)
  }
}
