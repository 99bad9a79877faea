/*
 * Appends Reed-Solomon check symbols to a message over GF128. encode first records three things in
 * static DataAlgorithm fields: the message length, twice the requested error-correcting capacity
 * as the check count, and the field. Decoder_128 reads those same fields later, and every encode
 * call overwrites them.
 */
package com.renrolia.bc.errorcorrection.reedsolomon;

public class Encoder_128
{
  private static DataAlgorithm dataAlgorithm;
  
  public static int[] encode(int[] dataBytes, int capacityErrorCorrecting)
  {
    DataAlgorithm.configure(dataBytes, capacityErrorCorrecting);
    int numSymbolsMessage = DataAlgorithm.getNumSymbolsMessage();
    int numErrorCorrecting = DataAlgorithm.getNumSymbolsErrorCorrection();
    
    ReedSolomonEncoder_128 rsEncoder = new ReedSolomonEncoder_128(DataAlgorithm.getGaloisField());
    
    // Message symbols go at the front and the trailing check slots start at zero for the encoder
    // to fill; 22 symbols with capacity 6 give 34 entries.
    int[] toEncode = new int[numSymbolsMessage + numErrorCorrecting];
    System.arraycopy(dataBytes, 0, toEncode, 0, numSymbolsMessage);
    rsEncoder.encode(toEncode, numErrorCorrecting);
    
    return toEncode;
  }
  
  public static class DataAlgorithm
  {
    static int numSymbolsMessage;
    static int numSymbolsErrorCorrection;
    static GF128 galoisField;
    
    public static void configure(int[] dataBytes, int capacityErrorCorrecting)
    {
      numSymbolsMessage = dataBytes.length;
      // Reed-Solomon needs two check symbols for each correctable symbol error.
      numSymbolsErrorCorrection = capacityErrorCorrecting * 2;
      galoisField = GF128.BIO_FIELD;
    }
    
    public static GF128 getGaloisField()
    {
      return galoisField;
    }
    
    public static int getNumSymbolsErrorCorrection()
    {
      return numSymbolsErrorCorrection;
    }
    
    public static int getNumSymbolsMessage()
    {
      return numSymbolsMessage;
    }
  }
}
