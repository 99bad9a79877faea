/*
 * Decodes a PDF417 barcode from a binary image through the zxing Reader interface. decodeWithHints
 * asks decodeMultiple for results with multiple set to false. decodeMultiple runs BarcodeDetector
 * and decodes each detected point set with ScanningDecoder, passing four of the points and a
 * minimum and maximum width taken from point distances. Each decoded barcode becomes a Result
 * holding its text, raw bytes, points, error-correction level and, when present,
 * PDF417ResultMetadata, and the caller receives the first one.
 */
package pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import decoding.DecodedBarcode;
import detection.BarcodeDetector;
import detection.DetectionResult;
import scanning.ScanningDecoder;

public final class PDF417Reader2 implements Reader {

  /**
   * Zero-length array given to toArray only to fix the element type; one shared instance works
   * because it holds nothing.
   */
  private static final Result[] emptyResults = new Result[0];

  /**
   * Returns one Result per point set the detector reports, so no point sets give an empty array;
   * exceptions from detection or decoding propagate unchanged.
   */
  private static Result[] decodeMultiple(BinaryBitmap image, Map<Object,?> hints, boolean multiple)
      throws NotFoundException, FormatException, ChecksumException {
    List<Result> results = new ArrayList<>();
    
    DetectionResult detectorResult = BarcodeDetector.detect(image, hints, multiple);
    
    for (ResultPoint[] points : detectorResult.getPoints()) {
      // Each point set needs at least eight entries: indices 4 to 7 go to the scanner, and 0 to 7
      // feed the width estimates.
      DecodedBarcode decoderResult = ScanningDecoder.decode(detectorResult.getBits(),
          points[4], points[5], points[6], points[7],
          getMinWidth(points),
          getMaxWidth(points));
      Result result = new Result(decoderResult.getText(),
          decoderResult.getRawBytes(),
          points,
          BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL,decoderResult.getErrorCorrectionLevel());
      // The decoder's extra object is cast to PDF417ResultMetadata and attached only when
      // non-null.
      PDF417ResultMetadata metadata = (PDF417ResultMetadata) decoderResult.getOther();
      if (metadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA,metadata);
      }
      results.add(result);
    }
    return results.toArray(emptyResults);
  }

  /**
   * Largest of four distances, with the (6,2) and (7,3) pairs scaled by 17/18 in integer math,
   * multiplying first. Example: distances 100, 90, 95, 72 become 100, 1530/18 = 85, 95, 1224/18 =
   * 68, so the result is 100.
   */
  private static int getMaxWidth(ResultPoint[] p) {
    return Math.max(
            Math.max(distanceBetween(p[0], p[4]), distanceBetween(p[6], p[2]) * 17 / 18),
            Math.max(distanceBetween(p[1], p[5]), distanceBetween(p[7], p[3]) * 17 / 18));
  }



  /**
   * Absolute difference of the values a() returns, truncated to int; a missing point gives 0, so
   * its pair cannot raise the maximum.
   */
  private static int distanceBetween(ResultPoint a, ResultPoint b) {
    if (a == null || b == null) {
      return 0;
    }
    return (int) Math.abs(a.a() - b.a());
  }
  /**
   * Smallest of the same four distances with the same 17/18 scaling, using the variant that treats
   * missing points as the largest int.
   */
  private static int getMinWidth(ResultPoint[] p) {
    return Math.min(
            Math.min(distanceBetweenOrMax(p[0], p[4]), distanceBetweenOrMax(p[6], p[2]) * 17 / 18),
            Math.min(distanceBetweenOrMax(p[1], p[5]), distanceBetweenOrMax(p[7], p[3]) * 17 / 18));
  }

  /**
   * A missing point gives Integer.MAX_VALUE, so an unscaled pair with a missing point cannot lower
   * the minimum.
   */
  private static int distanceBetweenOrMax(ResultPoint a, ResultPoint b) {
    if (a == null || b == null) {
      return Integer.MAX_VALUE;
    }
    return (int) Math.abs(a.a() - b.a());
  }

  @Override
  public Result decode(BinaryBitmap image)
      throws NotFoundException, FormatException, ChecksumException {
    // Same as decodeWithHints with null hints.
    return decodeWithHints(image, null);
  }

  public Result decodeWithHints(BinaryBitmap image, Map<Object,?> hints)
      throws NotFoundException, FormatException, ChecksumException {
    Result[] results = decodeMultiple(image, hints, false);
    // An empty array or a null first entry throws the exception from NotFoundException.a();
    // further results are ignored.
    if (results.length == 0 || results[0] == null) {
      throw NotFoundException.a();
    }
    return results[0];
  }
}
