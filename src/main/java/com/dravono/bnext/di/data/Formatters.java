/*
 * Gives the application single instances of ProvinceUtils and AddressFormatter, with the formatter
 * built on the cached ProvinceUtils.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.navigation.AddressFormatter;
import app.navigation.ProvinceUtils;

/** The @Singleton bindings of the address helpers. */
public final class Formatters {
  private Formatters() {}

  public static ProvinceUtils provinceUtils(SingletonC c) {
    return c.singleton(ProvinceUtils.class, ProvinceUtils::new);
  }

  public static AddressFormatter addressFormatter(SingletonC c) {
    // Goes through provinceUtils(c), so the formatter and any direct caller share the same
    // ProvinceUtils, whichever is asked for first.
    return c.singleton(AddressFormatter.class, () -> new AddressFormatter(provinceUtils(c)));
  }
}
