package com.renrolia.mobbscandetector;

/**
 * Mutable result holder filled through many constructors and setDetectionResult overloads. Each
 * one writes only the fields it names, and every other field keeps its previous value, or 0 on a
 * new object. A zero rectangle or corner therefore reads the same as one that was never set.
 */
public class DetectionResult {    public int getDocumentType() {
    return documentType;
}

    public float getDocCoordinate1x() {
        return docCoordinate1x;
    }

    public float getDocCoordinate1y() {
        return docCoordinate1y;
    }

    public float getDocCoordinate2x() {
        return docCoordinate2x;
    }

    public float getDocCoordinate2y() {
        return docCoordinate2y;
    }

    public float getDocCoordinate3x() {
        return docCoordinate3x;
    }

    public float getDocCoordinate3y() {
        return docCoordinate3y;
    }

    public float getDocCoordinate4x() {
        return docCoordinate4x;
    }

    public float getDocCoordinate4y() {
        return docCoordinate4y;
    }

/**
 * the height of the detected face
 */
    public int getFaceHeight() {
        return faceHeight;
    }
/**
 * the width of the detected face
 */

    public int getFaceWidth() {
        return faceWidth;
    }
/**
 * the x coordinates of the detected face
 */

    public int getFaceXcoordinate() {
        return faceXcoordinate;
    }
/**
 * the y coordinates of the detected face
 */

    public int getFaceYcoordinate() {
        return faceYcoordinate;
    }

/**
 * Detection result value {@link DetectionResult}
 */
private int result;

    /**
     * Has no setter of its own. Only the constructors and setDetectionResult overloads that take
     * documentType write it; every other path leaves it at 0.
     */
    private int documentType;
/**
 * Returns the matrix that transform original image to cropped image
 **/

    private long matrix;

    /**
     * Corners of the detected document
     */
    private float docCoordinate1x;
    /**
     * Corners are floats, while the MRZ, face and overlay rectangles are ints. Only the
     * nine-argument constructor and the corner setters write them.
     */
    private float docCoordinate1y;
    private float docCoordinate2x;
    private float docCoordinate2y;
    private float docCoordinate3x;
    private float docCoordinate3y;
    private float docCoordinate4x;
    private float docCoordinate4y;

    /**the height of the detected face*/
    private int faceHeight;
    /**the width of the detected face*/
    private int faceWidth;
    /**the x coordinates of the detected face*/
    private int faceXcoordinate;
    /**the y coordinates of the detected face*/
    private int faceYcoordinate;

    /**
     * The face fields also have individual setters, so one face rectangle can be assembled from
     * several calls.
     */
    public void setFaceHeight(int faceHeight) {
        this.faceHeight = faceHeight;
    }

    public void setFaceWidth(int faceWidth) {
        this.faceWidth = faceWidth;
    }

    public void setFaceXcoordinate(int faceXcoordinate) {
        this.faceXcoordinate = faceXcoordinate;
    }

    public void setFaceYcoordinate(int faceYcoordinate) {
        this.faceYcoordinate = faceYcoordinate;
    }

    /**
     * Detection result return
     * @param result Detection result value {@link DetectionResult}
     * @param matrix Returns the matrix that transform original image to cropped image
     * @param documentType Returns the detected document type.
     * @param mrzXcoordinate x coordinate of the top left corner of the rectangle surrounding the MRZ
     * @param mrzYcoordinate y coordinate of the top left corner of the rectangle surrounding the MRZ
     * @param mrzWidth width of the rectangle surrounding the MRZ
     * @param mrzHeight height of the rectangle surrounding the MRZ
     * @param faceXcoordinate x coordinate of the detected face rectangle
     * @param faceYcoordinate y coordinate of the detected face rectangle
     * @param faceWidth the width of the detected face rectangle
     * @param faceHeight the height of the detected face rectangle
     */

