/*
 * Handles an item click by building a fragment reflectively from a fixed package and class name,
 * storing the clicked legal type under the "LegalType" argument key and asking the list item to
 * show it.
 */
package app.itemlist

import android.os.Bundle
import androidx.fragment.app.Fragment
import base.ListItem

internal class LegalDetailsNavigator : ItemClickListener {

    private val basePackage = "com.renrizo.app.uilegal.details"
    private val fragmentName = "LegalDetailsFragment"

    // the fragment class is looked up by name and created reflectively
    private fun createFragment(className: String): Fragment {
        // Throws if the class is missing or has no public no-argument constructor, and the cast
        // fails if the class is not a Fragment.
        return Class.forName("$basePackage.$className").newInstance() as Fragment
    }

    override fun onItemClick(navigationActivity: ListItem, legalType: Int) {
        val fragment = createFragment(fragmentName)
        val bundle = Bundle()
        bundle.putInt("LegalType", legalType)
        fragment.arguments = bundle
        navigationActivity.showFragment(fragment, true)
    }
}
