package ui.settip

/** The default tip, opened from the side menu: the tips screen's first (and only) screen. */
class SetTipMenuFragment : BaseSetTipFragment<SetTipMenuViewModel>(SetTipMenuViewModel::class.java)
