package dialogs

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A dialog that shows only a spinner while something loads; it can't be cancelled. */
class LoadingDialog(context: Context?) : Dialog(requireNotNull(context)) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
