// Stand-in for the device's main thread and clock: Robolectric (the host) plays the device, and this
// runs its main looper as the device would, with time going on, while the app's threads work.
package com.ralvitec.tv.host

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

object Host {
    /** Runs the main looper until done() holds, for at most timeoutMs of real time; tells whether it held. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            looper.idle()
            if (done()) return true
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return done()
    }
}
