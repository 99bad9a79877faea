/*
 * Maps data to Hadamard codewords. configure picks a binary Hadamard matrix of the requested size
 * and builds a static table holding each matrix row followed by that row's complement. Each of the
 * three encoder methods turns its input into a string of bits and cuts it into groups of
 * hadamardCodeK bits. It reads each group as an unsigned number and appends the table row at that
 * position. The methods differ only in how many bits each input value contributes. configure must
 * run before any encoder, because the matrix and table are static state shared by every call.
 */
package com.renrolia.bc.errorcorrection.hadamardcode;

public class HadamardEncoder {
	static byte[][] hadamardMatrix;
	static byte[][] hadamardMatrix_natural;
	
	/**
	 * Rows 0 to n-1 hold the matrix rows and rows n to 2n-1 hold their complements, where n is the
	 * matrix size; an encoder's group value indexes this table directly.
	 */
	static byte[][] hadamardCodewords;

	/**
	 * A codeLength other than 32, 64 or 128 leaves the matrix as it was, so the table is rebuilt
	 * from the earlier choice; as a first call, such a value finds a null matrix and fails.
	 */
	public static void configure(int codeLength) {
		generateHadamardMatrix(codeLength);
		generateHadamardCodewords();
	}
	
	private static void generateHadamardCodewords() {
		hadamardCodewords = new byte[2 * hadamardMatrix.length][hadamardMatrix.length];
		
		for(int i = 0; i < hadamardMatrix.length; i ++){
			for(int j = 0; j < hadamardMatrix.length; j++){
				hadamardCodewords[i][j] = hadamardMatrix[i][j];
				// Any entry that is not 1 becomes 1, so row i + n is the bitwise complement of row
				// i; for n = 32 the table holds 64 codewords.
				hadamardCodewords[i + hadamardMatrix.length][j] = (byte) (hadamardMatrix[i][j] == 1 ? 0 : 1);
			}
		}	
	}

