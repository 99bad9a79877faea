package com.renrolia.core.image;

import com.renrolia.core.Logger;

/**
 * A class with operations for images with only one channel and <= 256 different grey value shades
 */
public class GreyImage implements Image{

      /**
       * Read on every gaussianFilter and medianFilter call, but the library is loaded only when
       * this is true at class initialization.
       */
      private static boolean USE_NATIVE_CODE = true;

      static {
          if (USE_NATIVE_CODE) {
              // Runs once when the class is initialized, so if the library cannot be loaded,
              // GreyImage itself cannot be used.
              System.loadLibrary("core-jni");
          }
      }

      /**
       * Row-major layout where pixel (x, y) is at x + y * width. calculateHistogram and 256-entry
       * tables need values in 0..255.
       */
      protected short[] pixels;
      protected int width = 0;
      protected int height = 0;

      /**
       * Leaves pixels null and both dimensions 0 until the setters and setPixels are called.
       */
      public GreyImage() {
          super();
      }

      public GreyImage(int width, int height) {
          setWidth(width);
          setHeight(height);
          pixels = new short[getNumPixels()];
      }



      /**
       * Executes the median filter on the grey valued image.
       * @param kernelSize
       *      The size of the filter kernel.
       */
      private void medianFilterJava(int kernelSize){

          // Each window is 2 * radius + 1 pixels per side. For kernelSize 5, radius 2 covers x -
          // 2..x + 2.
          int radius = kernelSize / 2;
          short[] pNew = new short[this.getNumPixels()];
          int actPos = -1;
          int width = this.getWidth();
          int height = this.getHeight();
          short[] pixels = this.pixels;

          short[] bucket = new short[kernelSize * kernelSize];
          int xMin;
          int xMax;
          int yMin;
          int yMax;
          int bucketIndex;
          for (int y = 0; y<height; y++) {
              for (int x = 0; x<width; x++) {
                  // Only neighbours inside the image are collected. At a corner with kernelSize 3,
                  // the bucket gets 4 values instead of 9.
                  bucketIndex = 0;

                  yMin = y - radius;
                  yMax = y + radius;
                  xMin = x - radius;
                  xMax = x + radius;
                  for(int y2 = yMin; y2<=yMax; y2++){
                      if(y2 >= 0 && y2 < height){
                          for(int x2=xMin; x2<=xMax; x2++){
                              if( x2 >= 0 && x2 < width){
                                  bucket[bucketIndex] = pixels[x2 + y2 * width];
                                  bucketIndex++;
                              }
                          }
                      }
                  }
                  // Turns the count into the index of the last filled slot, because findMedian
                  // takes an inclusive upper bound.
                  bucketIndex--;

                  actPos = x + y * width;
                  // findMedian reorders the bucket in place. That is harmless here because the
                  // next pixel overwrites the slots it uses.
                  pNew[actPos] = findMedian(bucket,0,bucketIndex);
              }
          }

          // Results go to a separate buffer, so every window reads unfiltered neighbours.
          this.pixels = pNew;
      }


    /**
     * Executes the median filter using the native library
     * @param kernelSize
     *      The size of the filter kernel
     */
    private void medianFilterNative(int kernelSize) {
        pixels = calculateMedianFilterNative(this.pixels, kernelSize, this.getWidth(), this.getHeight());
    }


    /**
    * Swaps the content of positions a and b in the array
    * @param array
    *       Array, where the position is swapped
    * @param a
    *       Position a
    * @param b
    *       Positions b
    */
      private static void swap(short[] array, int a, int b) {
          short t = array[a];
          array[a] = array[b];
          array[b] = t;
      }



      /**
       *
       * @param table
       *      a lookup table on where index correspond to the old and the value to the new pixel value.
       */
      public void applyTable(short[] table){
          int numPixel = this.getNumPixels();
          short[] pixels = this.getPixels();
          for(int i=0; i<numPixel; i++){
              // Each pixel value is used as an index into the table, so the table must be longer
              // than the largest value present.
              pixels[i] = table[pixels[i]];
          }
      }


      /**
       * Calculates the histogram of the grey value image.
       *
       * @return
       *      The histogram as an integer array, where the index is the grey scale gray value and the
       *      value the number of pixels with this grey scale.
       */
      public int[] calculateHistogram(){

          int[] histogram;
          histogram = new int[256];

          for(int i=0; i<256; i++){
              histogram[i] = 0;
          }

          int numPixel = this.getNumPixels();
          short[] pixels = this.pixels;
          for(int i=0; i<numPixel; i++){
              // A value outside 0..255 throws ArrayIndexOutOfBoundsException.
              histogram[pixels[i]]++;
          }

          return histogram;
      }


