/*
 * Decodes Hadamard-coded bit streams back into data. configure loads a ±1 matrix of order 32, 64
 * or 128 and its 0/1 form into static fields. It also builds the 2n codewords (each row and its
 * complement) and codewordsMap, which maps a ±1 string to a codeword index. Each decoder splits
 * the input into blocks of n bits and correlates each block with every matrix row. A block that is
 * not an exact codeword but passes isCodewordCorrectable is replaced by the nearest row or its
 * complement, and each block is then looked up in the map. The three public decoders differ only
 * in output: sign-magnitude bytes of 8 bits, 7-bit symbols for an RS decoder, or raw int indices.
 */
package com.renrolia.bc.errorcorrection.hadamardcode;

import java.util.HashMap;
import java.util.Map;

/**
 * All state is static. Every decoder call reads the matrices, their transposes and codewordsMap as
 * the most recent configure call left them. The matrixSize passed to a decoder must equal the
 * configured order, because blocks are sized by matrixSize while the correlation loops run to the
 * matrix length.
 */
public class HadamardDecoder {

    //Hadamard Natural and Binary matrix
    static byte[][] hadamardMatrix_natural, hadamardMatrix_binary;
    //Hadamard Natural and Binary matrix transpose
    static byte[][] hadamardMatrix_natural_traspose, hadamardMatrix_binary_traspose;
    //Binary codewords of the Hadamard matrix rows followed by their complements
    static byte[][] hadamardCodewords;
    //Map that relates a codified vector with that's corresponding row number from the Hadamard matrix
    static Map<String,Integer> codewordsMap;

    //Need to be called before using the decoder, in order to set the Hadamard Matrix of orden n that is being used to decode the images
    public static void configure(int size){
        // The matrices must be chosen first, since generateHadamardCodewords reads both
        // hadamardMatrix_binary and hadamardMatrix_natural. The map is rebuilt on every call, so
        // keys from a previously configured size do not remain.
        generateHadamardMatrix(size);
        codewordsMap = new HashMap<String,Integer>();
        generateHadamardCodewords();
    }

    //Corrects a certain codeword at the selected position
    private static void correctCodeword(byte[] codeword, short[] correlations, short maxIndex){
        // The sign of the winning correlation tells whether the block is nearer the row itself or
        // its complement; with n = 32 a value of -30 means the complemented row with one bit
        // flipped.
        final short maxCorrelation = correlations[maxIndex];
        final int n = codeword.length;

        byte[] tmpRow1 = new byte[n];
        // The row is copied rather than referenced, so negating it below leaves the shared matrix
        // untouched.
        System.arraycopy(hadamardMatrix_natural[maxIndex],0,tmpRow1,0,codeword.length);

        if(maxCorrelation<0)
            for(int i =0; i<n;i++)
                tmpRow1[i] = tmpRow1[i]==1?(byte)-1:(byte)1;

        // Overwrites the caller's block in place, so the later map lookup in getOriginalMessage
        // sees the corrected values.
        System.arraycopy(tmpRow1,0,codeword,0,n);
    }

    //Creates the matrixes required to decode properly the Hadamard coded information
    private static void generateHadamardCodewords(){
        // Rows 0..n-1 hold the binary matrix rows and rows n..2n-1 their bitwise complements,
        // giving 2n codewords; for n = 32 that is 64 indices, which fit in 6 bits.
        hadamardCodewords = new byte[hadamardMatrix_binary.length*2][hadamardMatrix_binary.length];
        for(int i=0; i< hadamardMatrix_binary.length; i++){
            StringBuilder codeword = new StringBuilder(hadamardMatrix_binary.length);
            StringBuilder codeword_complement = new StringBuilder(hadamardMatrix_binary.length);
            for(int j=0 ; j< hadamardMatrix_binary.length; j++) {
                hadamardCodewords[i][j] = hadamardMatrix_binary[i][j];

                // Keys use the ±1 form (binary 1 becomes "1", binary 0 becomes "-1") because the
                // decoders build their lookup strings from blocks already converted to ±1.
                codeword.append(hadamardMatrix_binary[i][j]==1?1:-1);
                hadamardCodewords[hadamardMatrix_binary.length+i][j] = (byte) (hadamardMatrix_binary[i][j] == 1 ? 0 : 1);

                codeword_complement.append(hadamardMatrix_binary[i][j] == 1 ? -1 : 1);
                // Keys are stored once the whole row has been appended. The complement gets index
                // n + i, so with n = 32 index 40 is the complement of row 8.
                if (j == hadamardMatrix_binary.length - 1) {
                    codewordsMap.put(codeword.toString(), i);
                    codewordsMap.put(codeword_complement.toString(), hadamardMatrix_binary.length + i);
                }
            }
        }

        hadamardMatrix_binary_traspose = new byte[hadamardMatrix_binary.length][hadamardMatrix_binary.length];
        hadamardMatrix_natural_traspose = new byte[hadamardMatrix_binary.length][hadamardMatrix_binary.length];
        for (int i=0; i<hadamardMatrix_binary.length; i++) {
            for (int j = 0; j < hadamardMatrix_binary.length; j++) {
                // The transposes can only be filled after both matrices are set.
                // hadamardMatrix_natural_traspose lets the decoders correlate against rows while
                // indexing [k_row][k_col] exactly as they do for columns.
                hadamardMatrix_binary_traspose[j][i] = hadamardMatrix_binary[i][j];
                hadamardMatrix_natural_traspose[j][i] = hadamardMatrix_natural[i][j];
            }
        }
    }

