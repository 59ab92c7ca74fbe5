/*
 * Checks that Event hands out its content once through getContentIfNotHandled, after which that
 * call returns null, while peekContent still returns the content.
 */
package event

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EventTest {
    @Test
    fun contentIsHandedOutOnce() {
        val event = Event("menu")
        assertEquals("menu", event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
        assertEquals("menu", event.peekContent())
    }
}