    @Override
    public Object clone(){
        Logger.getLog().d("Renrolia", "Starting to clone image.");
        long startTime = System.currentTimeMillis();
        Object image = null;
        try {
            // The clone gets its own pixels array, so applyTable and equalizeHistogram, which
            // write in place, leave the other image unchanged.
            image = super.clone();
            ((GreyImage) image).pixels = pixels == null ? null : pixels.clone();
        } catch (CloneNotSupportedException e) {}
        long endTime = System.currentTimeMillis();
        Logger.getLog().d("Renrolia", "Cloning image took: "+(endTime-startTime)+" ms.");

        return image;
    }




    /**
   * Computes the convolution of the image and the filter matrix.
   *
   * @param f
   *      The filter matrix a[i][j] with 0<=i<rows 0<=j<columns.
   * @param wrapAround
   *      True, if we enable the wrap around correction at the image border.
   */
      public void convolve(float [][] f, boolean wrapAround){

          long startTime = System.currentTimeMillis();
          Logger.getLog().d("Renrolia", "Starting image convolution...");

          int fWidth;
          int fHeight;
          int fRadiusX;
          int fRadiusY;
          boolean fabRangeViolation;
          double imageSum = 0;
          int aux;
          int width;
          int height;
          float[][] filterMatrix = f;
          short[] newDataVector;
          int x, y, fx, fy;
          int newPixelIndex=0;
          short[] pI;

          // fRadiusX comes from the row count and offsets y. fRadiusY comes from the column count
          // and offsets x.
          fWidth = f[0].length;
          fHeight = f.length;
          fRadiusX = f.length / 2;
          fRadiusY = f[0].length / 2;
          fabRangeViolation = false;
          imageSum = 0;
          width = this.getWidth();
          height = this.getHeight();
          filterMatrix = f;
          int numPixel = width * height;
          newDataVector = new short[numPixel];
          x=0; y=0; fx =0; fy=0; newPixelIndex=0;
          pI = this.getPixels();

          for ( y = 0 ; y < height; y++ ) {         // this whole thing run thru ALL pixels
              for ( x = 0 ; x < width ; x++ ) {

                  // test for the special case where the surrounding of the pixel is not clipped (fast), AND no wrap around.
                  aux = x - fRadiusY;

                  // True when any part of the kernel window falls outside the image.
                  fabRangeViolation =  aux < 0
                          || (y - fRadiusX) < 0
                          || (x + fRadiusY) >= width
                          || (y + fRadiusX) >= height;


                  //Either the pixel is in the middle or wrapAround calculation
                  if (!fabRangeViolation || (fabRangeViolation && wrapAround )) {
                      imageSum = 0;
                      // for the sum of the filter matrix
                      for (fy = 0 ; fy < fHeight ; fy++ ){
                          for ( fx = 0 ; fx < fWidth ; fx++ ){
                              // calcX and calcY shift by only one image length, so the kernel
                              // radius must not exceed the image width or height.
                              if (fabRangeViolation) {
                                  // need to wrap
                                  imageSum += (pI[calcX ( x + fx - fRadiusY , width ) +
                                          (calcY ( y + fy - fRadiusX , height ) * width)
                                  ] * filterMatrix [fy][fx]);
                              } else {
                                  // no clipping
                                  imageSum += (pI[ x + fx - fRadiusY +
                                          ((y + fy - fRadiusX) * width)
                                  ] * filterMatrix [fy][fx]);
                              }
                          }
                      }
                      // set the pixel in the new data buffer
                      newDataVector[newPixelIndex] = (short)imageSum;
                      // The cast truncates toward zero and does not clamp the result to 0..255.
                      imageSum = 0;
                  }
                  // Advances even for skipped pixels, so it always equals x + y * width.
                  newPixelIndex++;
              }
          }

          // A fresh buffer ensures that every sum uses only original pixel values.
          this.pixels = newDataVector;

          long endTime = System.currentTimeMillis();
          Logger.getLog().d("Renrolia", "Image convolution took: "+(endTime-startTime)+" ms.");

      }

