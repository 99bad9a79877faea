package com.renrolia.norsavio.service;

import com.renrolia.mobblicense.IOUtils;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base class for all the services.
 */
public class BaseService {

    static final Logger LOG = LoggerFactory.getLogger(BaseService.class);

    /**
     * Copies a file from a source path to a destination path.
     *
     * @param src The source path.
     * @param dst The destination path.
     */
    protected void copyFile(String src, String dst) {
        // Failures are never thrown. A missing source logs a warning and any exception is logged,
        // so callers cannot tell whether the copy happened.
        File srcFile = new File(src);

        try {
            if (srcFile.exists()) {
                File dstFile = new File(dst);

                try (InputStream in = new FileInputStream(srcFile);
                     OutputStream out = new FileOutputStream(dstFile)) {

                    // Transfer bytes from in to out
                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at end of stream, which ends the loop. Data moves in chunks of
                    // at most 1024 bytes.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                }
            } else {
                LOG.warn(src + " does not exist!");
            }
        } catch (Exception e) {
            LOG.error("Error copying " + src + " to " + dst);
        }
    }

    /**
     * Creates a folder.
     *
     * @param folderName The full path link to the folder.
     */
    protected void createFoldder(String folderName) {
        // mkdirs also creates missing parent folders. A new folder gets read, write and execute
        // access for all users (ownerOnly false). Failure is only logged.
        File folder = new File(folderName);
        boolean success = true;
        if (!folder.exists()) {
            LOG.debug("Desired folder does not exist. Creating...");
            success = folder.mkdirs();
            if (success) {
                setPermissions(folder, true, true, true, false);
            } else {
                LOG.error("Error creating folder");
            }
        } else {
            LOG.debug("Folder already exists");

        }
    }

    /**
     * Deletes a file given its path.
     *
     * @param path The path.
     */
    protected void deleteFile(String path) {
        // A missing path does nothing, and the result of delete is not checked.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Reads a file given its path and returns the content as string.
     *
     * @param path The full path link to the file.
     * @return The result string.
     */
    protected String readFile(String path) {
        // Lines are joined without separators, so a file holding "a" and "b" on two lines yields
        // "ab". On IOException the text read so far is returned, which may be empty.
        StringBuilder result = new StringBuilder();
        try (FileReader fileReader = new FileReader(path);
             BufferedReader bufferedReader = new BufferedReader(fileReader)) {

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * Copies a file from a source path to a destination path.
     *
     * @param inputImagePath The source path.
     * @param outputFolderPath The destination path.
     * @param imageName The image name.
     * @return A string with the full path to the file. If it can not be overwritten,
     * then it returns null value.
     */
    protected String saveFile(String inputImagePath,
                              String outputFolderPath,
                              String imageName) {

        // Returns imageName on success. Returns null if the input file does not exist, if the
        // folder could not be created, or if an IO or state error is logged.
        File folder = new File(outputFolderPath);
        boolean success = true;
        String fileName = null;

        try {
            if (!folder.exists()) {
                success = folder.mkdirs();
                // The permissions step runs even when mkdirs failed. The failure still blocks the
                // copy through success.
                setPermissions(folder, true, true, true, false);
            }

            File inputFile = new File(inputImagePath);
            if (inputFile.exists() && success) {
                File outputFile = new File(imageName);
                try (FileInputStream fileInputStream = new FileInputStream(inputFile);
                     FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                    IOUtils.copy(fileInputStream, fileOutputStream);
                }
                fileName = imageName;
            }
        } catch (IllegalStateException e) {
            LOG.error("Error writting input image to disk.", e);
        } catch (IOException e) {
            LOG.error("Error writting input image to disk.", e);
        }
        return fileName;
    }

    /**
     * Sets the permissions to a file object.
     *
     * @param file The file object.
     * @param isWritable True to permit writing access, False to
     *                  disallow writing access.
     * @param isReadable True to permit reading access, False to
     *                  disallow reading access.
     * @param isExecutable True to permit executing access, False to
     *                  disallow executing access.
     * @param ownerOnly True to indicate that the permission applies to
     *                 only the owner, False to indicate that the permission applies to
     *                 everybody.
     */
    protected void setPermissions(File file,
                                  boolean isWritable,
                                  boolean isReadable,
                                  boolean isExecutable,
                                  boolean ownerOnly) {
        // With ownerOnly false each permission applies to everyone. The boolean results of the
        // three setters are ignored.
        file.setWritable(isWritable, ownerOnly);
        file.setReadable(isReadable, ownerOnly);
        file.setExecutable(isExecutable, ownerOnly);
    }

    /**
     * Appends the contents to a file given its path and the content to write.
     *
     * @param outputFilePath The full path link to the output file.
     * @param data The data to store.
     */
    protected void writeFile(String outputFilePath, String data) {
        // The FileWriter opens in append mode, so repeated calls add to the end of the file.
        // Errors are only logged.
        try (FileWriter fileWriter = new FileWriter(outputFilePath, true)) {
            fileWriter.write(data);
        } catch (IOException e) {
            LOG.error("Error writing timestamp to file!");
        }
    }

    /**
     * Creates the target image from its image contents.
     *
     * @param imageContent The image contents.
     * @param imageFolderPath The image folder path.
     * @param imageName The image name.
     * @return The path to the image. If could not be created,
     * then it returns null value.
     */
    protected String saveFile(InputStream imageContent,
                              String imageFolderPath,
                              String imageName) {

        // Returns imageName when the stream was copied and both streams closed. Returns null when
        // the folder could not be created or an error was logged.
        File folder = new File(imageFolderPath);
        boolean success = true;
        String fileName = null;

        try {
            if (!folder.exists()) {
                success = folder.mkdirs();
                setPermissions(folder, true, true, true, false);
            }

            if (success) {
                File file = new File(imageName);
                try (InputStream content = imageContent;
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    IOUtils.copy(content, fileOutputStream);
                }
                fileName = imageName;
            }
        } catch (IllegalStateException e) {
            LOG.error("Error writting input image to disk.", e);
        } catch (IOException e) {
            LOG.error("Error writting input image to disk.", e);
        }
        return fileName;
    }
}
