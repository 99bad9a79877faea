package com.renrolia.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utility class for file management
 * 
 * 
 */
public class FileUtils {

	/**
	 * Writes a byte array to an output stream and closes it
	 */
	public static void byteArrayToOutputStream(byte[] image,
			OutputStream outputStream) throws IOException {
		InputStream in = new ByteArrayInputStream(image);
		inputStreamToOutputStream(in, outputStream);
	}

	/**
	 * Delete file by path
	 */
	public static boolean deleteFile(String path) {
		File file = new File(path);
		return file.delete();
	}

	/**
	 * Converts an InputStream to byte[]
	 */
	public static byte[] inputStream2byteArray(InputStream inputStream)
			throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		inputStreamToOutputStream(inputStream, out);

		return out.toByteArray();
	}

	/**
	 * Copies an InputStream to an OutputStream and closes both
	 */
	public static void inputStreamToOutputStream(InputStream inputStream,
			OutputStream outputStream) throws IOException {
		byte[] buffer = new byte[8192];
		int nBytesRead;
		try {
			while ((nBytesRead = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, nBytesRead);
			}
		} finally {
			try {
				inputStream.close();
			} finally {
				outputStream.close();
			}
		}
	}
}