    //Generates the Hadamard matrix of a certain size, if that size is supported
    private static void generateHadamardMatrix(int size) {
        // There is no default branch, so any other size leaves both fields as they were. Sizes 32
        // and 64 use precomputed tables, while 128 is built at run time and then binarized.
        switch (size) {
            case 32:
                hadamardMatrix_binary = HadamardMatrixs.h32_binary;
                hadamardMatrix_natural = HadamardMatrixs.h32_natural;
                break;
            case 64:
                hadamardMatrix_binary = HadamardMatrixs.h64_binary;
                hadamardMatrix_natural = HadamardMatrixs.h64_natural;
                break;
            case 128:
                hadamardMatrix_natural = HadamardMatrixs.generateHadamardNaturalMatrix(size);
                hadamardMatrix_binary = HadamardMatrixs.binarizeHadamardMatrix(hadamardMatrix_natural);
                break;
        }
    }

    /**
     *Transforms from an array of hadamard codewords to the given original message of k bits
     *@param codewords Array with encoded images information
     *@param matrixSize hadamard matrix
     *@param blockSize original k value of the information previously encoded
     *@param messageLength length in bits of the original message
     *@return Original information (without having benn previously encoded)
     */
    private static byte[] getOriginalMessage(byte[][] codewords, short matrixSize, short blockSize, int messageLength) throws HadamardException{
        // Each block yields blockSize bits, the binary form of its codeword index, written most
        // significant bit first.
        byte[] originalCodeword = new byte[codewords.length*blockSize];
        for(int i=0; i<codewords.length; i++) {
            byte[] codeword = codewords[i];
            StringBuilder sb = new StringBuilder();
            for (int l = 0; l < codeword.length; l++)
                sb.append(codeword[l]);
            // A block that was neither an exact codeword nor corrected by the decoder has no key
            // here, and the whole decode fails with HadamardException.
            Integer position = codewordsMap.get(sb.toString());
            if(position!=null) {
                int m, k = position;
                for (int j = 0; j < blockSize; j++) {
                    // With blockSize 6 and position 37, the divisors 32, 16, 8, 4, 2, 1 give bits
                    // 1, 0, 0, 1, 0, 1, and each step's remainder carries into the next.
                    int powerOf2_expurgued = 1 << (blockSize - (j + 1));
                    m = k / powerOf2_expurgued;
                    k = k % powerOf2_expurgued;
                    originalCodeword[i * blockSize + j] = (byte) m;
                }
            }else{
                throw new HadamardException("Error translating encoded message to original message");
            }
        }
        //Number of padding bits added to the last block
        int filler = originalCodeword.length - messageLength;
        byte[] finalMessage= new byte[originalCodeword.length-filler];
        if(filler>0) {
            // Padding sits at the start of the last block. With 3 blocks of 6 bits and
            // messageLength 16, filler is 2: the first 12 bits are copied, then 4 bits starting at
            // index 14. The trimming assumes filler is less than blockSize. A zero or negative
            // filler returns all decoded bits unchanged.
            final int fillerIndex = (codewords.length-1)*blockSize;
            System.arraycopy(originalCodeword, 0, finalMessage, 0,fillerIndex);
            System.arraycopy(originalCodeword, fillerIndex+filler, finalMessage,fillerIndex, blockSize - filler);
        }else
            finalMessage = originalCodeword;
        return finalMessage;
    }

