package com.renrolia.core;

public interface ProgressUpdater {

	/**
	 * Update progress bar
	 * 
	 */
	public void updateProgress(Integer... values);

}
