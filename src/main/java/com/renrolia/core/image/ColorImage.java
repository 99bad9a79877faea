package com.renrolia.core.image;

/**
 * Class representing a color image.
 * Implementation of {@link Image} and extension of {@link GreyImage}.
 * 
 * 
 */
public class ColorImage extends GreyImage {

	/**
	 * Array with the values of the "green" color for all pixels in the image.
	 */
	protected short[] pixelsGreen;
 
	/**
	 * Array with the values of the "blue" color for all pixels in the image.
	 */
	protected short[] pixelsBlue;
	
	/**
	 * Array with the values of the "red" color for all pixels in the image.
	 */
	protected short[] pixelsRed;

	/* (non-Javadoc)
	 * @see com.renrolia.core.image.GreyImage#getBlue(int, int)
	 */
	@Override
	public short getBlue(int i, int j) {
		return pixelsBlue[i + j * width];
	}

	/* (non-Javadoc)
	 * @see com.renrolia.core.image.GreyImage#getGreen(int, int)
	 */
	@Override
	public short getGreen(int i, int j) {
		return pixelsGreen[i + j * width];
	}

	/**
	 * Returns the array with the values of the "blue" color for all pixels in the image.
	 * @return Array with the values of the "blue" color for all pixels in the image.
	 */
	public short[] getPixelsBlue() {
		return pixelsBlue;
	}

	/**
	 * Returns the array with the values of the "green" color for all pixels in the image.
	 * @return Array with the values of the "green" color for all pixels in the image.
	 */
	public short[] getPixelsGreen() {
		return pixelsGreen;
	}

	/**
	 * Returns the array with the values of the "red" color for all pixels in the image.
	 * @return Array with the values of the "red" color for all pixels in the image.
	 */
	public short[] getPixelsRed() {
		return pixelsRed;
	}
	
	/* (non-Javadoc)
	 * @see com.renrolia.core.image.GreyImage#getRed(int, int)
	 */
	@Override
	public short getRed(int i, int j) {
		return pixelsRed[i + j * width];
	}	

	/**
	 * Performs a median filter operation on each color channel to (de)noise the image.
	 * 
	 * @param maskSize Size of the mask when applying the filter (in pixels).
	 */
	@Override
	public void medianFilter(int maskSize) {
		
		int i, j, k, hp, wp;
		
		// Results go into new arrays, so every window reads the original, unfiltered neighbours.
		short[] tmpPixelsR = new short[getNumPixels()];
		short[] tmpPixelsG = new short[getNumPixels()];
		short[] tmpPixelsB = new short[getNumPixels()];
	
		// The window spans 2 * (maskSize / 2) + 1 pixels per side. A mask of 3 gives a 3x3 window.
		hp = (maskSize /2);
		wp = (maskSize /2);

		int imgWidth = getWidth();
		int imgHeight = getHeight();
		
		int numPixelesMask = ((2 * hp + 1) * (2 * wp + 1));
		
		short[] auxR = new short[numPixelesMask];
		short[] auxG = new short[numPixelesMask];
		short[] auxB = new short[numPixelesMask];

		for (i = 0; i < imgHeight; ++i)
		{
		                        
			for (j = 0; j < imgWidth; ++j)
		        {

		                // Number of pixels gathered in the window

		                k = 0;

		                        // windowRow and windowCol are the positions of our pixels, need to make sure that the window does not look at out of range indexes
		                        // we basicly gather the numbers out of image in an area of maskSize x maskSize so we can take the median later
		        			for (int windowRow = i - hp; windowRow <= i + hp; ++windowRow)
							{
									
		        				for (int windowCol = j - wp; windowCol <= j + wp; ++windowCol)
									{
										// The window is clipped at the image edges. With a 3x3
										// mask, a corner pixel gathers only 4 values.
										if (windowRow >= 0 && windowCol >= 0 && windowRow < imgHeight && windowCol < imgWidth)
                                        {
		                                	auxR[k] = pixelsRed[windowCol+windowRow*imgWidth];
		                                	auxG[k] = pixelsGreen[windowCol+windowRow*imgWidth];
		                                	auxB[k] = pixelsBlue[windowCol+windowRow*imgWidth];

		                                	++k;
		                                	}
									}
							}

		                // Get the median of the gathered values of each channel
		                tmpPixelsR[j+i*imgWidth] = findMedian(auxR, 0, k - 1);
		                // Only the first k entries hold this window's values. Later entries are
		                // left over from earlier windows, hence the k - 1 bound.
		                tmpPixelsG[j+i*imgWidth] = findMedian(auxG, 0, k - 1);
		                tmpPixelsB[j+i*imgWidth] = findMedian(auxB, 0, k - 1);

		            }
		        }


		// Only the three colour channels are replaced. The grey pixels array is not filtered.
		pixelsRed = tmpPixelsR;
		pixelsGreen = tmpPixelsG;
		pixelsBlue = tmpPixelsB;
		
	}
	