    private static byte[] getOriginalMessage_rs(byte[][] codewords, short matrixSize, short blockSize, int messageLength) throws HadamardException {
        // Same bit expansion as getOriginalMessage, except that an unknown block never aborts the
        // decode.
        byte[] originalCodeword = new byte[codewords.length * blockSize];
        for (int i = 0; i < codewords.length; i++) {
            byte[] codeword = codewords[i];
            StringBuilder sb = new StringBuilder();
            for (int l = 0; l < codeword.length; l++)
                sb.append(codeword[l]);
            Integer position = codewordsMap.get(sb.toString());

            //In case the block couldn't be corrected, it's going to be substituted with 127 in order to make the RS decoder able to read it as an erasure
            if(position==null) position=127;

            int m, k = position;
            for (int j = 0; j < blockSize; j++) {
                int powerOf2_expurgued = 1 << (blockSize - (j + 1));
                m = k / powerOf2_expurgued;
                k = k % powerOf2_expurgued;
                originalCodeword[i * blockSize + j] = (byte) m;
            }

        }
        //Number of padding bits beyond the original message blocks
        int filler = originalCodeword.length - messageLength*blockSize;
        byte[] finalMessage = new byte[originalCodeword.length - filler];

        if (filler > 0) {
            final int fillerIndex = (codewords.length - 1) * blockSize;
            System.arraycopy(originalCodeword, 0, finalMessage, 0, fillerIndex);
            System.arraycopy(originalCodeword, fillerIndex+filler, finalMessage, fillerIndex,  blockSize - filler);
        } else
            finalMessage = originalCodeword;

        return finalMessage;
    }

    private static int[] getOriginalMessage_rs_128(byte[][] codewords, short matrixSize, short blockSize, int messageLength) throws HadamardException {
        // Returns one codeword index per block, in the range 0 to 2n-1, with no splitting into
        // bits and no padding removal; an unknown block becomes 0.
        int[] originalCodeword = new int[codewords.length];
        for (int i = 0; i < codewords.length; i++) {
            byte[] codeword = codewords[i];
            StringBuilder sb = new StringBuilder();
            for (int l = 0; l < codeword.length; l++)
                sb.append(codeword[l]);
            Integer position = codewordsMap.get(sb.toString());

            if(position==null) position=0;
            originalCodeword[i] = position;
        }

        return originalCodeword;
    }

