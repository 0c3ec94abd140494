/*
 * Creates Iconics drawables on demand for Iconics views and lets the caller configure them in a
 * Kotlin lambda block. Each function reads one drawable slot on the view. If that slot is null, it
 * builds an IconicsDrawable from the view's context and stores it in the slot before running the
 * block. Later calls therefore edit the same drawable rather than replacing it. The checkable
 * variants pick the checked slot, or fall back to the plain one.
 */
package ru.sylano.iconics.view.kt

import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsCheckableTextView
import com.mikepenz.iconics.view.IconicsCompoundButton
import com.mikepenz.iconics.view.IconicsImageView
import com.mikepenz.iconics.view.IconicsTextView

/**
 * With checked false this delegates to the one-argument startIcon, so the plain start drawable is
 * configured instead; the top, end and bottom variants below follow the same pattern.
 */
inline fun IconicsCheckableTextView.startIcon(checked: Boolean, block: IconicsDrawable.() -> Unit) {
    if (checked) {
        var drw = checkedIconicsDrawableStart
        if (drw == null) {
            drw = IconicsDrawable(context)
            // The drawable is stored before the block runs, so the block configures the instance
            // already attached to the view.
            checkedIconicsDrawableStart = drw
        }
        block.invoke(drw)
    } else startIcon(block)
}

inline fun IconicsCheckableTextView.topIcon(checked: Boolean, block: IconicsDrawable.() -> Unit) {
    if (checked) {
        var drw = checkedIconicsDrawableTop
        if (drw == null) {
            drw = IconicsDrawable(context)
            checkedIconicsDrawableTop = drw
        }
        block.invoke(drw)
    } else topIcon(block)
}

inline fun IconicsCheckableTextView.endIcon(checked: Boolean, block: IconicsDrawable.() -> Unit) {
    if (checked) {
        var drw = checkedIconicsDrawableEnd
        if (drw == null) {
            drw = IconicsDrawable(context)
            checkedIconicsDrawableEnd = drw
        }
        block.invoke(drw)
    } else endIcon(block)
}

inline fun IconicsCheckableTextView.bottomIcon(checked: Boolean, block: IconicsDrawable.() -> Unit) {
    if (checked) {
        var drw = checkedIconicsDrawableBottom
        if (drw == null) {
            drw = IconicsDrawable(context)
            checkedIconicsDrawableBottom = drw
        }
        block.invoke(drw)
    } else bottomIcon(block)
}


inline fun IconicsCompoundButton.icon(checked: Boolean, block: IconicsDrawable.() -> Unit) {
    // The elvis applies only to the chosen slot: with checked true and checkedIcon null, a new
    // drawable goes into checkedIcon and uncheckedIcon is left untouched.
    val drw = (if (checked) checkedIcon else uncheckedIcon) ?: IconicsDrawable(context).also {
        if (checked) checkedIcon = it
        else uncheckedIcon = it
    }
    block.invoke(drw)
}


inline fun IconicsImageView.icon(block: IconicsDrawable.() -> Unit) {
    // Here this.icon refers to the view's property, not to this extension function.
    val drw = this.icon ?: IconicsDrawable(context).also { this.icon = it }
    block.invoke(drw)
}

inline fun IconicsTextView.startIcon(block: IconicsDrawable.() -> Unit) {
    val drw = this.iconicsDrawableStart ?: IconicsDrawable(context).also { this.iconicsDrawableStart = it }
    block.invoke(drw)
}

inline fun IconicsTextView.topIcon(block: IconicsDrawable.() -> Unit) {
    val drw = this.iconicsDrawableTop ?: IconicsDrawable(context).also { this.iconicsDrawableTop = it }
    block.invoke(drw)
}

inline fun IconicsTextView.endIcon(block: IconicsDrawable.() -> Unit) {
    val drw = this.iconicsDrawableEnd ?: IconicsDrawable(context).also { this.iconicsDrawableEnd = it }
    block.invoke(drw)

}

inline fun IconicsTextView.bottomIcon(block: IconicsDrawable.() -> Unit) {
    val drw = this.iconicsDrawableBottom ?: IconicsDrawable(context).also { this.iconicsDrawableBottom = it }
    block.invoke(drw)
}
