/*
 * Each value request clamps the play time to whole milliseconds and returns an exact keyframe's
 * value if one matches. Otherwise it finds the nearest keyframes on either side, with initialValue
 * and targetValue standing in at 0 and durationMillis. It then lerps each component using the
 * earlier keyframe's easing. Velocity is the difference of two value samples one millisecond
 * apart. Results go into two reused vectors, so a returned vector changes on the next call.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.animation.core.newInstance
import androidx.compose.ui.util.lerp

/**
 * Keyframes based [VectorizedDurationBasedAnimationSpec] for [AnimationVector]s, easing between the keyframes
 * just before and just after the play time.
 */
class VectorKeyframes<V : AnimationVector>(
        private val keyframes: Map<Int, Pair<V, Easing>>, // timestamp : (value, easing)
        override val durationMillis: Int
) : VectorizedDurationBasedAnimationSpec<V> {

    override val isInfinite: Boolean = false

    override val delayMillis: Int
        get() = 0

    /**
     * Scratch vectors are built once from the first initialValue seen, so frames after that need
     * no new allocation.
     */
    private var valueVector: V? = null
    private var velocityVector: V? = null
    private fun ensureVectors(template: V) {
        if (valueVector == null) {
            valueVector = template.newInstance()
            velocityVector = template.newInstance()
        }
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        val playTime = (playTimeNanos / 1000000).coerceIn(0, durationMillis.toLong()).toInt()

        // Checked before the bounds so a keyframe at 0 or at durationMillis overrides the initial
        // or target value.
        if (keyframes.containsKey(playTime)) {
            return keyframes.getValue(playTime).first
        }

        if (playTime >= durationMillis) {
            return targetValue
        }

        if (playTime <= 0) {
            return initialValue
        }

        var startT = 0
        var endT = durationMillis
        var startVal: V = initialValue
        var endVal: V = targetValue
        var easing: Easing = LinearEasing

        for ((curT, keyframe) in keyframes) {
            val easing1 = keyframe.second
            val value = keyframe.first
            // The >= and <= tests keep the latest keyframe before playTime and the earliest after
            // it, whatever the map's order. With keyframes at 100 and 300 and playTime 200,
            // fraction is (200-100)/(300-100) = 0.5, shaped by the easing of the keyframe at 100.
            // With no earlier keyframe, easing stays linear.
            if (playTime > curT && curT >= startT) {
                startVal = value
                startT = curT
                easing = easing1
            } else if (playTime < curT && curT <= endT) {
                endVal = value
                endT = curT
            }
        }

        val fraction = (playTime - startT) / (endT - startT).toFloat()
        val easingFraction = easing.transform(fraction)

        ensureVectors(initialValue)
        for (i in 0 until startVal.size) {
            valueVector!![i] = lerp(startVal[i], endVal[i], easingFraction)
        }
        return valueVector!!
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        val playTime = (playTimeNanos / 1000000) - 0
        val playTimeClamped = playTime.coerceIn(0, durationMillis.toLong())
        if (playTimeClamped <= 0) {
            return initialVelocity
        }
        val start = getValueFromNanos((playTimeClamped - 1).times(1000000),
                initialValue, targetValue, initialVelocity)
        ensureVectors(initialValue)
        // The first sample lives in valueVector, which the second call overwrites, so it is copied
        // out before that call.
        for (i in 0 until start.size) {
            velocityVector!![i] = start[i]
        }
        val end = getValueFromNanos(playTimeClamped.times(1000000),
                initialValue, targetValue, initialVelocity)
        for (i in 0 until end.size) {
            velocityVector!![i] = (velocityVector!![i] - end[i]) * 1000f // premultiplied by 1000ms / 1s
        }
        return velocityVector!!
    }
}