    public void setDetectionResult(int result, long matrix, int documentType, int mrzXcoordinate, int mrzYcoordinate, int mrzWidth, int mrzHeight, int faceXcoordinate, int faceYcoordinate, int faceWidth, int faceHeight) {
        // Writes result, matrix, document type, MRZ and face, but leaves the corners, overlay box
        // and rotate as they were.
        this.result = result;
        this.matrix = matrix;
        this.documentType = documentType;
        this.mrzXcoordinate = mrzXcoordinate;
        this.mrzYcoordinate = mrzYcoordinate;
        this.mrzWidth = mrzWidth;
        this.mrzHeight = mrzHeight;
        this.faceXcoordinate = faceXcoordinate;
        this.faceYcoordinate = faceYcoordinate;
        this.faceWidth = faceWidth;
        this.faceHeight = faceHeight;
    }
    /**
     * The MRZ rectangle has individual setters as well as the bulk overloads, so a partial update
     * can mix values from different calls.
     */
    private int mrzHeight;

    private int mrzWidth;

    private int mrzXcoordinate;

    private int mrzYcoordinate;
    /**
     * No setter. Only the two face constructors assign it, so every other construction path
     * reports 0.
     */
    private int rotate;

    /**
     * Written only by the four-argument constructor and the setters below. No setDetectionResult
     * overload touches the overlay box.
     */
    private int overlayBoxCropX;
    private int overlayBoxCropY;
    private int overlayBoxCropW;
    private int overlayBoxCropH;

    public int getOverlayBoxCropX() {
        return overlayBoxCropX;
    }

    public int getOverlayBoxCropY() {
        return overlayBoxCropY;
    }

    public int getOverlayBoxCropW() {
        return overlayBoxCropW;
    }

    public int getOverlayBoxCropH() {
        return overlayBoxCropH;
    }

    /**
     * Overlay values are stored as given, including zero or negative sizes.
     */
    public void setOverlayBoxCropX(int overlayBoxCropX) {
        this.overlayBoxCropX = overlayBoxCropX;
    }

    public void setOverlayBoxCropY(int overlayBoxCropY) {
        this.overlayBoxCropY = overlayBoxCropY;
    }

    public void setOverlayBoxCropW(int overlayBoxCropW) {
        this.overlayBoxCropW = overlayBoxCropW;
    }

    public void setOverlayBoxCropH(int overlayBoxCropH) {
        this.overlayBoxCropH = overlayBoxCropH;
    }

    /**
     * Sets only the overlay box, and result stays 0. Four int arguments land here and five land on
     * the MRZ constructor, so the argument count alone decides the meaning.
     */
    public DetectionResult(int overlayBoxCropX, int overlayBoxCropY, int overlayBoxCropW, int overlayBoxCropH) {
        this.overlayBoxCropX = overlayBoxCropX;
        this.overlayBoxCropY = overlayBoxCropY;
        this.overlayBoxCropW = overlayBoxCropW;
        this.overlayBoxCropH = overlayBoxCropH;
    }

    /**
     * Detection result with face rectangle and rotation
     * @param result Detection result value {@link DetectionResult}
     * @param faceXcoordinate face x parameter
     * @param faceYcoordinate face y parameter
     * @param faceWidth face width parameter
     * @param faceHeight face height parameter
     * @param rotate rotate
     */
        public DetectionResult(int result, int faceXcoordinate, int faceYcoordinate, int faceWidth, int faceHeight, int rotate){
        // rotate is the last argument here but the second in the seven-argument constructor that
        // also takes matrix. Six int arguments choose this constructor over the (int, long, int,
        // int, int, int) MRZ one, because the all-int signature is more specific.
        this.result = result;
        this.faceXcoordinate = faceXcoordinate;
        this.faceYcoordinate = faceYcoordinate;
        this.faceWidth = faceWidth;
        this.faceHeight = faceHeight;
        this.rotate = rotate;
    }