	/**
	 * Sets the values of the "blue" color for all pixels in the image.
	 * 
	 * @param newPixelsBlue Array containing the pixels that must be set as "blue".
	 */
	public void setPixelsBlue(short[] newPixelsBlue) {
		this.pixelsBlue = newPixelsBlue;
	}

	/**
	 * Sets the values of the "green" color for all pixels in the image.
	 * 
	 * @param newPixelsGreen Array containing the pixels that must be set as "green".
	 */
	public void setPixelsGreen(short[] newPixelsGreen) {
		this.pixelsGreen = newPixelsGreen;
	}
	
	/**
	 * Sets the values of the "red" color for all pixels in the image.
	 * 
	 * @param newPixelsRed Array containing the pixels that must be set as "red".
	 */
	public void setPixelsRed(short[] newPixelsRed) {
		this.pixelsRed = newPixelsRed;
	}
	
	/**
	 * Encodes width, height and the grey, blue, green and red pixels (two bytes each)
	 * into a byte array.
	 * 
	 * @return Byte array with the encoded image.
	 */
	public byte[] toByteArray() {
		// Layout: 4 bytes width, 4 bytes height, then the grey, blue, green and red planes at 2
		// big-endian bytes per value. A 2x2 image gives 8 + 16 * 2 = 40 bytes.
		byte[] result = new byte[8 + (pixels.length + pixelsBlue.length + pixelsGreen.length + pixelsRed.length) * 2];
		// These locals shadow the width and height fields. The fields are read through this.
		byte[] width = byteArrayFromInt(this.width);
		byte[] height = byteArrayFromInt(this.height);
		int numBytesUsed = 0;
		numBytesUsed = addToArray(width, result, numBytesUsed);
		numBytesUsed = addToArray(height, result, numBytesUsed);
		byte[] pixelsByteArray = shortArraytoByteArray(pixels);
		byte[] bluePixelsByteArray = shortArraytoByteArray(pixelsBlue);
		byte[] greenPixelsByteArray = shortArraytoByteArray(pixelsGreen);
		byte[] redPixelsByteArray = shortArraytoByteArray(pixelsRed);
		numBytesUsed = addToArray(pixelsByteArray, result, numBytesUsed);
		numBytesUsed = addToArray(bluePixelsByteArray, result, numBytesUsed);
		numBytesUsed = addToArray(greenPixelsByteArray, result, numBytesUsed);
		numBytesUsed = addToArray(redPixelsByteArray, result, numBytesUsed);
		return result;
	}
	

