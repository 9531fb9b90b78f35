package com.pelvorix.navigation.app.manager

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.preference.PreferenceManager
import com.pelvorix.navigation.app.PTVApplication
import com.pelvorix.navigation.app.PreferenceKeys
import com.pelvorix.navigation.app.getStringPTV

class UpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val downloadId = intent!!.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

        // Nicht unser Download!
        if (downloadId == -1L) return

        // Unser Download wurde beendet. Erstmal ermitteln, welcher Download denn nun genau
        // beendet wurde:
        val downloadManager =
            context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)

        // Wurde die Query nicht erfolgreich ausgeführt?
        if (!cursor.moveToFirst()) return

        // Status-Information zum Download holen:
        val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
        val status = cursor.getInt(columnIndex)

        // Befindet sich der Download nicht im Status "SUCCESSFUL", ist hier endgültig Schluss:
        if (status != DownloadManager.STATUS_SUCCESSFUL) return

        // Wir wissen nun also, dass der Download erfolgreich war. Allerdings wissen wir noch
        // nicht, ob es sich hierbei wirklich um UNSEREN Download handelt:

        val localUriColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
        val url = cursor.getString(localUriColumnIndex)

        val pref = PreferenceManager.getDefaultSharedPreferences(PTVApplication.context())
        val version = pref.getStringPTV(PreferenceKeys.UPDATE_VERSION_ON_SERVER)
        val updateFilePath = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/NavigatorG2_$version.apk"

        // Da diese URL jetzt exakt den Pfad enthalten muss, zu unserem Download, können wir
        // diese unkompliziert gegenprüfen:
        val ourUrl = Uri.parse("file://${updateFilePath}").toString()
        if (url != ourUrl) return

        // Unser Download wurde beendet, kann jetzt innstalliert werden
        PTVApplication.appInstance().updateManager.showInstallDialog(updateFilePath, ourUrl)
    }
}
