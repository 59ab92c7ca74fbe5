/*
 * Checks the data binding mappers of the app and booking modules. Every listed layout must inflate
 * to a binding that is attached to its root view and must map back to the same layout id. The app
 * mapper must reject a view with a missing or foreign tag, return null for a layout it does not
 * handle, and return 0 for an unknown tag.
 */
package com.belronex.passengerapp.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.belronex.booking.DataBinderMapperImpl as BookingMapper
import com.belronex.passengerapp.DataBinderMapperImpl as AppMapper

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    private val context = RuntimeEnvironment.getApplication()
    // An activity (created, not started) hosts the fragments that some layouts hold.
    private val inflater = LayoutInflater.from(
        Robolectric.buildActivity(AppCompatActivity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
    )

    @Test
    fun everyListedLayoutInflatesToItsBinding() {
        val layouts = AppMapper.InnerLayoutIdLookup.sKeys + BookingMapper.LayoutIdMap.keys
        // The two mappers hold 96 entries together, so adding or removing a binding layout changes
        // this count.
        assertEquals(96, layouts.size)
        for ((tag, layoutId) in layouts) {
            val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, layoutId, null, false)
            assertNotNull(tag, binding)
            // The binding read back from the root must be the same instance, which shows that
            // inflation attached it to its view.
            assertSame(tag, binding, DataBindingUtil.getBinding(binding.root))
            // The app mapper returns 0 for a tag it does not know, as the second test checks, so
            // such tags are looked up in the booking mapper.
            assertEquals(tag, layoutId, AppMapper().getLayoutId(tag).takeIf { it != 0 } ?: BookingMapper().getLayoutId(tag))
        }
    }

    @Test
    fun mapperRefusesWrongOrMissingTagsAndIgnoresOtherLayouts() {
        val mapper = AppMapper()
        val view = FrameLayout(context)
        // A view without a tag throws a RuntimeException.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.activity_about) }
        view.tag = "layout/activity_menu_base_0"
        // A tag belonging to another layout is refused for activity_about with an
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, view, R.layout.activity_about) }
        // The app mapper gives null rather than throwing for the booking layout id.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_booking))
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        assertEquals("viewModel", mapper.convertBrIdToString(6))
    }
}
