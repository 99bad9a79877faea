/*
 * Reed-Solomon decodes a block of GF128 symbols. The message count, check count and field come
 * from the static state that Encoder_128.encode last set, so an encode with matching sizes must
 * come first.
 */
package com.renrolia.bc.errorcorrection.reedsolomon;

public class Decoder_128
{
  static Encoder_128.DataAlgorithm dataAlgorithm;
  private static ReedSolomonDecoder_128 rsDecoder;
  
  public static int[] decode(int[] dataBytes, int nBits)
  {
    int numMessage = Encoder_128.DataAlgorithm.getNumSymbolsMessage();
    int numCheckBytes = Encoder_128.DataAlgorithm.getNumSymbolsErrorCorrection();

	rsDecoder = new ReedSolomonDecoder_128(Encoder_128.DataAlgorithm.getGaloisField());

    int[] decodedBytes = new int[numMessage];


    try
    {
      rsDecoder.decode(dataBytes, numCheckBytes);
    }
    catch (ReedSolomonException ex)
    {
	    System.out.println(ex.getMessage());
      // Failure is reported by printing the message and returning null, so callers must check for
      // null.
      return null;
    }
    // The message symbols are copied from dataBytes after decoding, so the result reflects
    // whatever the decoder left in that array.
    System.arraycopy(dataBytes, 0, decodedBytes, 0, numMessage);
    return decodedBytes;
  }
}