    /**
     *Decodes an array of Hadamard Code Codes, with a Hadamard Matrix of a given size and a given k original value
     *@param input Array with encoded images information
     *@param matrixSize hadamard matrix
     *@param blockSize original k value of the information previously encoded
     *@param messageLength length in bits of the original message
     *@return original message (without having benn previously encoded)
     */
    public static byte[] hadamardDecoder(byte[] input, int matrixSize, short blockSize, int messageLength) throws HadamardException {
        // The block count rounds up: 70 input bits with matrixSize 32 give 3 blocks, the last
        // holding 6 real bits.
        int codewordsNum = input.length / matrixSize + (input.length % matrixSize > 0 ? 1 : 0);
        byte[][] codewords = new byte[codewordsNum][matrixSize];
        int index = 0, j=0;
        for (int i=0; i< input.length; i++) {
            // Any input value other than 1 maps to -1. Positions past the end of a short final
            // block stay 0, which adds nothing to any correlation and keeps that block from
            // matching any map key.
            codewords[index][j]= (byte) (input[i] == 1 ? 1 : -1);
            if(j==matrixSize-1)
            {
                // j is reset to -1 so that the increment below brings it to 0 at the start of the
                // next block.
                j=-1;
                index++;
            }
            j++;
        }

        short[] correlationIndex = new short[codewords.length];
        short[] correlationIndex_t = new short[codewords.length];
        short[][] hadamardCorrelation = new short[codewordsNum][matrixSize];
        short[][] hadamardCorrelation_t = new short[codewordsNum][matrixSize];

        for(int i=0; i< codewords.length;i++){
            byte[] codeword = codewords[i];
            correlationIndex[i] = 0;
            short max=0, maxT=0;
            // hadamardCorrelation[i][c] is the dot product with column c, and
            // hadamardCorrelation_t[i][c] the dot product with row c. An intact block scores ±n
            // against its own row and 0 against every other row, and each flipped bit moves its
            // own score 2 toward zero, so 3 errors with n = 32 give 26. The sums fit in a short
            // because their magnitude is at most 128.
            for(int k_col=0; k_col< hadamardMatrix_natural.length; k_col++){
                short sum=0, sum_t =0;
                for(int k_row=0; k_row< hadamardMatrix_natural.length; k_row++) {
                    sum+=codeword[k_row]*hadamardMatrix_natural[k_row][k_col];
                    sum_t+=codeword[k_row]*hadamardMatrix_natural_traspose[k_row][k_col];
                }
                hadamardCorrelation[i][k_col]=sum;
                hadamardCorrelation_t[i][k_col]=sum_t;

                // Using <= means that when magnitudes are equal, the later column wins.
                if(max<=Math.abs(sum)) {
                    correlationIndex[i] = (short) k_col;
                    max = (short) Math.abs(sum);
                }
                if(maxT<=Math.abs(sum_t)) {
                    correlationIndex_t[i] = (short) k_col;
                    maxT = (short) Math.abs(sum_t);
                }
            }
        }

        int corruptedBlocks = 0;
        for (int blockIndex=0; blockIndex<codewordsNum;blockIndex++){
            // max keeps its sign, which is why its absolute value is compared with matrixSize
            // below.
            short max=hadamardCorrelation_t[blockIndex][correlationIndex_t[blockIndex]];

            StringBuilder sb = new StringBuilder();
            for(int l=0; l< codewords[blockIndex].length; l++)
                sb.append(codewords[blockIndex][l]);
            Integer position = codewordsMap.get(sb.toString());

            int zerosNumber = 0;
            for(int l=0; l< codewords[blockIndex].length; l++)
                if(hadamardCorrelation_t[blockIndex][l]==0) zerosNumber++;


            // A block is left alone only when it is a known key, scores exactly ±n and is
            // orthogonal to the other n-1 rows. Otherwise the threshold test decides between
            // correcting it and counting it as corrupted.
            if(position==null || Math.abs(max)!=matrixSize || zerosNumber!=matrixSize-1 ){
                //Si el codeword es corregible, entonces se corrige, en caso contrario no
                if(isCodewordCorrectable(hadamardCorrelation_t[blockIndex], (short) matrixSize, correlationIndex_t[blockIndex])) {
                    correctCodeword(codewords[blockIndex], hadamardCorrelation_t[blockIndex], correlationIndex_t[blockIndex]);
                }else{
                    corruptedBlocks++;
                }
            }
        }

        System.err.println("##### NUM BLOCKS CORRUPTED: " + corruptedBlocks + " OF "+codewordsNum+" CODIFIED BLOCKS");
        // Uncorrected blocks are passed on unchanged, so getOriginalMessage throws on the first
        // one whose pattern is not a key.
        byte[] bits = getOriginalMessage(codewords, (short) matrixSize, blockSize, messageLength);
        // Trailing bits beyond a multiple of 8 are dropped by the integer division.
        byte[] output = new byte[bits.length / 8];

        //Packs every 8 bits into a byte, the last bit read acting as the sign
        for(int byteIndex=0; byteIndex<bits.length/8; byteIndex++) {
            // The first bit of each group is the sign and the next seven bits the magnitude, most
            // significant first. Bits 1,0,0,0,0,0,1,1 give -3, and a 1 followed by seven zeros
            // gives -128.
            int fstBit = 8*byteIndex;
            int sndBit = fstBit+8;
            int bitPosition = 7;
            byte value = 0;

            while(sndBit>fstBit){
                if(bitPosition == 0){
                    if (bits[sndBit-1] == 1&&value==0)
                        value = (byte) 0x80;
                    else if ((bits[sndBit - 1] == 1)&&value!= 0)
                        value = (byte) (-value);
                    // The byte is stored only on this last pass, after the sign bit at fstBit has
                    // been read.
                    output[byteIndex] = value;
                }else{
                    if (bits[sndBit - 1] == 1)
                        value += 1 << (7 - bitPosition);
                }
                sndBit--;
                bitPosition--;
            }
        }

        return output;
    }

