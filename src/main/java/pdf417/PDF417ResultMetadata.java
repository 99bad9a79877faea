/*
 * Holds barcode metadata filled in one value at a time through setters; PDF417Reader2 attaches an
 * instance to a Result when the decoder supplies one.
 */
package pdf417;

public final class PDF417ResultMetadata {

  private int segmentIndex;
  private String fileId;
  private boolean lastSegment;
  /**
   * segmentCount, fileSize, timestamp and checksum start at -1 until set, while segmentIndex and
   * lastSegment keep Java's defaults of 0 and false.
   */
  private int segmentCount = -1;
  private String sender;
  private String addressee;
  private String fileName;
  private long fileSize = -1;
  private long timestamp = -1;
  private int checksum = -1;
  private int[] optionalData;

  public boolean isLastSegment() {
    return lastSegment;
  }

  public void setAddressee(String addressee) {
    this.addressee = addressee;
  }

  public void setChecksum(int checksum) {
    this.checksum = checksum;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  public void setLastSegment(boolean lastSegment) {
    this.lastSegment = lastSegment;
  }

  /**
   * Stores the caller's array reference without copying it, so later changes to that array show
   * through here.
   */
  @Deprecated
  public  void setOptionalData(int[] optionalData) {
    this.optionalData = optionalData;
  }

  public void setSegmentCount(int segmentCount) {
    this.segmentCount = segmentCount;
  }

  public void setSegmentIndex(int segmentIndex) {
    this.segmentIndex = segmentIndex;
  }

  public void setSender(String sender) {
    this.sender = sender;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }
}
