/*
 * Holds one correction record: the original value, the value that replaces it, a correction type
 * and a Long id, each reached through a plain getter and setter with no validation.
 */
package com.renrolia.norsavio.vo;

public class DocumentCorrections {


  private Long id;

  private String originalValue;


  private String replacementValue;


  /**
   * Free-form String rather than an enum, so any text is accepted as a type.
   */
  private String typeCorrection;

  public DocumentCorrections() {
  }

  public Long getId ()
  {
    return id;
  }

  public String getOriginalValue ()
  {
    return originalValue;
  }

  public String getReplacementValue ()
  {
    return replacementValue;
  }

  public String getTypeCorrection ()
  {
    return typeCorrection;
  }

  public void setId (Long id)
  {
    this.id = id;
  }

  public void setOriginalValue (String originalValue)
  {
    this.originalValue = originalValue;
  }

  public void setReplacementValue (String replacementValue)
  {
    this.replacementValue = replacementValue;
  }

  public void setTypeCorrection (String typeCorrection)
  {
    this.typeCorrection = typeCorrection;
  }

}