	/**
	 * Encodes width, height and the blue, green and red pixels (one byte each)
	 * into a byte array, logging some of the values.
	 * 
	 * @return Byte array with the encoded image.
	 */
	public byte[] toByteArraySpecial() {

		// One byte per value and no grey plane. A 2x2 image gives 8 + 12 = 20 bytes.
		byte[] result = new byte[8 + (pixelsBlue.length + pixelsGreen.length + pixelsRed.length)];
		byte[] width = byteArrayFromInt(this.width);
		byte[] height = byteArrayFromInt(this.height);
		int numBytesUsed = 0;
		numBytesUsed = addToArray(width, result, numBytesUsed);
		numBytesUsed = addToArray(height, result, numBytesUsed);
		
		byte[] bluePixelsByteArray = shortArraytoByteArraySpecial(pixelsBlue);
		byte[] greenPixelsByteArray = shortArraytoByteArraySpecial(pixelsGreen);
		byte[] redPixelsByteArray = shortArraytoByteArraySpecial(pixelsRed);

		// Prints to standard output. loggit reads the first and last ten values, so each array
		// needs at least ten entries.
		System.out.println("H: " + this.height + ", W: " + this.width);
		loggit(this.pixelsRed, "SHORT RED");
		loggit(this.pixelsGreen, "SHORT GREEN");
		loggit(this.pixelsBlue, "SHORT BLUE");
		loggit(this.pixels, "SHORT GREY");

		
		loggit(redPixelsByteArray, "RED");
		loggit(greenPixelsByteArray, "GREEN");
		loggit(bluePixelsByteArray, "BLUE");

		numBytesUsed = addToArray(bluePixelsByteArray, result, numBytesUsed);
		numBytesUsed = addToArray(greenPixelsByteArray, result, numBytesUsed);
		numBytesUsed = addToArray(redPixelsByteArray, result, numBytesUsed);

		return result;
	}
	
	
	/**
	 * Does not read anything from the passed byte array.
	 * 
	 * @param array Byte array containing a ColorImage object.
	 */
	public void populateFromByteArray(byte[] array) {
	}
	/**
	 * Does not read anything from the passed byte array.
	 * 
	 * @param array Byte array containing a ColorImage object.
	 */
	public void populateFromByteArraySpecial(byte[] array) {
	}
	
	/**
	 * Adds some array to dest.
	 * 
	 * @param data Bytes to be added to destination.
	 * @param dest Destination array.
	 * @param start Initial position in the destination byte array (where to start adding).
	 * @return Position in the destination array right after the added bytes.
	 */
	private int addToArray(byte[] data, byte[] dest, int start) {
		// dest must have room for data.length bytes from start, otherwise this throws
		// ArrayIndexOutOfBoundsException.
		for ( int i = 0; i < data.length; i++) {
			dest[i + start] = data[i];
		}
		return start + data.length;
	}
	
	/**
	 * Logs the first and last ten values of the passed byte array.
	 * 
	 * @param arr3 Byte array which will be the subject of a log.
	 * @param mensaje Message for loggit the array.
	 */
	private void loggit(byte[] arr3, String mensaje){
		System.out.println(mensaje+"_inicio");
		for (int lii=0; lii<10; lii++){

			System.out.print(arr3[lii]+" ");

		}
		System.out.println();
		System.out.println(mensaje+"_fin");
		for (int lii=arr3.length; lii>arr3.length-10; lii--){

			System.out.print(arr3[lii-1]+" ");

		}
		System.out.println();
	}
	
	/**
	 * Logs the first and last ten values of the passed short array.
	 * 
	 * @param arr3 Short array which will be the subject of a log.
	 * @param mensaje Message for loggit the array.
	 */
	private void loggit(short[] arr3, String mensaje){
		System.out.println(mensaje+"_inicio");
		for (int lii=0; lii<10; lii++){

			System.out.print(arr3[lii]+" ");

		}
		System.out.println();
		System.out.println(mensaje+"_fin");
		for (int lii=arr3.length; lii>arr3.length-10; lii--){

			System.out.print(arr3[lii-1]+" ");

		}
		System.out.println();
	}
	
	/**
	 * Encodes the passed integer into the returned byte array.
	 * 
	 * @param someInt Integer to be encoded into the returned bytearray.
	 * @return Byte array with the for bytes composing the passed integer.
	 */
	private byte[] byteArrayFromInt( int someInt ) {

		byte[] dest = new byte[4];
		
	    // Big-endian. The cast keeps the low 8 bits of each shifted value, so 640 (0x280) encodes
	    // as 0, 0, 2, -128.
	    dest[0] = (byte) (someInt >> 24);
	    dest[1] = (byte) ((someInt << 8) >> 24);
	    dest[2] = (byte) ((someInt << 16) >> 24);
	    dest[3] = (byte) ((someInt << 24) >> 24);

	    return dest;
	}
	