    /**
     * Detection result return
     * @param result Detection result value {@link DetectionResult}
     * @param matrix Returns the matrix that transform original image to cropped image
     * @param documentType Returns the detected document type.
     * @param mrzXcoordinate x coordinate of the top left corner of the rectangle surrounding the MRZ
     * @param mrzYcoordinate y coordinate of the top left corner of the rectangle surrounding the MRZ
     * @param mrzWidth width of the rectangle surrounding the MRZ
     * @param mrzHeight height of the rectangle surrounding the MRZ
     */

    public void setDetectionResult(int result, long matrix, int documentType, int mrzXcoordinate, int mrzYcoordinate, int mrzWidth, int mrzHeight) {
        // Leaves face, corners, overlay box and rotate untouched, so face values from an earlier
        // call survive.
        this.result = result;
        this.matrix = matrix;
        this.documentType = documentType;
        this.mrzXcoordinate = mrzXcoordinate;
        this.mrzYcoordinate = mrzYcoordinate;
        this.mrzWidth = mrzWidth;
        this.mrzHeight = mrzHeight;
    }

    /**
     * Each corner setter writes one coordinate. Nothing keeps the four corners consistent with
     * each other.
     */
    public void setDocCoordinate1x(float docCoordinate1x) {
        this.docCoordinate1x = docCoordinate1x;
    }

    public void setDocCoordinate1y(float docCoordinate1y) {
        this.docCoordinate1y = docCoordinate1y;
    }

    public void setDocCoordinate2x(float docCoordinate2x) {
        this.docCoordinate2x = docCoordinate2x;
    }

    public void setDocCoordinate2y(float docCoordinate2y) {
        this.docCoordinate2y = docCoordinate2y;
    }

    public void setDocCoordinate3x(float docCoordinate3x) {
        this.docCoordinate3x = docCoordinate3x;
    }

    public void setDocCoordinate3y(float docCoordinate3y) {
        this.docCoordinate3y = docCoordinate3y;
    }

    public void setDocCoordinate4x(float docCoordinate4x) {
        this.docCoordinate4x = docCoordinate4x;
    }

    public void setDocCoordinate4y(float docCoordinate4y) {
        this.docCoordinate4y = docCoordinate4y;
    }

    public DetectionResult(int result, float docCoordinate1x, float docCoordinate1y, float docCoordinate2x, float docCoordinate2y, float docCoordinate3x, float docCoordinate3y, float docCoordinate4x, float docCoordinate4y) {
        // Corners are stored as floats, so int positions above 16,777,216 lose precision; for
        // example, 16,777,217 is stored as 16,777,216. All other fields stay 0.
        this.result = result;
        this.docCoordinate1x = docCoordinate1x;
        this.docCoordinate1y = docCoordinate1y;
        this.docCoordinate2x = docCoordinate2x;
        this.docCoordinate2y = docCoordinate2y;
        this.docCoordinate3x = docCoordinate3x;
        this.docCoordinate3y = docCoordinate3y;
        this.docCoordinate4x = docCoordinate4x;
        this.docCoordinate4y = docCoordinate4y;
    }

    /**
     * Detection result return
     * @param result Detection result value {@link DetectionResult}
     * @param mrzXcoordinate x coordinate of the top left corner of the rectangle surrounding the MRZ
     * @param mrzYcoordinate y coordinate of the top left corner of the rectangle surrounding the MRZ
     * @param mrzWidth width of the rectangle surrounding the MRZ
     * @param mrzHeight height of the rectangle surrounding the MRZ
     */

    public void setDetectionResult(int result, int mrzXcoordinate, int mrzYcoordinate, int mrzWidth, int mrzHeight) {
        // Updates result and the MRZ rectangle only. Matrix, document type and face values keep
        // what they held.
        this.result = result;
        this.mrzXcoordinate = mrzXcoordinate;
        this.mrzYcoordinate = mrzYcoordinate;
        this.mrzWidth = mrzWidth;
        this.mrzHeight = mrzHeight;
    }

