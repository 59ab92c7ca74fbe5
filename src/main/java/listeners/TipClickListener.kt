package listeners

import android.view.View
import tipitem.Tip

/** A tap on a choice of the tip strip picks the tip at [position]. */
class TipClickListener(val tip: Tip, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        tip.onClick(position)
    }
}