	private static void generateHadamardMatrix(int codeLength) {
		switch (codeLength) {
			case 32:
				hadamardMatrix = HadamardMatrixs.h32_binary;
				hadamardMatrix_natural = HadamardMatrixs.h32_natural;
				break;
			case 64:
				hadamardMatrix = HadamardMatrixs.h64_binary;
				hadamardMatrix_natural = HadamardMatrixs.h64_natural;
				break;
			case 128:
				// The size-128 matrix is generated at runtime rather than read from a stored
				// table: first in natural form, then binarized for building the codewords.
				hadamardMatrix_natural = HadamardMatrixs.generateHadamardNaturalMatrix(codeLength);
				hadamardMatrix = HadamardMatrixs.binarizeHadamardMatrix(hadamardMatrix_natural);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Each byte yields exactly eight bits in sign-and-magnitude form, so the output holds ceil(8 *
	 * data.length / hadamardCodeK) blocks of codeLength entries.
	 */
	public static byte [] hadamardEncoder(byte[]data, int codeLength, short hadamardCodeK){
		StringBuffer bitSequence = new StringBuffer(data.length*8);
		for(int i = 0; i < data.length; i ++){
			StringBuffer byteSequence = new StringBuffer(8);
			// Math.abs works on the byte widened to int, so -128 gives 128, whose binary form
			// already has eight digits.
			byteSequence.append(Integer.toString(Math.abs(data[i]), 2));
			while(byteSequence.length() < 7)
				byteSequence.insert(0, '0');
			// The sign bit is prepended for every value except -128; for example -5 gives 101,
			// padded to 0000101, then 10000101.
			if(data[i] != -0x80)
				byteSequence.insert(0, data[i] < 0 ? '1' : '0');
			bitSequence.append(byteSequence);
		}
		// One codeLength block per full group, plus one block for a shorter tail; 3 bytes (24
		// bits) with k = 6 give 4 blocks.
		byte [] encodedBytes = new byte[(bitSequence.length()/hadamardCodeK)*codeLength 
				+ (bitSequence.length() % hadamardCodeK > 0 ? codeLength : 0)];
		
		byte [][] cwIndexes = new byte[bitSequence.length()/hadamardCodeK
		               			+ (bitSequence.length() % hadamardCodeK > 0 ? 1 : 0)][hadamardCodeK];
		
		short [] hadamardCW = new short[bitSequence.length()/hadamardCodeK 
		    + (bitSequence.length() % hadamardCodeK > 0 ? 1 : 0)];
		
		/*Genera hadamardCW: indexes de los codewords*/
		int bitSequenceOffSet = 0;
		for(int i = 0; i < bitSequence.length()/hadamardCodeK; i ++){
			int intHadamardCWValue = 0;
			int index = 0;
			for(int j = bitSequenceOffSet; j < bitSequenceOffSet + hadamardCodeK; j++){
				int bitValue = 0;
				if(bitSequence.charAt(j)== '1'){
					bitValue = 1;
					// Bits are weighted most significant first, so the group 000101 gives 5.
					intHadamardCWValue += Math.pow(2, hadamardCodeK - index - 1);
				}
				cwIndexes[i][index++] = (byte) bitValue;
			}
			bitSequenceOffSet += hadamardCodeK;		
			hadamardCW[i] = (short) intHadamardCWValue;
		}
		// A leftover tail is valued over its own length rather than padded on the right, so a tail
		// of 11 gives 3, not the 48 of the six-bit group 110000.
		if(bitSequence.length() % hadamardCodeK > 0){
			String cad = bitSequence.substring(bitSequenceOffSet);
			int sum = 0;
			for(int i = 0; i < cad.length(); i++)
				if(cad.charAt(i)=='1'){
					sum += Math.pow(2, cad.length()-i-1);
				}
			hadamardCW[hadamardCW.length - 1] = (short)sum;
		}



		/*Encoding of data*/
		for(int i = 0; i < hadamardCW.length; i ++){
			// The group value must be below the table size 2n, which holds when hadamardCodeK is
			// at most log2(n) + 1.
			byte [] codeWord = hadamardCodewords[hadamardCW[i]];
			// Blocks are placed with stride hadamardMatrix.length while the output was sized with
			// codeLength, so the two must be equal for the copies to fill the array exactly.
			System.arraycopy(codeWord, 0, encodedBytes, i*hadamardMatrix.length, hadamardMatrix.length);
		}
		
		return encodedBytes;
	}

    /**
     * Uses the same grouping and lookup as hadamardEncoder but adds no sign bit: each value
     * contributes its magnitude in binary padded to seven bits, so 5 and -5 both give 0000101.
     */
    public static byte [] hadamardEncoder_rs(byte[]data, int codeLength, short hadamardCodeK){
        StringBuffer bitSequence = new StringBuffer(data.length*7);
        for(int i = 0; i < data.length; i ++){
            StringBuffer byteSequence = new StringBuffer(8);
            byteSequence.append(Integer.toString(Math.abs(data[i]), 2));
            while(byteSequence.length() < 7)
                byteSequence.insert(0, '0');
            bitSequence.append(byteSequence);
        }
        byte [] encodedBytes = new byte[(bitSequence.length()/hadamardCodeK)*codeLength
                + (bitSequence.length() % hadamardCodeK > 0 ? codeLength : 0)];

        byte [][] cwIndexes = new byte[bitSequence.length()/hadamardCodeK
                + (bitSequence.length() % hadamardCodeK > 0 ? 1 : 0)][hadamardCodeK];

        short [] hadamardCW = new short[bitSequence.length()/hadamardCodeK
                + (bitSequence.length() % hadamardCodeK > 0 ? 1 : 0)];

		/*Genera hadamardCW: indexes de los codewords*/
        int bitSequenceOffSet = 0;
        for(int i = 0; i < bitSequence.length()/hadamardCodeK; i ++){
            int intHadamardCWValue = 0;
            int index = 0;
            for(int j = bitSequenceOffSet; j < bitSequenceOffSet + hadamardCodeK; j++){
                int bitValue = 0;
                if(bitSequence.charAt(j)== '1'){
                    bitValue = 1;
                    intHadamardCWValue += Math.pow(2, hadamardCodeK - index - 1);
                }
                cwIndexes[i][index++] = (byte) bitValue;
            }
            bitSequenceOffSet += hadamardCodeK;
            hadamardCW[i] = (short) intHadamardCWValue;
        }
        if(bitSequence.length() % hadamardCodeK > 0){
            String cad = bitSequence.substring(bitSequenceOffSet);
            int sum = 0;
            for(int i = 0; i < cad.length(); i++)
                if(cad.charAt(i)=='1'){
                    sum += Math.pow(2, cad.length()-i-1);
                }
            hadamardCW[hadamardCW.length - 1] = (short)sum;
        }



		/*Encoding of data*/
        for(int i = 0; i < hadamardCW.length; i ++){
            byte [] codeWord = hadamardCodewords[hadamardCW[i]];
            System.arraycopy(codeWord, 0, encodedBytes, i*hadamardMatrix.length, hadamardMatrix.length);
        }

        return encodedBytes;
    }

    public static byte [] hadamardEncoder_rs128(int[]data, int codeLength, short hadamardCodeK){
        // Symbol width is one more than the floor of log2(codeLength), computed in floating point;
        // a value needing more digits is appended unpadded and shifts every later group.
        int nBits = (int) (Math.log(codeLength)/Math.log(2)) + 1;
        StringBuffer bitSequence = new StringBuffer(data.length * nBits);
        for(int i = 0; i < data.length; i ++){
            StringBuffer byteSequence = new StringBuffer(nBits);
            byteSequence.append( Integer.toString( Math.abs(data[i]), 2 ) );
            while(byteSequence.length() < nBits) byteSequence.insert(0, '0');
            bitSequence.append(byteSequence);
        }
        byte [] encodedBytes = new byte[(bitSequence.length()/hadamardCodeK)*codeLength
                + (bitSequence.length() % hadamardCodeK > 0 ? codeLength : 0)];

        byte [][] cwIndexes = new byte[bitSequence.length()/hadamardCodeK
                + (bitSequence.length() % hadamardCodeK > 0 ? 1 : 0)][hadamardCodeK];

        short [] hadamardCW = new short[bitSequence.length()/hadamardCodeK
                + (bitSequence.length() % hadamardCodeK > 0 ? 1 : 0)];

		/*Genera hadamardCW: indexes de los codewords*/
        int bitSequenceOffSet = 0;
        for(int i = 0; i < bitSequence.length()/hadamardCodeK; i ++){
            int intHadamardCWValue = 0;
            int index = 0;
            for(int j = bitSequenceOffSet; j < bitSequenceOffSet + hadamardCodeK; j++){
                int bitValue = 0;
                if(bitSequence.charAt(j)== '1'){
                    bitValue = 1;
                    intHadamardCWValue += Math.pow(2, hadamardCodeK - index - 1);
                }
                cwIndexes[i][index++] = (byte) bitValue;
            }
            bitSequenceOffSet += hadamardCodeK;
            hadamardCW[i] = (short) intHadamardCWValue;
        }
        if(bitSequence.length() % hadamardCodeK > 0){
            String cad = bitSequence.substring(bitSequenceOffSet);
            int sum = 0;
            for(int i = 0; i < cad.length(); i++)
                if(cad.charAt(i)=='1'){
                    sum += Math.pow(2, cad.length()-i-1);
                }
            hadamardCW[hadamardCW.length - 1] = (short)sum;
        }



		/*Encoding of data*/
        for(int i = 0; i < hadamardCW.length; i ++){
            byte [] codeWord = hadamardCodewords[hadamardCW[i]];
            System.arraycopy(codeWord, 0, encodedBytes, i*hadamardMatrix.length, hadamardMatrix.length);
        }

        return encodedBytes;
    }

}