    /**
     * Detection result return
     * @param result Detection result value {@link DetectionResult}
     * @param mrzXcoordinate x coordinate of the top left corner of the rectangle surrounding the MRZ
     * @param mrzYcoordinate y coordinate of the top left corner of the rectangle surrounding the MRZ
     * @param mrzWidth width of the rectangle surrounding the MRZ
     * @param mrzHeight height of the rectangle surrounding the MRZ
     */
    public DetectionResult(int result, int mrzXcoordinate, int mrzYcoordinate, int mrzWidth, int mrzHeight) {
        // Five ints always mean result plus MRZ rectangle, and matrix and document type stay 0.
        this.result = result;
        this.mrzXcoordinate = mrzXcoordinate;
        this.mrzYcoordinate = mrzYcoordinate;
        this.mrzWidth = mrzWidth;
        this.mrzHeight = mrzHeight;
    }

    public DetectionResult(int result) {
        // Only result is set, and every coordinate, size, matrix and type reads 0.
        this.result = result;
    }

    /**
     * Everything reads 0 until a setter or setDetectionResult overload fills it.
     */
    public DetectionResult() {
    }

    /**
     * Detection result return
     * @param result Detection result value {@link DetectionResult}
     * @param rotate rotation of the document
     * @param faceXcoordinate X coordinate of the detected face
     * @param faceYcoordinate Y coordinate of the detected face
     * @param faceWidth Width of the detected face
     * @param faceHeight Height of the detected face
     * @param matrix Returns the matrix that transform original image to cropped image
     */
    public DetectionResult(int result, int rotate, int faceXcoordinate, int faceYcoordinate, int faceWidth, int faceHeight, long matrix) {
        // Seven int arguments are ambiguous between this constructor and the (int, long, int, int,
        // int, int, int) one below, so the call does not compile. A long in the last position
        // picks this one, as in new DetectionResult(r, rot, x, y, w, h, 0L).
        this.result = result;
        this.rotate = rotate;
        this.faceXcoordinate = faceXcoordinate;
        this.faceYcoordinate = faceYcoordinate;
        this.faceWidth = faceWidth;
        this.faceHeight = faceHeight;
        this.matrix = matrix;
    }

    /**
     * Detection result return
     * @param result Detection result value {@link DetectionResult}
     * @param matrix Returns the matrix that transform original image to cropped image
     * @param documentType Returns the detected document type.
     * @param mrzXcoordinate x coordinate of the top left corner of the rectangle surrounding the MRZ
     * @param mrzYcoordinate y coordinate of the top left corner of the rectangle surrounding the MRZ
     * @param mrzWidth width of the rectangle surrounding the MRZ
     * @param mrzHeight height of the rectangle surrounding the MRZ
     */
    public DetectionResult(int result, long matrix, int documentType, int mrzXcoordinate, int mrzYcoordinate, int mrzWidth, int mrzHeight) {
        // A long second argument selects this constructor, as in new DetectionResult(r, 0L, type,
        // x, y, w, h). With a plain int in that position, the call is ambiguous with the
        // face-and-rotate constructor above.
        this.result = result;
        this.matrix = matrix;
        this.documentType = documentType;
        this.mrzXcoordinate = mrzXcoordinate;
        this.mrzYcoordinate = mrzYcoordinate;
        this.mrzWidth = mrzWidth;
        this.mrzHeight = mrzHeight;
    }

    /**
     * Detection result return
     * @param result Detection result value {@link DetectionResult}
     * @param matrix Returns the matrix that transform original image to cropped image
     * @param mrzXcoordinate x coordinate of the top left corner of the rectangle surrounding the MRZ
     * @param mrzYcoordinate y coordinate of the top left corner of the rectangle surrounding the MRZ
     * @param mrzWidth width of the rectangle surrounding the MRZ
     * @param mrzHeight height of the rectangle surrounding the MRZ
     */
    public DetectionResult(int result, long matrix, int mrzXcoordinate, int mrzYcoordinate, int mrzWidth, int mrzHeight) {
        // documentType stays 0 here. Six int arguments resolve to the face-and-rotate constructor
        // instead, so matrix must be passed as a long to reach this one.
        this.result = result;
        this.matrix = matrix;
        this.mrzXcoordinate = mrzXcoordinate;
        this.mrzYcoordinate = mrzYcoordinate;
        this.mrzWidth = mrzWidth;
        this.mrzHeight = mrzHeight;
    }

