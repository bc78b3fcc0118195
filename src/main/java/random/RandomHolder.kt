/*
 * Takes every random value from the java.util.Random that LazyHolder(2) holds, casting it on each
 * call.
 */
package random

import storage.LazyHolder
import java.util.Random

public class RandomHolder : AbstractRandom() {
    val randomHolder = LazyHolder(2)
    override fun getRandom(): Random {
        val random = randomHolder.get()
        return random as Random
    }
}
