package app.di

import android.view.View
import common.ActionItem

/** A tap on a confirm bar's button runs its action. */
class ActionItemClickListener(private val actionItem: ActionItem) : View.OnClickListener {
    override fun onClick(view: View) = actionItem.action()
}