    /**
     * This function performs the histogram equalization on an image.
     * To handle large areas of different grey values, we can use a not linearly growing CDF.
     * To achieve this, we should set the linear parameter to false (not linear). By doing this,
     * We can achieve improved results regarding the contrast, when the image is too illuminated
     * or not illuminated enough.
     * @param linear
     *      If true, the function is calculate the CDF as usual, if false we use the
     *      sqrt of the histogram values.
     */
      public void equalizeHistogram (boolean linear) {

          long startTime = System.currentTimeMillis();
          Logger.getLog().d("Renrolia", "Starting histogram equalization.");

          int[] histogram = this.calculateHistogram();
          short[] table;
          double cdf = 0;
          double nextCdf = 0;
          short newValue;
          double cdfOffset = 0;

          // The total counts interior bins twice and the end bins once, which matches the running
          // sum below. Each bin maps to the middle of its share.
          for (int i = 0; i < 256; i++) {
              if (i == 0 || i == 255) {
                  // calculate CDF, from pixel value 0 up to 255
                  cdf += getWeightedValue(histogram, i, linear);
              } else {
                  // calculate CDF, from pixel value 0 up to 255
                  cdf += 2f * getWeightedValue(histogram, i, linear);
              }
          }

          // Normalization factor of the CDF, we scale to 255 because
          // we are trying to achieve the most contrast an image can have.
          cdfOffset = 255.0d / cdf;

          table = new short[256];

          // Both ends are pinned, so 0 and 255 keep their values whatever the histogram is.
          table[0] = 0;
          cdf = getWeightedValue(histogram, 0, linear);
          for(int i=1; i<255;i++){
              nextCdf = cdf + getWeightedValue(histogram, i, linear);
              // If all N pixels are 128, the total is 2N. table[128] = N * 255 / 2N = 127.5, which
              // rounds to 128. Bins above 128 map to 255.
              newValue = (short) Math.round(nextCdf * cdfOffset);
              table[i] = newValue;
              // Adds the bin's weight a second time, so the next bin starts after this bin's full
              // share.
              cdf = nextCdf + getWeightedValue(histogram, i, linear);
          }
          table[255] = 255;

          this.applyTable(table);

          long endTime = System.currentTimeMillis();

          Logger.getLog().d("Renrolia", "Histogram equalization took: "+(endTime-startTime)+" ms.");
      }


    /**
    * Performs the selection based search for a median in an unsorted list of values.
    * @param values
    *       The array with the values, that are used to calculate the median
    * @param low
    *       The index of the first element to search for
    * @param high
    *       The index of the last element to search for index
    * @return
    *       The median value of the given values between low and high
    */
      protected short findMedian(short[] values, int low, int high){
          int r_low;
          int r_high;
          int median;
          int middle;
          int ll;
          int hh;
          // Target position of the median. For an even count, (low + high) / 2 picks the lower
          // middle, e.g. index 1 of 0..3.
          int k = (low+high)/2;
          r_low = low;
          r_high = high;
          for(;;){
              if(r_high <= r_low){
                  return values[k];
              }
              if (r_high == r_low+1) {
                  if (values[r_low] > values[r_high]){
                      swap(values,r_low,r_high);
                  }
                  return values[k];
              }
              // Median of three: after these swaps the pivot is at r_low, with a smaller or equal
              // value at r_low + 1 and a greater or equal value at r_high.
              median = (r_low + r_high)/2;
              if(values[median] > values[r_high]){
                  swap(values,median,r_high);
              }
              if(values[r_low] > values[r_high]){
                  swap(values,r_low,r_high);
              }
              if(values[median] > values[r_low]){
                  swap(values,median,r_low);
              }
              swap(values,median,r_low+1);
              ll = r_low+1;
              hh = r_high;
              for(;;){
                  // The ordered values at r_low + 1 and r_high act as sentinels, so both scans
                  // stop inside the range without bounds checks.
                  do ll++;while(values[r_low] > values[ll]);
                  do hh--;while(values[hh] > values[r_low]);
                  if (!(hh >= ll)) break;
                  swap(values,ll,hh);
              }
              // Places the pivot at hh, its final sorted position.
              swap(values,r_low,hh);
              // Keeps only the side that contains k. The loop ends when the range shrinks to one
              // or two elements.
              if(hh  <= k) r_low = ll;
              if(hh >= k) r_high = hh-1;
          }

      }


      /**
       * Apply a gaussian filter on the image
       * @param size
       *       The size of the filter kernel
       * @param sigma
       *       The sigma value for the filter calculation
       */
      public void gaussianFilter(int size, float sigma) {

          long startTime = System.currentTimeMillis();
          Logger.getLog().d("Renrolia", "Starting gaussian filter...");

          // Checked on each call; the native path reads the width and height fields directly.
          if (USE_NATIVE_CODE) {
              this.pixels = calculateGaussianFilterNative(pixels, size, sigma, width, height);
          } else {
              gaussianFilterJava(size, sigma);
          }

          long endTime = System.currentTimeMillis();
          Logger.getLog().d("Renrolia", "Gaussian filter took: "+(endTime-startTime)+" ms.");

      }

