/*
 * Shows the session's handouts, which are read from NetworkTablesStore, and downloads a tapped
 * document through the system DownloadManager. initFlow copies the stored documents and handout
 * response, then builds an ItemHandouts list with this activity as its click listener.
 * onDocumentClick downloads directly on API 33 and above. Below API 33 it first asks for the
 * write-storage permission and downloads whether the request succeeds or fails. downloadDocument
 * builds the URL from handoutResponse, so initFlow must have run first, and then queues the
 * request with the session token as a header.
 */
package com.zoho.backstage.activity

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.View

import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.Documents
import com.zoho.backstage.model.onAir.HandoutResponse

import java.util.HashMap

import org.json.JSONObject

import unnamed.ActivityHandoutBinding
import unnamed.BaseActivity
import unnamed.CommonUtil
import unnamed.ItemHandouts
import unnamed.JoinDialogs
import unnamed.NetworkTablesStore
import unnamed.PlaceholderData
import unnamed.StoragePermissionRequest
import unnamed.UrlConstants
import unnamed.UserSession
import io.reactivex.rxkotlin.addTo
import unnamed.applySystemInsets
import androidx.core.content.ContextCompat
import unnamed.inflater

/**
 * An activity for bind the handouts of the session.
 */
internal class HandoutActivity : BaseActivity(), ItemHandouts.ClickListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Null until initFlow copies it from NetworkTablesStore; downloadDocument reads it to find the
     * session handout id that belongs to a document.
     */
    var handoutResponse: HandoutResponse? = null
    /**
     * Filled by putAll in initFlow, so a key already present is overwritten by the store's entry.
     */
    val documentsByKey: HashMap<String, Documents> = hashMapOf()

    /**
     * Created on first access; the placeholder always gets the handouts stroke icon, whatever the
     * list contains.
     */
    val baseBinding: ActivityHandoutBinding by lazy {
        ActivityHandoutBinding.inflate(inflater).also { binding ->
            binding.placeholder.setData(PlaceholderData(ContextCompat.getDrawable(this, R.drawable.ic_handouts_stroke)))
        }
    }
    override val rootView: View by lazy { baseBinding.root }

    override fun initFlow(bundle: Bundle?) {
        applySystemInsets(baseBinding.root)
        documentsByKey.putAll(NetworkTablesStore.handoutDocuments)
        handoutResponse = NetworkTablesStore.handouts

        // When handoutResponse is null, ItemHandouts receives null for both lists.
        runOnUiThread {
            ItemHandouts(this, baseBinding.handoutsLayout, handoutResponse?.eventResources, handoutResponse?.sessionHandouts)
        }

        baseBinding.back.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Both the success and the error callbacks of the permission request call downloadDocument, so
     * a denied permission still starts the download.
     */
    override fun onDocumentClick(document: Documents) {
        if (Build.VERSION.SDK_INT >= 33) {
                downloadDocument(document)
        } else {
            // Storage permission is only requested below Android 13.
            Completable.create(
                StoragePermissionRequest(this, "android.permission.WRITE_EXTERNAL_STORAGE", true)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ downloadDocument(document) }, { downloadDocument(document) })
                .addTo(disposables)
        }
    }

    /**
     * Downloads documents.
     * @param document the handout document to download.
     */
    fun downloadDocument(document: Documents) {
        // Picks one of three URL forms: a WorkDrive download by linkId when fromWDrive is true,
        // the direct-file URL plus id when fileKind matches DIRECT_FILE_KIND, and otherwise the
        // handout download URL with a Base64 client message.
        val handoutUrl: String =
            if(!document.fromWDrive){
                if(document.fileKind == UrlConstants.DIRECT_FILE_KIND){
                UrlConstants.DIRECT_FILE_URL + document.id
                }else{
                // Two nested searches: the event resource whose document equals document.id gives
                // a resource id, and the session handout whose eventResource equals that id gives
                // eventId. It is null when either search finds nothing.
                val eventId = handoutResponse?.sessionHandouts?.find {
                    val eventResourceId = handoutResponse?.eventResources?.find { eventResource ->
                            eventResource.document == document.id
                        }?.id
                    eventResourceId == it.eventResource
                }?.id
                // The message carries the module name, the handout id, the portal id, client
                // details from CommonUtil and the auth token as "tk"; it is serialized, encoded as
                // UTF-8 bytes in Base64, and appended as the x-cli-msg query parameter.
                val messageForService = JSONObject()
                messageForService.put("module", "SessionHandout")
                messageForService.put("moduleId", eventId)
                messageForService.put("portalId", getPortalId())
                CommonUtil.getInstance().addClientDetails(messageForService)
                messageForService.put("tk", UserSession.getAuthToken())
                val messageString = messageForService.toString()
                val encodedString = Base64.encodeToString(messageString.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                UrlConstants.HANDOUT_DOWNLOAD_URL + eventId + "&x-cli-msg=" + encodedString
                }
            }else{
                UrlConstants.WORKDRIVE_BASE_URL + "api/v1/download/" + document.linkId
            }
        val uri = Uri.parse(handoutUrl)
        val downloadManager =
            getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(uri)
        // The session token header is added for all three URL forms.
        request.addRequestHeader("X-ZE-SITE-SESSIONID", UserSession.getAuthToken())
        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
        )
        request.setTitle(getString(R.string.handout) + " " + document.name + " " + getString(R.string.download))
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setVisibleInDownloadsUi(true)
        // The file is saved under the public Downloads directory with document.name as its file
        // name.
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            document.name)
        request.setMimeType("*/*")
        // The id returned by enqueue is not kept, and the toast appears as soon as the request is
        // queued, not when the download finishes.
        downloadManager.enqueue(request)
        JoinDialogs.showToast(getString(R.string.handout_downloading))
    }
}
