/*
 * Rebuilds the required category argument of the product detail screen from a navigation Bundle
 * and throws when the key is absent, holds null, or the category class can't travel in a Bundle.
 */
package marketplace.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dravono.bnext.architecture.models.remote.MarketplaceV2CategoriesResponse.MarketplaceV2CategoriesCategory
import java.io.Serializable

data class BaseMarketplaceProductDetailFragmentArgs(
  val category: MarketplaceV2CategoriesCategory
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BaseMarketplaceProductDetailFragmentArgs {
      // Set before reading so the Parcelable or Serializable category is rebuilt with this app's
      // class loader.
      bundle.classLoader = BaseMarketplaceProductDetailFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("category")) {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      // The check tests the class, not the value, so for one category class it always takes the
      // same branch.
      val __category: MarketplaceV2CategoriesCategory?
      if (Parcelable::class.java.isAssignableFrom(MarketplaceV2CategoriesCategory::class.java) ||
          Serializable::class.java.isAssignableFrom(MarketplaceV2CategoriesCategory::class.java)) {
        @Suppress("DEPRECATION")
        __category = bundle.get("category") as MarketplaceV2CategoriesCategory?
      } else {
        throw UnsupportedOperationException(MarketplaceV2CategoriesCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key that is present but holds null fails here, apart from the missing-key case above.
      if (__category == null) {
        throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
      }
      return BaseMarketplaceProductDetailFragmentArgs(__category)
    }
  }
}
