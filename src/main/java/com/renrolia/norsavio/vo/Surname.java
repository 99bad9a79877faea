/*
 * Adds an apellido string to NameSurname and gives ranking its own storage.
 */
package com.renrolia.norsavio.vo;

public class Surname extends NameSurname {

  private String apellido;

  /**
   * Hides the parent's ranking; because both accessors are overridden, the parent's field stays 0
   * for every Surname.
   */
  private int ranking;

  public Surname() {
    super();
  }

  public String getApellido ()
  {
    return apellido;
  }

  @Override
  public int getRanking()
  {
    return ranking;
  }

  public void setApellido (String apellido)
  {
    this.apellido = apellido;
  }

  @Override
  public void setRanking(int ranking) {
    this.ranking = ranking;
  }
}
