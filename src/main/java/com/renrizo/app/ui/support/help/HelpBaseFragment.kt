/*
 * Serves as the base for fragments hosted in HelpActivity: on start it pushes an optional toolbar
 * label from its arguments to the activity. Its helpers route notifications and navigation through
 * that activity, and each helper casts the host, so these fragments must be attached to a
 * HelpActivity.
 */
package com.renrizo.app.ui.support.help

import androidx.fragment.app.Fragment
import notification.NotificationParams

abstract class HelpBaseFragment : Fragment() {

    override fun onStart() {
        super.onStart()
        // Update tool bar title if arguments contain a new value
        val toolbarLabel = arguments?.getString(EXTRA_TOOLBAR_LABEL) ?: return
        (activity as HelpActivity).setToolbarLabel(toolbarLabel)
    }

    /**
     * These open hooks do nothing by default; subclasses override them to react to size changes or
     * back presses.
     */
    open fun onLayoutChanged(width: Int, height: Int) = Unit

    fun showNotification(notificationParams: NotificationParams) {
        (activity as HelpActivity).showNotification(notificationParams)
    }

    fun goBack() {
        (activity as HelpActivity).hideNotification()
    }

    fun navigateTo(helpFragment: HelpBaseFragment, toolbarLabel: String) {
        (activity as HelpActivity).showHelpFragment(helpFragment, toolbarLabel, null, false)
    }

    open fun onBackPressed() = Unit

    companion object {
        const val EXTRA_TOOLBAR_LABEL = "ToolbarLabel"
    }
}
