/*
 * Fetches a URL with HTTP GET on an IO coroutine, streams the response body into a new file in the
 * application's cache directory, and reports the outcome on the main thread. On success the
 * completion callback receives the file's absolute path. On any exception the error callback is
 * called with no details, and the scope is then cancelled. Each call builds its own scope and
 * returns nothing, so callers cannot stop a running download.
 */
package app.navigation

import app.config.DebugLog
import com.dravono.bnext.BnextApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

class Downloader {

    companion object {

        fun download(downloadUrl: String, completionCallback: (String) -> Unit, errorCallback: () -> Unit) {
            // A fresh scope is created per call and nothing keeps a reference to it, so only the
            // cancel() in the catch block ends it early.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val url = URL(downloadUrl)
                    val connection = url.openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    connection.connect()

                    // The file is named by the current time in milliseconds plus a unique suffix,
                    // so two downloads started in the same millisecond write to separate files.
                    val downloadFile = File.createTempFile(Date().getTime().toString(), ".audio", BnextApplication.instance().cacheDir)
                    val path = downloadFile.absolutePath
                    if (!downloadFile.exists())
                        downloadFile.createNewFile()
                    var byteCounter = 0
                    val fileOutput = FileOutputStream(downloadFile)
                    try {
                        val inputStream = connection.inputStream
                        try {
                            val bufferNonZeroOrMinusOne = ByteArray(1024 * 8)
                            var bufferSize = 0
                            // read returns the number of bytes it put in the buffer, or -1 at end
                            // of stream; only real counts are written and added to byteCounter,
                            // e.g. reads of 8192, 8192 and 300 bytes total 16684.
                            while (bufferSize != -1) {
                                bufferSize = inputStream.read(bufferNonZeroOrMinusOne)
                                if (bufferSize != -1) {
                                    byteCounter += bufferSize
                                    fileOutput.write(bufferNonZeroOrMinusOne, 0, bufferSize)
                                }
                            }
                        } finally {
                            inputStream.close()
                        }
                    } finally {
                        // The inner finally has already closed the response stream; this block
                        // still closes the file and releases the connection when reading throws.
                        fileOutput.close()
                        connection.disconnect()
                    }
                    withContext(Dispatchers.Main) {
                        DebugLog.logDebug("Finished: ".plus(downloadFile).plus(", for a total of ").plus(byteCounter).plus(" bytes"))
                        completionCallback.invoke(path)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        errorCallback.invoke()
                    }
                    cancel()
                }
            }
        }
    }
}