    /**
     * Same block splitting, correlation and correction as hadamardDecoder, but the result is 7-bit
     * symbols for a Reed-Solomon decoder.
     */
    public static byte[] hadamardDecoder_rs(byte[] input, int matrixSize, short blockSize, int messageLength) throws HadamardException {
        int codewordsNum = input.length/matrixSize + (input.length%matrixSize>0?1:0);
        byte[][] codewords = new byte[codewordsNum][matrixSize];
        int index=0, j=0;
        for (int i=0; i< input.length; i++) {
            codewords[index][j]= (byte) (input[i]==1?1:-1);
            if(j==matrixSize-1)
            {
                j=-1;
                index++;
            }
            j++;
        }


        short[] correlationIndex = new short[codewords.length];
        short[] correlationIndex_t = new short[codewords.length];
        short[][] hadamardCorrelation = new short[codewordsNum][matrixSize];
        short[][] hadamardCorrelation_t = new short[codewordsNum][matrixSize];

        for(int i=0; i< codewords.length;i++){
            byte[] codeword = codewords[i];
            correlationIndex[i] = 0;
            short max=0, maxT=0;
            for(int k_col=0; k_col< hadamardMatrix_natural.length; k_col++){
                short sum=0, sum_t =0;
                for(int k_row=0; k_row< hadamardMatrix_natural.length; k_row++) {
                    sum+=codeword[k_row]*hadamardMatrix_natural[k_row][k_col];
                    sum_t+=codeword[k_row]*hadamardMatrix_natural_traspose[k_row][k_col];
                }
                hadamardCorrelation[i][k_col]=sum;
                hadamardCorrelation_t[i][k_col]=sum_t;

                if(max<=Math.abs(sum)) {
                    correlationIndex[i] = (short) k_col;
                    max = (short) Math.abs(sum);
                }
                if(maxT<=Math.abs(sum_t)) {
                    correlationIndex_t[i] = (short) k_col;
                    maxT = (short) Math.abs(sum_t);
                }
            }
        }

        int corruptedBlocks = 0;
        for (int blockIndex=0; blockIndex<codewordsNum;blockIndex++){
            short max=hadamardCorrelation_t[blockIndex][correlationIndex_t[blockIndex]];

            StringBuilder sb = new StringBuilder();
            for(int l=0; l< codewords[blockIndex].length; l++)
                sb.append(codewords[blockIndex][l]);
            Integer position=codewordsMap.get(sb.toString());

            int zerosNumber = 0;
            for(int l=0; l< codewords[blockIndex].length; l++)
                if(hadamardCorrelation_t[blockIndex][l]==0) zerosNumber++;

            if(position==null || Math.abs(max)!=matrixSize || zerosNumber!=matrixSize-1 ){
                //Si el codeword es corregible, entonces se corrige, en caso contrario no
                if(isCodewordCorrectable(hadamardCorrelation_t[blockIndex], (short) matrixSize, correlationIndex_t[blockIndex])) {
                    correctCodeword(codewords[blockIndex], hadamardCorrelation_t[blockIndex], correlationIndex_t[blockIndex]);
                }else{
                    corruptedBlocks++;
                }
            }
        }

        System.err.println("##### NUM BLOCKS CORRUPTED: " + corruptedBlocks + " OF "+codewordsNum+" CODIFIED BLOCKS");

        // Missing keys become 127 inside getOriginalMessage_rs, and messageLength is passed as a
        // block count rather than a bit count.
        byte[] bits = getOriginalMessage_rs(codewords, (short) matrixSize, blockSize, messageLength);
        byte[] output = new byte[bits.length / 7];

        //Packs every 7 bits into a byte
        for (int byteIndex = 0; byteIndex < bits.length / 7; ++byteIndex) {
            // Bits are read backward from firstBit+6, and the bit at firstBit carries weight 64.
            // Results therefore range from 0 to 127, and seven ones give 127, the erasure value.
            int firstBit = byteIndex * 7;
            int bitIndex = firstBit + 7;
            byte value = 0;

            int bitPosition = 7;

            for (; bitIndex > firstBit; --bitPosition) {
                if (bits[bitIndex - 1] == 1) {
                    value = (byte) (value + (1 << (7 - bitPosition)));
                }

                // bitPosition reaches 1 on the seventh and last pass, so the byte is stored only
                // once it is complete.
                if (bitPosition == 1) {
                    output[byteIndex] = value;
                }

                --bitIndex;
            }
        }

        return output;
    }

