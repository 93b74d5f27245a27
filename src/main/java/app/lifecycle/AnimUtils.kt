package app.lifecycle

import kotlin.random.Random

/**
 * Transition animations for the screens that open over an ad.
 */
object AnimUtils {

    /**
     * One [enter, exit] pair of framework animations, picked at random.
     */
    fun randomPair(): ArrayList<Int> {
        return if (Random.nextBoolean()) {
            arrayListOf(android.R.anim.fade_in, android.R.anim.fade_out)
        } else {
            arrayListOf(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        }
    }
}
