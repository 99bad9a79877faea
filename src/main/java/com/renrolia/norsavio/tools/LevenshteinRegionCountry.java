/*
 * Pairs a country match with a region match and picks one of them. Country wins only when its
 * distance is at least two below the region's.
 */
package com.renrolia.norsavio.tools;

public class LevenshteinRegionCountry {

  private LevenshteinResult country;
  private LevenshteinResult region;
  
  public LevenshteinResult getCountry() {
    return country;
  }
  /**
   * Example: country 1, region 3 gives 1 + 1 < 3, so the country's 1. Country 2, region 3 gives
   * the region's 3. A missing side gives 100.
   */
  public int getDistance() {
    if (country != null && region != null) {
      if (country.getDistance() + 1 < region.getDistance()) {
        return country.getDistance();
      } else {
        return region.getDistance();
      }
    } else {
      return 100;
    }
  }
  public LevenshteinResult getRegion() {
    return region;
  }
  public String getResult() {
    return isCountry() ? country.getResult() : region.getResult();
  }
  public boolean isCountry() {
    return country != null && region != null && country.getDistance() + 1 < region.getDistance();
  }
  public void setCountry(LevenshteinResult countryDistance) {
    this.country = countryDistance;
  }
  public void setRegion(LevenshteinResult regionDistance) {
    this.region = regionDistance;
  }
  
}
