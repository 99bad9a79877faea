/*
 * Defines the document-level operations run on raw scan data: local and web-based detection, batch
 * detection, classification, appearance scoring, rotated-face detection and scanning into an
 * IDDocument. Web, classification and appearance calls take a license id and a timeout. Thresholds
 * and resource paths are passed per call rather than held by the service.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.mobbscandetector.DetectionResultBatch;

/**
 * Document detection, classification and scanning operations over raw scan data. Images are
 * created through the given NorsaVioImageBuilder.
 */
public interface IDDocumentService {


  int photocopyAppearance(NorsaVioImage image);

  /**
   * Returns an int result rather than a boolean, so callers must know how the implementation
   * encodes its outcomes.
   */
  int detectIDDocument(DocumentRawData rawData,
                       NorsaVioImageBuilder imageBuilder);


  DetectionResultBatch detectIDDocumentFromBatchProcess(DocumentRawData rawData,
                                                        NorsaVioImageBuilder imageBuilder);



  /**
   * Checks front and back sides together in one call, using separate face and class thresholds,
   * and returns a single yes/no result.
   */
  boolean detectIDACDocumentFromWeb(final DocumentRawData frontSideRawData,
                                    final DocumentRawData backSideRawData,
                                    final int faceThreshold,
                                    final int classThreshold,
                                    final String licenseId, final int timeout,
                                    final boolean debugOn,
                                    final NorsaVioImageBuilder imageBuilder,
                                    final boolean scanDocumentOrigin);

  /**
   * The document type is passed as an int here, not as a NorsaVioDocumentType.
   */
  int detectIDDocumentFromWeb(final DocumentRawData rawData,
                                     final int documentType,
                                     final String licenseId,
                                     final int timeout,
                                     final boolean debugOn,
                                     final NorsaVioImageBuilder imageBuilder,
                                     final boolean scanDocumentOrigin);


  /**
   * Takes both the expected type and the side explicitly, and an output path for anything the scan
   * writes.
   */
  IDDocument scanIDDocument(DocumentRawData rawData,
                                   NorsaVioDocumentType documentType,
                                   NorsaVioDocumentSide documentSide,
                                   NorsaVioImageBuilder imageBuilder,
                                   String outputPath);

  float documentAppearance(NorsaVioImage image,
                                  int hitRate,
                                  String licenseId,
                                  int timeout,
                                  String resourcesPath);

  /**
   * Returns a document type chosen with the given threshold, in contrast to the int-coded type
   * that detectIDDocumentFromWeb takes.
   */
  NorsaVioDocumentType classifyDocument(DocumentRawData rawData,
                                               int threshold,
                                               String licenseId,
                                               int timeout,
                                               NorsaVioImageBuilder imageBuilder);

  boolean detectRotatedFace(DocumentRawData rawData,
                            NorsaVioImageBuilder imageBuilder);


}