    /**
     * Detection result return
     * @param result Detection result value {@link DetectionResult}
     * @param matrix Returns the matrix that transform original image to cropped image
     * @param documentType Returns the detected document type.
     * @param mrzXcoordinate x coordinate of the top left corner of the rectangle surrounding the MRZ
     * @param mrzYcoordinate y coordinate of the top left corner of the rectangle surrounding the MRZ
     * @param mrzWidth width of the rectangle surrounding the MRZ
     * @param mrzHeight height of the rectangle surrounding the MRZ
     * @param faceXcoordinate x coordinate of the detected face rectangle
     * @param faceYcoordinate y coordinate of the detected face rectangle
     * @param faceWidth the width of the detected face rectangle
     * @param faceHeight the height of the detected face rectangle
     */

    public DetectionResult(int result, long matrix, int documentType, int mrzXcoordinate, int mrzYcoordinate, int mrzWidth, int mrzHeight, int faceXcoordinate, int faceYcoordinate, int faceWidth, int faceHeight) {
        // Fills the same fields as the eleven-argument setDetectionResult; corners, overlay box
        // and rotate stay 0.
        this.result = result;
        this.matrix = matrix;
        this.documentType = documentType;
        this.mrzXcoordinate = mrzXcoordinate;
        this.mrzYcoordinate = mrzYcoordinate;
        this.mrzWidth = mrzWidth;
        this.mrzHeight = mrzHeight;
        this.faceXcoordinate = faceXcoordinate;
        this.faceYcoordinate = faceYcoordinate;
        this.faceWidth = faceWidth;
        this.faceHeight = faceHeight;
    }

    /**
     * Detection result return
     * @param result Detection result value {@link DetectionResult}
     * @param matrix Returns the matrix that transform original image to cropped image
     * @param documentType Returns the detected document type.
     */
    public DetectionResult(int result, long matrix, int documentType) {
        // There is no three-int overload, so an int second argument widens to the long matrix.
        this.result = result;
        this.matrix = matrix;
        this.documentType = documentType;
    }

    public void setDetectionResult(int result, long matrix, int documentType) {
        // MRZ and face values from earlier calls are kept.
        this.result = result;
        this.matrix = matrix;
        this.documentType = documentType;
    }

    public void setDetectionResult(int result, int documentType) {
        // The second argument is documentType, not matrix, and matrix keeps its earlier value.
        this.result = result;
        this.documentType = documentType;
    }

    public int getRotate() {
        return rotate;
    }

    public int getMrzHeight() {
        return mrzHeight;
    }

    public int getMrzWidth() {
        return mrzWidth;
    }

    public int getMrzXcoordinate() {
        return mrzXcoordinate;
    }

    public int getMrzYcoordinate() {
        return mrzYcoordinate;
    }

    /**
     * This class only stores and returns the value; nothing here interprets it.
     */
    public long getMatrix() {
        return matrix;
    }

    /**
     * Detection result value {@link DetectionResult}
     */
    public int getResult() {
        return result;
    }

    public void setMrzHeight(int mrzHeight) {
        this.mrzHeight = mrzHeight;
    }

    public void setMrzWidth(int mrzWidth) {
        this.mrzWidth = mrzWidth;
    }

    public void setMrzXcoordinate(int mrzXcoordinate) {
        this.mrzXcoordinate = mrzXcoordinate;
    }

    public void setMrzYcoordinate(int mrzYcoordinate) {
        this.mrzYcoordinate = mrzYcoordinate;
    }

