package tips

import android.app.Application
import base.BaseViewModel

/** The tips screen's view model; activity_tips binds it but shows nothing from it yet. */
class TipsActivityViewModel(application: Application) : BaseViewModel(application)
