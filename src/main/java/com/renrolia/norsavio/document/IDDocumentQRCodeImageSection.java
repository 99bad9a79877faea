/*
 * Scans the QR code region of an ID document: the section's fixed rectangle is cut from the
 * detected document image and stored on the raw data as its QR code image. That raw data is then
 * parsed and the lines passed to the parser, with no preprocessor or OCR pass.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Rect;

import java.util.List;

public class IDDocumentQRCodeImageSection extends IDDocumentImageSection {
  /**
   * rawData must be an IDDocumentRawData, or the cast throws ClassCastException.
   */
  private DocumentRawData cropQRCodeSection(DocumentRawData rawData, NorsaVioImageBuilder imageBuilder) {
    IDDocumentRawData idRawData = (IDDocumentRawData) rawData;

    NorsaVioImage detectedDocumentImage = idRawData.getDetectedDocumentImage();
    Rect roi = new Rect(getLeft(), getTop(), getWidth(), getHeight());
    NorsaVioImage sectionImage = imageBuilder.createNorsaVioImage(getFieldName());
    openCVUtils.getCrop().cropImage(detectedDocumentImage, sectionImage, roi);
    idRawData.setQrCodeImage(sectionImage);

    return idRawData;
  }

  @Override
  public boolean correct(IDDocument document, List<String> text, int sectionIndex) {
    boolean parse = false;

    // Null or empty text leaves the document unchanged and returns false; sectionIndex is ignored.
    if (text != null && text.size() > 0) {
      getParser().parse(text, document);
      parse = true;
    }

    return parse;
  }

  @Override
  public String getFieldName() {
    return NorsaVioImageType.QRCode.toString();
  }

  @Override
  public void scan(IDDocument document, DocumentRawData originalRawData, NorsaVioImageBuilder imageBuilder)
  {
    DocumentRawData rawData = originalRawData;
    rawData = cropQRCodeSection(rawData, imageBuilder);

    List<String> parsed = parse(rawData);
    correct(document, parsed, 0);
  }
}
