package unnamed

import kotlin.math.roundToInt

object MathUtilsKt {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