    /**
     * Apply a gaussian filter on the image
     * @param size
     *       The size of the filter kernel
     * @param sigma
     *       The sigma value for the filter calculation
     */
      public void gaussianFilterJava(int size, float sigma) {
          // Centre index. For size 5, offsets run from -2 to 2.
          int mean = size / 2;
          float sum = 0.0f;

          // Define kernel
          float kernel[][] = new float[size][size];
          for (int x=0 ; x < size ; x++) {
              for (int y=0 ; y < size ; y++) {
                  int a = x - mean;
                  int b = y - mean;
                  // The Gaussian is symmetric in a and b, so the index order does not matter. A
                  // sigma of 0 divides by zero.
                  kernel[y][x] = (float)Math.exp( - ((float)(a*a + b*b)) / (2f * sigma*sigma) );
                  sum += kernel[y][x];
              }
          }

          // Normalize
          for (int i = 0; i < size; i++) {
              for (int j = 0; j < size; j++) {
                  // Normalised to sum to 1, so a uniform area keeps its grey value.
                  kernel[i][j] = kernel[i][j] / sum;
              }
          }

          // Apply filter
          this.convolve(kernel,true);
      }

    @Override
    public short getBlue(int x, int y) {
        // A grey image has one channel, so getBlue, getGreen and getRed all return the same value.
        return pixels[x + y * width];
    }

    @Override
    public short getGreen(int x, int y) {
        return pixels[x + y * width];
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getNumPixels(){
        return this.height * this.width;
    }

    public short getPixel(int x, int y) {
        return pixels[x + y * width];
    }

    public short[] getPixels() {
        return pixels;
    }

    @Override
    public short getRed(int x, int y) {
        return pixels[x + y * width];
    }

    @Override
    public int getWidth() {
        return width;
    }


    /**
     * Executes the median filter on the grey valued image.
     * @param kernelSize
     *      The size of the filter kernel.
     */
    public void medianFilter(int kernelSize){

        long startTime = System.currentTimeMillis();
        Logger.getLog().d("Renrolia", "Starting median filter...");

        if (USE_NATIVE_CODE)
            medianFilterNative(kernelSize);
        else
            medianFilterJava(kernelSize);

        long endTime = System.currentTimeMillis();
        Logger.getLog().d("Renrolia", "Median filter took: "+(endTime-startTime)+" ms.");

    }


    @Override
    public void setHeight(int height) {
        // Does not resize pixels; width * height must match the array length.
        this.height = height;

    }

    public void setPixels(short[] pixels) {
        this.pixels = pixels;
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }


    /**
    * Wraps an x coordinate around the image border.
    * @param i
    *      The value that should be limited
    * @param i_max
    *      The maximal size of the variable
    * @return
    *      The wrapped value
    */
      private int calcX(int i, int i_max){
          // Valid only for i in -i_max..2 * i_max - 1, one image length past either edge.
          if(i>=i_max){
              return i-i_max;
          } else if (i<0) {
              return i_max + i;
          }
          return i;

      }

    /**
     * Wraps a y coordinate around the image border.
     * @param i
     *      The value that should be limited
     * @param i_max
     *      The maximal size of the variable
     * @return
     *      The wrapped value
     */
    private int calcY(int i, int i_max){
        if(i>=i_max){
            return i-i_max;
        } else if (i<0) {
            return i_max + i;
        }
        return i;

    }

    private native short[] calculateGaussianFilterNative(short[] pixels, int size, float sigma, int width, int height);

    private native short[] calculateMedianFilterNative(short[] in_pixels, int kernelSize, int width, int height);


    /**
     * Returns the histogram value at the given index, or its square root
     * when the non linear mode is used and the value is at least 2.
     */
    private static float getWeightedValue(int[] histogram, int i, boolean linear) {
        float value;

        // sqrt(0) and sqrt(1) equal the values themselves, so both branches agree below 2.
        if (histogram[i] < 2 || linear) { // if the value is < 2 we just use default value
            value = (float) histogram[i];
        }
        else { // non linear calculation: sqrt of histogram value
            value = (float) Math.sqrt(histogram[i]);
        }

        return value;
    }

}
