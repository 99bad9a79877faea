package com.renrolia.norsavio.service.td2.idcard;

import com.renrolia.norsavio.document.IDDocumentSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for the sections of TD2 IDCard documents (both faces)
 */
public class TD2IDCardDocumentService {

  /** Sections of the front and back of the TD2 IDCard document */
  private List<IDDocumentSection> frontSections = new ArrayList<>();
  /**
   * Both lists start empty rather than null. The setters store the caller's list itself, so later
   * changes the caller makes to it show up here, and assigning null is not blocked.
   */
  private List<IDDocumentSection> backSections = new ArrayList<>();


  /**
   * Getters and setters
   */

  /**
   * Get back sections
   * @return List of back sections of the document
   */
  public List<IDDocumentSection> getBackSections() {
    // This returns the stored list, not a copy, so adding to it changes this container's sections.
    return backSections;
  }

  /**
   * Get front sections
   * @return List of front sections of the document
   */
  public List<IDDocumentSection> getFrontSections() {
    return frontSections;
  }

  /**
   * Set back sections
   * @param backSections List of back sections to assign
   */
  public void setBackSections(List<IDDocumentSection> backSections) {
    this.backSections = backSections;
  }

  /**
   * Set front sections
   * @param frontSections List of front sections to assign
   */
  public void setFrontSections(List<IDDocumentSection> frontSections) {
    this.frontSections = frontSections;
  }
}
