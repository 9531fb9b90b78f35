package com.pelvorix.navigation.app.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.Constants
import com.pelvorix.navigation.app.JsonToMarkdownVersionHistory
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.getStringPTV
import com.pelvorix.navigation.app.viewmodel.MainViewModel
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

/**
 * Downloads the documents shown in the app (data privacy statement, imprint, quick start guide and
 * version history) from the resources server and keeps them in the documents directory of the
 * external files directory, so each one is downloaded only once. The server address is the update
 * download address of the preferences followed by "documents/", the language (if any) and the
 * file name. Download results are delivered on the main thread.
 */
class DocumentsManager(private val context: Context, private val mainViewModel: MainViewModel) {

    /**
     * The running download per document type, so a screen can cancel its own download.
     */
    private val calls = ConcurrentHashMap<DocumentFileType, Call>()

    private val mainHandler = Handler(Looper.getMainLooper())

    fun checkFileExists(language: String, type: DocumentFileType): Boolean =
        localFile(language, type)?.exists() == true

    fun loadPDF(language: String, type: DocumentFileType): ByteArray? = readFile(language, type) { it.readBytes() }

    fun loadText(language: String, type: DocumentFileType): String? = readFile(language, type) { it.readText() }

    fun saveText(language: String, type: DocumentFileType, text: String) {
        writeFile(language, type, text.toByteArray())
    }

    /**
     * Downloads the PDF, stores it and hands its bytes to onSuccess; any failure calls onError.
     */
    fun downloadPDF(language: String, type: DocumentFileType, onError: () -> Unit, onSuccess: (ByteArray) -> Unit) {
        download(language, type, true, { bytes ->
            writeFile(language, type, bytes)
            bytes
        }, onError, onSuccess)
    }

    /**
     * Downloads the text, stores it and hands it to onSuccess; any failure calls onError.
     */
    fun downloadText(language: String, type: DocumentFileType, onError: () -> Unit, onSuccess: (String) -> Unit) {
        download(language, type, true, { bytes ->
            writeFile(language, type, bytes)
            String(bytes)
        }, onError, onSuccess)
    }

    /**
     * Downloads the document, turns it into markdown with convertToMarkDown, stores the markdown
     * and hands it to error (the callback that shows the result). A failed download or a failed
     * conversion calls onDownloadFailed.
     */
    fun downloadMarkdown(
        language: String,
        type: DocumentFileType,
        convertToMarkDown: (String) -> String?,
        onDownloadFailed: () -> Unit,
        error: (String) -> Unit
    ) {
        download(language, type, true, { bytes ->
            convertToMarkDown(String(bytes))?.also { markdown -> saveText(language, type, markdown) }
        }, onDownloadFailed, error)
    }

    /**
     * Cancels the running download of type; its callbacks are not called any more.
     */
    fun cancelCall(type: DocumentFileType) {
        calls.remove(type)?.cancel()
    }

    /**
     * Downloads every document again, in German and English where the document depends on the
     * language, and replaces the stored copies. Used when the server announces newer documents.
     */
    fun downloadAll() {
        DocumentFileType.values().forEach { type ->
            languagesOf(type).forEach { language ->
                if (type == DocumentFileType.VersionHistory) {
                    download(language, type, false, { bytes ->
                        JsonToMarkdownVersionHistory.convert(String(bytes))?.also { saveText(language, type, it) }
                    }, {}, {})
                } else {
                    download(language, type, false, { bytes -> writeFile(language, type, bytes) }, {}, {})
                }
            }
        }
    }

    /**
     * Runs process on the downloaded bytes on the network thread. onSuccess gets its result on
     * the main thread; a failed request, an answer other than 200 or a null result calls onError
     * there instead. A cancelled download calls neither.
     */
    private fun <T : Any> download(
        language: String,
        type: DocumentFileType,
        cancellable: Boolean,
        process: (ByteArray) -> T?,
        onError: () -> Unit,
        onSuccess: (T) -> Unit
    ) {
        val callback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                finished(call)
                if (call.isCanceled()) return
                Timber.e("Download of ${type.serverFileName} failed: ${e.message}")
                mainHandler.post { onError() }
            }

            override fun onResponse(call: Call, response: Response) {
                finished(call)
                val result = response.use {
                    if (it.isSuccessful && it.code == 200) {
                        try {
                            it.body?.bytes()?.let(process)
                        } catch (e: Exception) {
                            Timber.e("Processing ${type.serverFileName} failed: ${e.message}")
                            null
                        }
                    } else {
                        Timber.e("Download of ${type.serverFileName}: server answered ${it.code}")
                        null
                    }
                }
                if (call.isCanceled()) return
                mainHandler.post { if (result != null) onSuccess(result) else onError() }
            }

            private fun finished(call: Call) {
                if (cancellable) calls.remove(type, call)
            }
        }

        try {
            val call = mainViewModel.networkManager.performGet(documentUrl(language, type), type.name, callback)
            if (cancellable) calls.put(type, call)?.cancel()
        } catch (e: IllegalArgumentException) {
            Timber.e("Invalid documents address: ${e.message}")
            mainHandler.post { onError() }
        }
    }

    private fun documentUrl(language: String, type: DocumentFileType): String {
        val baseUrl = PreferenceManager.getDefaultSharedPreferences(context)
            .getStringPTV(PreferenceKeys.UPDATE_DOWNLOAD_BASE_URL)
        val languagePath = if (language.isEmpty()) "" else "$language/"
        return "$baseUrl${Constants.DIRECTORYNAME_DOCUMENTS}/$languagePath${type.serverFileName}"
    }

    private fun localFile(language: String, type: DocumentFileType): File? {
        val directory = context.getExternalFilesDir(null) ?: return null
        val fileName = if (language.isEmpty()) type.localFileName else "${language}_${type.localFileName}"
        return File(File(directory, Constants.DIRECTORYNAME_DOCUMENTS), fileName)
    }

    private fun <T> readFile(language: String, type: DocumentFileType, read: (File) -> T): T? {
        val file = localFile(language, type) ?: return null
        if (!file.exists()) return null
        return try {
            read(file)
        } catch (e: IOException) {
            Timber.e("Reading ${file.name} failed: ${e.message}")
            null
        }
    }

    private fun writeFile(language: String, type: DocumentFileType, bytes: ByteArray) {
        val file = localFile(language, type) ?: return
        try {
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
        } catch (e: IOException) {
            Timber.e("Writing ${file.name} failed: ${e.message}")
        }
    }

    private fun languagesOf(type: DocumentFileType): List<String> =
        if (type == DocumentFileType.VersionHistory) listOf("") else listOf("de", "en")
}
