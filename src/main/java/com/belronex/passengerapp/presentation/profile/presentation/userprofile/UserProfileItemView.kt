/*
 * Builds a profile row from view_user_profile_item and fills it from XML attributes or from its
 * setters. Construction inflates the row layout into this view and looks up its label, text, two
 * icons and helper text. It then sets the left padding and applies any UserProfileItemView
 * attributes. Setters given null leave the text, the start icon and content descriptions
 * unchanged. A null end icon, or a null or blank helper text, hides that view.
 */
package com.belronex.passengerapp.presentation.profile.presentation.userprofile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.limolabs.hamiltoncab.R

/**
 * A customized [ConstraintLayout] which represents a user profile related item.
 */
class UserProfileItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * This must stay above the property initializers below. Kotlin runs initializers in
     * declaration order, and requireViewById throws if the layout has not been inflated yet.
     */
    init {
        View.inflate(context, R.layout.view_user_profile_item, this)
    }

    val labelView: TextView = requireViewById(R.id.view_user_profile_item_label)
    val textView: TextView = requireViewById(R.id.view_user_profile_item_text)
    val iconStartView: ImageView = requireViewById(R.id.view_user_profile_item_icon_start)
    val iconEndView: ImageView = requireViewById(R.id.view_user_profile_item_icon_end)
    val helperTextView: TextView = requireViewById(R.id.fragment_user_profile_email_rationale_text)

    init {
        // Sets only the left padding and zeroes the rest, which replaces any padding the
        // superclass constructor read from the layout attributes.
        setPadding(resources.getDimensionPixelSize(R.dimen.profile_item_padding), 0, 0, 0)

        // Views built in code without attributes skip this block, so the icons, label and helper
        // text keep whatever the inflated layout gives them.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserProfileItemView)
            try {
                // -1 marks an unset attribute.
                typedArray.getResourceId(R.styleable.UserProfileItemView_profileIconStart, -1)
                    .takeIf { it != -1 }?.let {
                        setProfileIconStart(it)
                    }
                typedArray.getResourceId(R.styleable.UserProfileItemView_profileIconEnd, -1)
                    .takeIf { it != -1 }?.let {
                        setProfileIconEnd(it)
                    }
                typedArray.getResourceId(R.styleable.UserProfileItemView_profileLabel, -1)
                    .takeIf { it != -1 }?.let {
                        labelView.text = resources.getText(it)
                    }
                typedArray.getResourceId(R.styleable.UserProfileItemView_profileHelperText, -1)
                    .takeIf { it != -1 }?.let {
                        // toString drops any styling from the resource text, whereas the label
                        // above keeps it.
                        setHelperTextOrHide(resources.getText(it).toString())
                    }
            } finally {
                // Recycled in finally, so the array is released even when a setter throws.
                typedArray.recycle()
            }
        }
    }

    private fun setProfileIconStart(@DrawableRes iconStartResource: Int?) {
        iconStartResource?.let {
            iconStartView.setImageDrawable(context.getDrawable(it))
        }
    }

    fun setProfileIconEnd(@DrawableRes iconEndResource: Int?) {
        iconEndResource?.let {
            iconEndView.setImageDrawable(context.getDrawable(it))
            iconEndView.visibility = View.VISIBLE
        } ?: run {
            // A null resource hides the icon but leaves the previous drawable set on the view.
            iconEndView.visibility = View.GONE
        }
    }

    fun setProfileIconEndContentDescription(contentDescription: String?) {
        contentDescription?.let { iconEndView.contentDescription = it }
    }

    fun setProfileText(text: String?) {
        text?.let { textView.text = it }
    }

    fun setProfileTextContentDescription(contentDescription: String?) {
        contentDescription?.let { textView.contentDescription = it }
    }

    fun setProfileHelperText(text: String?) {
        setHelperTextOrHide(text)
    }

    /**
     * For example, null, "" and "   " all give GONE and keep the old text, while "Verify" is
     * written to the view and shown.
     */
    private fun setHelperTextOrHide(text: String?) {
        helperTextView.visibility = if (text == null) {
            View.GONE
        } else if (text.isBlank()) {
            View.GONE
        } else {
            helperTextView.text = text
            View.VISIBLE
        }
    }
}
