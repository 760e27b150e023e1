package com.zoho.backstage.view.imageView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.zoho.backstage.model.onAir.ProfileMetas
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity

/**
 * Round picture of a user: loads the profile's avatar image, and shows the person's initials on a
 * coloured circle when there is no picture (or the fallback drawable, when one is set and there is
 * no name either).
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var fallbackDrawable: Drawable? = null

    /** Drawable shown when the user has neither a picture nor a name. */
    fun setFallbackDrawable(drawable: Drawable?) {
        fallbackDrawable = drawable
    }

    /** Shows the picture or initials of an event profile. */
    fun setUserProfile(profile: UserProfileEntity?) {
        show(profile?.avatar, listOfNotNull(profile?.name, profile?.lastName))
    }

    /** Shows the picture or initials of a profile card. */
    fun setProfileMeta(profile: ProfileMetas?) {
        show(profile?.avatar, listOfNotNull(profile?.name, profile?.lastName))
    }

    private fun show(avatar: String?, names: List<String>) {
        val initials = initialsOf(names)
        val placeholder = if (initials.isEmpty()) fallbackDrawable else InitialsDrawable(initials)
        if (avatar.isNullOrBlank()) {
            Glide.with(this).clear(this)
            setImageDrawable(placeholder)
        } else {
            Glide.with(this).load(avatar).circleCrop().placeholder(placeholder).error(placeholder).into(this)
        }
    }

    /** Initials drawn in white on a circle whose colour follows the initials. */
    private class InitialsDrawable(private val text: String) : Drawable() {
        private val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = colorFor(text) }
        private val letters = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            val radius = minOf(b.width(), b.height()) / 2f
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, circle)
            letters.textSize = radius * 0.8f
            val y = b.exactCenterY() - (letters.descent() + letters.ascent()) / 2f
            canvas.drawText(text, b.exactCenterX(), y, letters)
        }

        override fun setAlpha(alpha: Int) {
            circle.alpha = alpha
            letters.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            circle.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    companion object {
        private val COLORS = intArrayOf(
            0xFF1E88E5.toInt(), 0xFF43A047.toInt(), 0xFFE53935.toInt(),
            0xFF8E24AA.toInt(), 0xFFFB8C00.toInt(), 0xFF00897B.toInt(),
        )

        /** Up to two upper-case initials: the first letter of each non-blank name part. */
        fun initialsOf(names: List<String>): String =
            names.flatMap { it.trim().split(Regex("\\s+")) }
                .filter { it.isNotEmpty() }
                .take(2)
                .joinToString("") { it.substring(0, 1).uppercase() }

        private fun colorFor(text: String): Int = COLORS[Math.floorMod(text.hashCode(), COLORS.size)]
    }
}
