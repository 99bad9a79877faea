/*
 * Data holder for one name entry: a country code, a Long id, raw and value forms of the name, and
 * an int ranking.
 */
package com.renrolia.norsavio.vo;

public class NameSurname {

  private String countryCode;

  private Long id;

  private String nameRaw;

  private String nameValue;

  /**
   * Primitive int, so it reads 0 until set; Surname overrides both ranking accessors and keeps its
   * own field.
   */
  private int ranking;

  public NameSurname() {
  }

  public String getCountryCode() {
    return countryCode;
  }

  public Long getId() {
    return id;
  }

  public String getNameRaw() {
    return nameRaw;
  }

  public String getNameValue() {
    return nameValue;
  }

  public int getRanking() {
    return ranking;
  }


  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setNameRaw(String nameRaw) {
    this.nameRaw = nameRaw;
  }

  public void setNameValue(String nameValue) {
    this.nameValue = nameValue;
  }

  public void setRanking(int ranking) {
    this.ranking = ranking;
  }

}
