/*
 * Holds the arguments for the marketplace list screen, an optional category and a promo flag, and
 * rebuilds them from a navigation Bundle in fromBundle. It reads the keys "category" and
 * "is_promo", which BaseMarketplaceListFragmentDirections writes, and falls back to null and false
 * when a key is absent.
 */
package marketplace.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory
import java.io.Serializable

class BaseMarketplaceListFragmentArgs(
  val category: MarketplaceV2CategoriesCategory? = null,
  val isPromo: Boolean = false,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is BaseMarketplaceListFragmentArgs) return false
    if (category != other.category) return false
    if (isPromo != other.isPromo) return false
    return true
  }

  /**
   * Combines the category hash (0 when null) with 1 or 0 for the flag, so args that are equal by
   * equals hash alike; for example, a null category with isPromo true gives 31 * 0 + 1 = 1.
   */
  override fun hashCode(): Int {
    var result = category?.hashCode() ?: 0
    result = 31 * result + (if (isPromo) 1 else 0)
    return result
  }

  override fun toString(): String =
      "BaseMarketplaceListFragmentArgs(category=$category, isPromo=$isPromo)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BaseMarketplaceListFragmentArgs {
      // Sets the class loader before any read, so the bundle can restore the category object with
      // this class's loader.
      bundle.classLoader = BaseMarketplaceListFragmentArgs::class.java.classLoader
      val __category : MarketplaceV2CategoriesCategory?
      if (bundle.containsKey("category")) {
        // A category type that is neither Parcelable nor Serializable fails fast here, but only
        // when the key is present; a key that maps to null still yields a null category.
        if (Parcelable::class.java.isAssignableFrom(MarketplaceV2CategoriesCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(MarketplaceV2CategoriesCategory::class.java)) {
          __category = bundle.get("category") as MarketplaceV2CategoriesCategory?
        } else {
          throw UnsupportedOperationException(MarketplaceV2CategoriesCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __category = null
      }
      val __isPromo : Boolean
      // A missing "is_promo" key gives false, the same as the constructor default.
      __isPromo = if (bundle.containsKey("is_promo")) {
        bundle.getBoolean("is_promo")
      } else {
        false
      }
      return BaseMarketplaceListFragmentArgs(__category, __isPromo)
    }
  }
}
