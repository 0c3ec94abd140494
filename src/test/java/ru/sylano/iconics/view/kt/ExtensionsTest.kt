/*
 * Robolectric tests for the Iconics view extensions that create or edit icon drawables, using a
 * pixel size as a marker so that intrinsicWidth shows which block reached which drawable. Most
 * tests clear a slot, fill it through an extension, call the extension again with a text-only
 * block and check that the same instance is kept. The boolean overloads pick between the checked
 * and plain slots.
 */
package ru.sylano.iconics.view.kt

import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {
    /**
     * Iconics.init runs in the property initializer, so it is done before any test builds a view.
     */
    private val context = RuntimeEnvironment.getApplication().also { Iconics.init(it) }

    /**
     * A block like px(10) gives a drawable with intrinsicWidth 10.
     */
    private fun IconicsDrawable.px(n: Int) = size(IconicsSize.px(n))

    @Test
    fun textViewSideIconsAreCreatedOnceThenEditedInPlace() {
        val view = IconicsTextView(context)
        // Clearing all sides makes the first call on each side create a drawable.
        view.setDrawableForAll(null)
        view.startIcon { px(10) }
        view.topIcon { px(11) }
        view.endIcon { px(12) }
        view.bottomIcon { px(13) }
        val start = view.iconicsDrawableStart
        view.startIcon { iconText("A") }
        assertSame(start, view.iconicsDrawableStart)
        // compoundDrawablesRelative lists start, top, end, bottom, which matches the 10 to 13
        // order.
        assertEquals(listOf(10, 11, 12, 13), view.compoundDrawablesRelative.map { it.intrinsicWidth })
    }

    @Test
    fun checkableTextViewEditsTheCheckedOrThePlainSideIcon() {
        val view = IconicsCheckableTextView(context)
        // The plain drawables are captured before the false calls, so widths 20 to 23 prove they
        // were edited rather than replaced.
        val plain = view.run { listOf(iconicsDrawableStart, iconicsDrawableTop, iconicsDrawableEnd, iconicsDrawableBottom) }
        view.setCheckedDrawableForAll(null)
        view.startIcon(true) { px(10) }
        view.topIcon(true) { px(11) }
        view.endIcon(true) { px(12) }
        view.bottomIcon(true) { px(13) }
        view.startIcon(false) { px(20) }
        view.topIcon(false) { px(21) }
        view.endIcon(false) { px(22) }
        view.bottomIcon(false) { px(23) }
        val checked = view.run { listOf(checkedIconicsDrawableStart, checkedIconicsDrawableTop, checkedIconicsDrawableEnd, checkedIconicsDrawableBottom) }
        assertEquals(listOf(10, 11, 12, 13), checked.map { it!!.intrinsicWidth })
        assertEquals(listOf(20, 21, 22, 23), plain.map { it!!.intrinsicWidth })
    }

    @Test
    fun compoundButtonIconGoesToTheChosenSlotOnly() {
        val button = IconicsCompoundButton(context)
        button.checkedIcon = null
        button.uncheckedIcon = null
        button.icon(true) { px(10) }
        val checked = button.checkedIcon
        button.icon(false) { px(20) }
        // Changing only the text must not touch the unchecked slot or replace the checked
        // drawable.
        button.icon(true) { iconText("A") }
        assertSame(checked, button.checkedIcon)
        assertEquals(listOf(10, 20), listOf(checked!!.intrinsicWidth, button.uncheckedIcon!!.intrinsicWidth))
    }

    @Test
    fun imageViewIconIsEditedInPlaceOrCreated() {
        val view = IconicsImageView(context)
        view.icon = null
        view.icon { px(10) }
        val icon = view.icon
        view.icon { iconText("A") }
        // The edited instance must still be the drawable the view displays.
        assertSame(icon, view.drawable)
        assertEquals(10, icon!!.intrinsicWidth)
    }
}
