/*
 * Shows one image full-screen over a half-transparent black background. launch puts the avatar URL
 * and flags into an Intent; initFlow reads them, resolves the final image URL and loads it with
 * Glide. When the animate flag is set, the shared-element enter transition is postponed and
 * resumed on the image's first pre-draw. LoadSuccess and LoadError run from the Glide listener:
 * both hide the progress bar, and LoadError may also close the activity. The close button ends the
 * activity through supportFinishAfterTransition, so a running shared-element transition plays in
 * reverse.
 */
package com.zoho.backstage.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.studymetro.attendee.R

import java.net.UnknownHostException

import unnamed.AppConfig
import unnamed.BaseActivity
import unnamed.ImageDialogBinding
import unnamed.JoinDialogs
import unnamed.ThumbnailTransformation
import unnamed.findActivity
import unnamed.inflater
import unnamed.isInternalDataUri

/**
 * An activity for opening any image in full-screen dialog.
 */
class ImageDialog : BaseActivity() {
    /**
     * Inflated on first access; rootView hands its root to BaseActivity.
     */
    private val binding: ImageDialogBinding by lazy {
        ImageDialogBinding.inflate(inflater)
    }
    override val rootView: View by lazy { binding.root }

    override fun initFlow(bundle: Bundle?) {
        val animate = intent.getBooleanExtra(ImageDialog.RES_ANIMATE, false)
        if (animate) {
            window.statusBarColor = Color.BLACK
            window.sharedElementEnterTransition = TransitionInflater.from(this)
                .inflateTransition(R.transition.shared_element_transition)
            postponeEnterTransition()
        }
        title = ""
        // These lookups assume the layout has the image, progress_bar and close ids; the !! throws
        // if one is missing.
        val imageView = findViewById<ImageView>(R.id.image)!!
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!
        // Alpha 125 of 255 makes the black background roughly half transparent.
        val backgroundColor = ColorDrawable(Color.BLACK).apply { alpha = 125 }
        imageView.background = backgroundColor
        // Consumes clicks on the image itself.
        imageView.setOnClickListener { }
        findViewById<ImageView>(R.id.close)!!.setOnClickListener {
            supportFinishAfterTransition()
        }
        // The avatar URL extra must be present and non-null, or !! throws here.
        val filteredAvatarUrl = intent.getStringExtra(ImageDialog.RES_AVATAR_URL)!!
        // The contains check is case-sensitive but the replace below ignores case. For example,
        // "/p?id=5&fs=thumb" becomes "/p?id=5&". That case does not get the base URL prefix.
        val thumbnailUrl = if (filteredAvatarUrl.contains(ImageDialog.THUMBNAIL)) filteredAvatarUrl else null
        var imageUrl: String? = null
        if (thumbnailUrl != null) {
            imageUrl = thumbnailUrl.replace(ImageDialog.THUMBNAIL, "", ignoreCase = true)
        } else {
            val data = filteredAvatarUrl
            // Without the thumbnail marker, a value for which isInternalDataUri is false is
            // prefixed with the base URL minus one trailing slash: base "B/" and "/a.png" give
            // "B/a.png". Any other value is loaded unchanged.
            if (!data.isInternalDataUri()) {
                imageUrl = data
            }
            imageUrl = if (imageUrl != null) {
                "${AppConfig.getBaseUrl().removeSuffix("/")}$imageUrl"
            } else {
                filteredAvatarUrl
            }
        }
        val requestBuilder = Glide.with(this).load(imageUrl)
        // With the flag set, the unmodified URL is loaded center-cropped through
        // ThumbnailTransformation as a preview until the full image arrives; launch always sets it
        // to false.
        if (intent.getBooleanExtra(ImageDialog.RES_SHOW_THUMBNAIL, false)) {
            val thumbnailBuilder = Glide.with(this).load(filteredAvatarUrl).centerCrop().transform(ThumbnailTransformation(this))
            requestBuilder.thumbnail(thumbnailBuilder)
        }
        val onSuccess = ImageDialog.LoadSuccess(progressBar)
        val onError = ImageDialog.LoadError(progressBar, this)
        // Both callbacks return false, so Glide still puts the image (or error) into the view.
        requestBuilder.dontAnimate()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    onError(e)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    onSuccess(resource)
                    return false
                }
            })
            .into(imageView)
        // The listener removes itself so the postponed transition starts once, at the first frame
        // after layout; returning true lets that frame draw.
        if (animate) {
            imageView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    imageView.viewTreeObserver.removeOnPreDrawListener(this)
                    startPostponedEnterTransition()
                    return true
                }
            })
        }
    }

    /**
     * Only hides the progress bar; the loaded drawable is not used.
     */
    private class LoadSuccess(private val progressBar: ProgressBar) : (Drawable?) -> Unit {
        override fun invoke(resource: Drawable?) {
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Only an UnknownHostException among a GlideException's root causes closes the dialog with
     * the no-internet message. Any other error, or an empty cause list, leaves the dialog open.
     */
    private class LoadError(private val progressBar: ProgressBar, private val imageDialog: ImageDialog) : (Exception?) -> Unit {
        override fun invoke(error: Exception?) {
            progressBar.visibility = View.GONE
            // A null error or one that is not a GlideException leaves this null, so errors is
            // false and the generic message is shown.
            val requestBuilderFailedException = error as? GlideException
            val errors = requestBuilderFailedException?.getRootCauses()
                ?.takeIf { it.isNotEmpty() }
                ?.any {
                    it is UnknownHostException
                } ?: false
            if (errors) {
                JoinDialogs.showToast(R.string.no_internet)
                imageDialog.finish()
            } else {
                JoinDialogs.showToast(R.string.something_went_wrong)
            }
        }
    }

    /**
     * The context must resolve to a BaseActivity, or the cast throws. Event and portal ids are
     * passed along, both flags are false, and the dialog starts with request code 1.
     */
    companion object {
        fun launch(context: Context, avatarUrl: String?) {
            val baseActivity = context.findActivity() as BaseActivity
            val intent = Intent(context, ImageDialog::class.java)
            intent.putExtra("state_event_id", baseActivity.getEventId())
            intent.putExtra("state_portal_id", baseActivity.getPortalId())
            intent.putExtra(ImageDialog.RES_AVATAR_URL, avatarUrl)
            intent.putExtra(ImageDialog.RES_ANIMATE, false)
            intent.putExtra(ImageDialog.RES_SHOW_THUMBNAIL, false)
            baseActivity.startActivityForResult(intent, 1)
        }

        /**
         * Query marker whose presence selects the thumbnail path in initFlow.
         */
        private const val THUMBNAIL = "fs=thumb"
        private const val RES_ANIMATE = "extra_show_animation"
        private const val RES_AVATAR_URL = "extra_avatar_url"
        private const val RES_SHOW_THUMBNAIL = "extra_show_thumbnail"
    }
}