	/**
	 * Encodes the passed integer into the returned byte array (reversed).
	 * 
	 * @param someInt Integer to be encoded into the returned bytearray.
	 * @return Byte array with the for bytes composing the passed integer.
	 */
	private byte[] byteArrayFromInt_reverse( int someInt ) {

		byte[] dest = new byte[4];
		
	    // Same bytes as byteArrayFromInt, in little-endian order.
	    dest[3] = (byte) (someInt >> 24);
	    dest[2] = (byte) ((someInt << 8) >> 24);
	    dest[1] = (byte) ((someInt << 16) >> 24);
	    dest[0] = (byte) ((someInt << 24) >> 24);

	    return dest;
	}
	
	/**
	 * Decodes the passed byte array to an integer.
	 * 
	 * @param someByteArray Byte array to be decoded.
	 * @return Integer decoded from the passed byte array.
	 */
	private int intFromByteArray( byte[] someByteArray ) 		{
		
		// The first byte needs no mask, because the sign-extended upper bits are shifted out by <<
		// 24.
		return someByteArray[0] << 24 | (someByteArray[1] & 0xFF) << 16 | (someByteArray[2] & 0xFF) << 8 | (someByteArray[3] & 0xFF);
	}

	
	/**
	 * Decodes the passed byte array (reversed) to an integer.
	 * 
	 * @param someByteArray Byte array to be decoded.
	 * @return Integer decoded from the passed byte array.
	 */
	private int intFromByteArray_reverse( byte[] someByteArray ) 		{
		
		// Inverse of byteArrayFromInt_reverse. Here byte 3 is the most significant.
		return someByteArray[3] << 24 | (someByteArray[2] & 0xFF) << 16 | (someByteArray[1] & 0xFF) << 8 | (someByteArray[0] & 0xFF);
	}

	/**
	 * Encodes the passed short array to a byte array.
	 * 
	 * @param shortArray Short array to be encoded to a byte array.
	 * @return Byte array encoded from the passed short array.
	 */
	private byte[] shortArraytoByteArray(short[] shortArray) {

	    final byte[] buffer = new byte[shortArray.length * 2];
	    int i = 0;
	    for (int j = 0; j < shortArray.length; j++) {
	        // High byte first, matching byteArrayToShortArray.
	        buffer[i++] = (byte)((shortArray[j] >> 8) & 0xFF);
	        buffer[i++] = (byte)(shortArray[j] & 0xFF);
	        
	    }
	    return buffer;
	}

	/**
	 * Keeps only the low 8 bits of each value, so 256 encodes as 0 and 300 as 44.
	 */
	private byte[] shortArraytoByteArraySpecial(short[] shortArray) {

	    final byte[] buffer = new byte[shortArray.length];
	   
	    for (int j = 0; j < shortArray.length; j++) {
	    	buffer[j] = (byte)(shortArray[j] & 0xFF);

	    }
	    return buffer;
	}

	
	/**
	 * Decodes the passed byte array to a short array.
	 * 
	 * @param array Byte array to be decoded to a short array.
	 * @return Short array decoded from the passed byte array.
	 */
	private short[] byteArrayToShortArray(byte[] array) {
		short[] tmp = new short[array.length/2];
		int cnt = 0;
	    for (int i = 0; i < array.length; i+=2) {
	    	// The high byte keeps its sign and the low byte is masked to 0..255. The input length
	    	// must be even.
	    	tmp[cnt] = (short) (((short)array[i]<<8) | (short)(array[i + 1]&0xff));
	    	cnt++;
	    }
	    return tmp;
	}

		/**
		 * Inverse of shortArraytoByteArraySpecial. Each byte is read back as 0..255.
		 */
		private short[] byteArrayToShortArraySpecial(byte[] array) {
			
			short[] tmp = new short[array.length];
			
		    for (int i = 0; i < array.length; i++) {
		    	
		    	// Java bytes are signed, so -128..-1 map back to 128..255. For example, -128
		    	// becomes 128.
		    	if(array[i]<0){
		    		tmp[i] = (short) (array[i]+256);
		    	}
		    	else{
		    		tmp[i] = array[i];
		    	}
		    	if (tmp[i]<0){
		    		
		    		System.out.println("Negativo en pos: "+i);
		    	}
		    	
		    }
		    return tmp;
		}

}