    /**
     * The document type could not be determined.
     */
    public final static int DOCUMENT_TYPE_NOT_DEFINED = 900;
    /**
     * Detection success. PASSPORT TD3 was detected.
     */
    public final static int PASSPORT_TD3 = 4;
    /**
     * Detection success. IDCARD Spanish Version 1 was detected.
     */
    public final static int ESPIDCARD_V1 = 1;
    /**
     * Detection success. IDCARD Spanish Version 2 was detected.
     */
    public final static int ESPIDCARD_V2 = 2;
    /**
     * Detection success. IDCARD Spanish Version 3 was detected.
     */
    public final static int ESPIDCARD_V3 = 3;

    /**
     * TD2IDCard 200 and TD1IDCard 100, like DOCUMENT_TYPE_NOT_DEFINED 900, sit outside the
     * contiguous 0–95 run used by the other codes.
     */
    public final static int TD2IDCard = 200;

    public final static int TD1IDCard = 100;
    /**
     * Detection success. IDCARD Spanish Version 4 was detected.
     */
    public final static int ESPIDCardV4 = 88;

    /**
     * Codes 88 to 95 are declared out of numeric order. Every code in the class is distinct, and
     * 96 is the lowest unused value. These are plain ints, and nothing enforces uniqueness when
     * one is added.
     */
    public final static int GBRIDCard = 93;
    /**
     * Detection success. ITALIAN IdCard with version 1 was detected.
     */
    public final static int ITAIDCardV1 = 92;
    /**
     * Detection success. CHILE IdCard version E was detected.
     */
    public final static int CHLIDCardE = 91;
    /**
     * Detection success. Peru IdCard version E was detected.
     */
    public final static int PERIDCardE = 90;
    /**
     * Detection success. Portugal RT IdCard was detected.
     */
    public final static int PRTIDCardRT = 89;
    /**
     * Detection success. ESPIDCard was detected.
     */
    public final static int ESPIDCard = 0;