    /**
     * Corrects blocks in the same way as the other decoders but keeps no count of corrupted
     * blocks. It returns one int per block: the codeword index, or 0 when the block is still
     * unknown.
     */
    public static int[] hadamardDecoder_rs128(byte[] input, int matrixSize, short blockSize, int messageLength) throws HadamardException {
        int codewordsNum = input.length / matrixSize + (input.length % matrixSize > 0 ? 1 : 0);
        byte[][] codewords = new byte[codewordsNum][matrixSize];
        int index = 0, j=0;
        for (int i=0; i< input.length; i++) {
            codewords[index][j] = (byte) (input[i] == 1 ? 1 : -1);
            if(j==matrixSize-1)
            {
                j=-1;
                index++;
            }
            j++;
        }

        short[] correlationIndex = new short[codewords.length];
        short[] correlationIndex_t = new short[codewords.length];
        short[][] hadamardCorrelation = new short[codewordsNum][matrixSize];
        short[][] hadamardCorrelation_t = new short[codewordsNum][matrixSize];

        for(int i=0; i< codewords.length;i++){
            byte[] codeword = codewords[i];
            correlationIndex[i] = 0;
            short max=0, maxT=0;
            for(int k_col=0; k_col< hadamardMatrix_natural.length; k_col++){
                short sum=0, sum_t=0;
                for(int k_row=0; k_row< hadamardMatrix_natural.length; k_row++) {
                    sum+=codeword[k_row]*hadamardMatrix_natural[k_row][k_col];
                    sum_t+=codeword[k_row]*hadamardMatrix_natural_traspose[k_row][k_col];
                }
                hadamardCorrelation[i][k_col]=sum;
                hadamardCorrelation_t[i][k_col]=sum_t;

                if(max<=Math.abs(sum)) {
                    correlationIndex[i] = (short) k_col;
                    max = (short) Math.abs(sum);
                }
                if(maxT<=Math.abs(sum_t)) {
                    correlationIndex_t[i] = (short) k_col;
                    maxT = (short) Math.abs(sum_t);
                }
            }
        }

        for (int blockIndex=0; blockIndex<codewordsNum;blockIndex++){
            short max=hadamardCorrelation_t[blockIndex][correlationIndex_t[blockIndex]];

            StringBuilder sb = new StringBuilder();
            for(int l=0; l< codewords[blockIndex].length; l++)
                sb.append(codewords[blockIndex][l]);
            Integer position=codewordsMap.get(sb.toString());

            int zerosNumber = 0;
            for(int l=0; l< codewords[blockIndex].length; l++)
                if(hadamardCorrelation_t[blockIndex][l]==0) zerosNumber++;

            if(position==null || Math.abs(max)!=matrixSize || zerosNumber!=matrixSize-1 ){
                //Si el codeword es corregible, entonces se corrige, en caso contrario no
                if(isCodewordCorrectable(hadamardCorrelation_t[blockIndex], (short) matrixSize, correlationIndex_t[blockIndex])) {
                    correctCodeword(codewords[blockIndex], hadamardCorrelation_t[blockIndex], correlationIndex_t[blockIndex]);
                }
            }
        }

        return getOriginalMessage_rs_128(codewords, (short) matrixSize, blockSize, messageLength);
    }

    //Returns a boolean value that represents if a codeword is correctable or not, depending on the correlations of that codeword
    private static boolean isCodewordCorrectable(short[] correlation, short rowSize, short maxIndex){
        // The thresholds scale with n. For n = 32 the expected value is 8, so the winning
        // correlation must reach at least 18 in magnitude and every other must stay at or below
        // 14. Since each wrong bit lowers the true row's score by 2 from 32, this accepts at most
        // 7 errors; for n = 64 the limits are 34 and 30.
        final short expectedMaxValue = (short) (rowSize/4);
        final int erasures_Threshold_low = (expectedMaxValue)*2-2;
        final int erasures_Threshold_high = (expectedMaxValue)*2+2;

        for(int i=0; i< correlation.length;i++){
            if(i==maxIndex) {
                if(Math.abs(correlation[i])<erasures_Threshold_high)
                    return false;
            }else {
                if(Math.abs(correlation[i])>erasures_Threshold_low)
                    return false;
            }
        }

        return true;
    }
}
