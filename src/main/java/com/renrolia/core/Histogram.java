package com.renrolia.core;

/**
 * Histogram data struct
 * 
 */
public class Histogram {

    /**
     * Histogram channels
     */
    private int[] channels;


    /**
     * Create an Histogram instance
     */
    public Histogram() {
	this.channels = new int[256];
    }


    public void clear() {
	for (int i=0;i<256;i++) 
	    channels[i]=0;
    }
    
    /**
     * Get channel value
     */
    public int getChannelValue(int channel) {
	return channels[channel];
    }

    /**
     * Increment channel value
     */
    public void incChannelValue(int channel) {
	channels[channel]++;
    }

    /**
     * Set channel value
     */
    public void setChannelValue(int channel,int value) {
	channels[channel] = value;
    }
    
    /**
     * Get Histogram description
     */
    public String toString() {
	StringBuilder sbuilder = new StringBuilder();
	for (int i=0;i<256;i++) {
	    sbuilder.append(i);
	    sbuilder.append("\t");
	}
	sbuilder.append("\n");
	for (int i=0;i<256;i++) {
	    sbuilder.append(getChannelValue(i));
	    sbuilder.append("\t");
	}
	return sbuilder.toString();
    }
}