    /**
     * NIE takes 5, between PASSPORT_TD3 at 4 and MEXIDCard at 6; declaration order does not follow
     * value order.
     */
    public final static int NIE = 5;
    /**
     * Detection success. MEXIDCard was detected.
     */
    public final static int MEXIDCard = 6;
    /**
     * Detection success. MEXIDCardC was detected.
     */
    public final static int MEXIDCardC = 7;
    /**
     * Detection success. MEXIDCardD was detected.
     */
    public final static int MEXIDCardD = 8;
    /**
     * Detection success. COLIDCARDV3 was detected.
     */
    public final static int COLIDCardV3 = 9;
    /**
     * Detection success. PERIDCARDV1 was detected.
     */
    public final static int PERIDCardV1 = 10;
    /**
     * Detection success. ITAIDCard was detected.
     */
    public final static int ITAIDCard = 11;
    /**
     * Detection success. ROUIDCard was detected.
     */
    public final static int ROUIDCard = 12;
    /**
     * Detection success. DEUIDCardV1 was detected.
     */
    public final static int DEUIDCardV1 = 13;
    /**
     * Detection success. DEUIDCardV2 was detected.
     */
    public final static int DEUIDCardV2 = 14;
    /**
     * Detection success. HRVIDCard was detected.
     */
    public final static int HRVIDCard = 15;
    /**
     * Detection success. HUNIDCard was detected.
     */
    public final static int HUNIDCard = 16;
    /**
     * Detection success. POLIDCard was detected.
     */
    public final static int POLIDCard = 17;
    /**
     * Detection success. DEUIDCardAF was detected.
     */
    public final static int DEUIDCardAF = 18;
    /**
     * Detection success. AUTIDCard was detected.
     */
    public final static int AUTIDCard = 19;
    /**
     * Detection success. IDDocumentMRZ was detected.
     */
    public final static int IDDocumentMRZ = 20;
    /**
     * Detection success. SLVIDCardV1 was detected.
     */
    public final static int SLVIDCardV1 = 21;
    /**
     * Detection success. SLVIDCardCA4 was detected.
     */
    public final static int SLVIDCardCA4 = 22;
    /**
     * Detection success. CHEIDCard was detected.
     */
    public final static int CHEIDCard = 23;
    /**
     * Detection success. GTMIDCard was detected.
     */
    public final static int GTMIDCard = 24;
    /**
     * Detection success. MEXIDCardLite was detected.
     */
    public final static int MEXIDCardLite = 25;
    /**
     * Detection success. MEXIDCardCLite was detected.
     */
    public final static int MEXIDCardCLite = 26;
    /**
     * Detection success. MEXIDCardDEFLite was detected.
     */
    public final static int MEXIDCardDEFLite = 27;
    /**
     * Detection success. EURDrivingLicense was detected.
     */
    public final static int EURDrivingLicense = 28;
    /**
     * Detection success. BGRIDCard was detected.
     */
    public final static int BGRIDCard = 29;
    /**
     * Detection success. MEXIDCardE was detected.
     */
    public final static int MEXIDCardE = 30;
    /**
     * Detection success. MEXIDCardF was detected.
     */
    public final static int MEXIDCardF = 31;
    /**
     * Detection success. PRTIDCard was detected.
     */
    public final static int PRTIDCard = 32;
    /**
     * Detection success. CUBIDCard was detected.
     */
    public final static int CUBIDCard = 33;
    /**
     * Detection success. COLIDCardExt was detected.
     */
    public final static int COLIDCardExt = 34;
    /**
     * Detection success. ESPIDCardRP was detected.
     */
    public final static int ESPIDCardRP = 35;
    /**
     * Detection success. ESPIDCardTIE was detected.
     */
    public final static int ESPIDCardTIE = 36;
    /**
     * Detection success. ISRDrivingLicense was detected.
     */
    public final static int ISRDrivingLicense = 37;
    /**
     * Detection success. ITADrivingLicense was detected.
     */
    public final static int ITADrivingLicense = 38;
    /**
     * Detection success. PRTDrivingLicense was detected.
     */
    public final static int PRTDrivingLicense = 39;
    /**
     * Detection success. MLTDrivingLicense was detected.
     */
    public final static int MLTDrivingLicense = 40;
    /**
     * Detection success. DNKDrivingLicense was detected.
     */
    public final static int DNKDrivingLicense = 41;
    /**
     * Detection success. ESPDrivingLicense was detected.
     */
    public final static int ESPDrivingLicense = 42;
    /**
     * Detection success. NLDDrivingLicense was detected.
     */
    public final static int NLDDrivingLicense = 43;
    /**
     * Detection success. IRLDrivingLicense was detected.
     */
    public final static int IRLDrivingLicense = 44;
    /**
     * Detection success. GBRDrivingLicense was detected.
     */
    public final static int GBRDrivingLicense = 45;
    /**
     * Detection success. CHEDrivingLicense was detected.
     */
    public final static int CHEDrivingLicense = 46;
    /**
     * Detection success. FRADrivingLicense was detected.
     */
    public final static int FRADrivingLicense = 47;
    /**
     * Detection success. GRCDrivingLicense was detected.
     */
    public final static int GRCDrivingLicense = 48;
    /**
     * Detection success. LUXDrivingLicense was detected.
     */
    public final static int LUXDrivingLicense = 49;
    /**
     * Detection success. ESTDrivingLicense was detected.
     */
    public final static int ESTDrivingLicense = 50;
    /**
     * Detection success. NORDrivingLicense was detected.
     */
    public final static int NORDrivingLicense = 51;
    /**
     * Detection success. SVNDrivingLicense was detected.
     */
    public final static int SVNDrivingLicense = 52;
    /**
     * Detection success. AUTDrivingLicense was detected.
     */
    public final static int AUTDrivingLicense = 53;
    /**
     * Detection success. ISLDrivingLicense was detected.
     */
    public final static int ISLDrivingLicense = 54;
    /**
     * Detection success. FINDrivingLicense was detected.
     */
    public final static int FINDrivingLicense = 55;
    /**
     * Detection success. ROUDrivingLicense was detected.
     */
    public final static int ROUDrivingLicense = 56;
    /**
     * Detection success. SWEDrivingLicense was detected.
     */
    public final static int SWEDrivingLicense = 57;
    /**
     * Detection success. HRVDrivingLicense was detected.
     */
    public final static int HRVDrivingLicense = 58;
    /**
     * Detection success. POLDrivingLicense was detected.
     */
    public final static int POLDrivingLicense = 59;
    /**
     * Detection success. HUNDrivingLicense was detected.
     */
    public final static int HUNDrivingLicense = 60;
    /**
     * Detection success. LVADrivingLicense was detected.
     */
    public final static int LVADrivingLicense = 61;
    /**
     * Detection success. CZEDrivingLicense was detected.
     */
    public final static int CZEDrivingLicense = 62;
    /**
     * Detection success. BELDrivingLicense was detected.
     */
    public final static int BELDrivingLicense = 63;
    /**
     * Detection success. BGRDrivingLicense was detected.
     */
    public final static int BGRDrivingLicense = 64;
    /**
     * Detection success. LTUDrivingLicense was detected.
     */
    public final static int LTUDrivingLicense = 65;
    /**
     * Detection success. SVKDrivingLicense was detected.
     */
    public final static int SVKDrivingLicense = 66;
    /**
     * Detection success. CYPDrivingLicense was detected.
     */
    public final static int CYPDrivingLicense = 67;
    /**
     * Detection success. MYSIDCard was detected.
     */
    public final static int MYSIDCard = 68;
    /**
     * Detection success. MEXIDCardGH was detected.
     */
    public final static int MEXIDCardGH = 69;
    /**
     * Detection success. SLVDrivingLicense was detected.
     */
    public final static int SLVDrivingLicense = 70;
    /**
     * Detection success. IDNIDCard was detected.
     */
    public final static int IDNIDCard = 71;
    /**
     * Detection success. SLVIDCardNIT was detected.
     */
    public final static int SLVIDCardNIT = 72;
    /**
     * Detection success. CRIIDCardV1 was detected.
     */
    public final static int CRIIDCardV1 = 73;
    /**
     * Detection success. CRIIDCardV2 was detected.
     */
    public final static int CRIIDCardV2 = 74;
    /**
     * Detection success. PANIDCardV1 was detected.
     */
    public final static int PANIDCardV1 = 75;
    /**
     * Detection success. PANIDCardV2 was detected.
     */
    public final static int PANIDCardV2 = 76;
    /**
     * Detection success. MEXPassport was detected.
     */
    public final static int MEXPassport = 77;
    /**
     * Detection success. SLVPassport was detected.
     */
    public final static int SLVPassport = 78;

    /**
     * Detection success. DEUIDCard was detected.
     */
    public final static int DEUIDCard = 79;
    /**
     * Detection success. COLIDCard was detected.
     */
    public final static int COLIDCard = 80;
    /**
     * Detection success. CRIIDCard was detected.
     */
    public final static int CRIIDCard = 81;
    /**
     * Detection success. SLVIDCard was detected.
     */
    public final static int SLVIDCard = 82;
    /**
     * Detection success. CHLIDCard was detected.
     */
    public final static int CHLIDCard = 83;
    /**
     * Detection success. PERIDCard was detected.
     */
    public final static int PERIDCard = 84;
    /**
     * Detection success. PANIDCard was detected.
     */
    public final static int PANIDCard = 85;
    /**
     * Detection success. SLVDrivingLicenseV1 was detected.
     */
    public final static int SLVDrivingLicenseV1 = 86;
    /**
     * Detection success. SLVDrivingLicenseV2 was detected.
     */
    public final static int SLVDrivingLicenseV2 = 87;
    /**
     * Detection success. NLDPassport was detected.
     */
    public final static int NLDPassport = 94;
    /**
     * Detection success. SLVIDCardV2 was detected.
     */
    public final static int SLVIDCardV2 = 95;
}
