/*
 * Plain data holder for one location record: a country code, a Long id and four hierarchy levels,
 * each stored as a value and as a raw form. Every field is read and written only through its own
 * getter and setter, with no checks. Nothing keeps a level and its raw form in step, so the two
 * can differ or one can stay null.
 */
package com.renrolia.norsavio.vo;

public class AdministrativeDivision {


  private String countryCode;

  private String firstLevel;

  /**
   * Raw counterpart of firstLevel; neither is derived from the other here, so callers must set
   * both.
   */
  private String firstLevelRaw;

  private String fourthLevel;

  private String fourthLevelRaw;

  /**
   * Boxed Long, so the id can be null; assigning getId() to a primitive long then throws
   * NullPointerException.
   */
  private Long id;

  private String secondLevel;

  private String secondLevelRaw;

  private String thirdLevel;

  private String thirdLevelRaw;

  /**
   * Leaves every field null until its setter is called.
   */
  public AdministrativeDivision() {
  }

  public String getCountryCode() {
    return countryCode;
  }

  public String getFirstLevel() {
    return firstLevel;
  }

  public String getFirstLevelRaw() {
    return firstLevelRaw;
  }

  public String getFourthLevel() {
    return fourthLevel;
  }

  public String getFourthLevelRaw() {
    return fourthLevelRaw;
  }

  public Long getId() {
    return id;
  }

  public String getSecondLevel() {
    return secondLevel;
  }

  public String getSecondLevelRaw() {
    return secondLevelRaw;
  }

  public String getThirdLevel() {
    return thirdLevel;
  }

  public String getThirdLevelRaw() {
    return thirdLevelRaw;
  }


  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public void setFirstLevel(String firstLevel) {
    this.firstLevel = firstLevel;
  }

  public void setFirstLevelRaw(String firstLevelRaw) {
    this.firstLevelRaw = firstLevelRaw;
  }

  public void setFourthLevel(String fourthLevel) {
    this.fourthLevel = fourthLevel;
  }

  public void setFourthLevelRaw(String fourthLevelRaw) {
    this.fourthLevelRaw = fourthLevelRaw;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setSecondLevel(String secondLevel) {
    this.secondLevel = secondLevel;
  }

  public void setSecondLevelRaw(String secondLevelRaw) {
    this.secondLevelRaw = secondLevelRaw;
  }

  public void setThirdLevel(String thirdLevel) {
    this.thirdLevel = thirdLevel;
  }

  public void setThirdLevelRaw(String thirdLevelRaw) {
    this.thirdLevelRaw = thirdLevelRaw;
  }

}
