/*
 * Shows a two-button menu and turns each tap into a numbered navigation request. When the view is
 * created, the fragment injects its navigator from a LegalComponent built from the app and
 * navigation components. It then inflates the binding and wires both buttons. Each tap passes the
 * host activity and a fixed item number to the injected ItemClickListener.
 */
package com.renrizo.app.uilegal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import base.ListItem
import app.binding.ButtonMenuBinding
import appdi.AppComponentLocator
import legaldi.LegalComponent
import javax.inject.Inject
import app.itemlist.ItemClickListener
import navigation.NavigationComponentLocator

@Suppress("UNUSED_PARAMETER")
class LegalFragment : Fragment() {

    private lateinit var binding: ButtonMenuBinding

    @Inject
    lateinit var legalNavigator: ItemClickListener

    private fun injectDependencies() {
        LegalComponent.builder()
                .appComponent(AppComponentLocator.from(requireActivity().applicationContext))
                .navigationComponent(NavigationComponentLocator.from(requireActivity().applicationContext))
                .build()
                .inject(this)
    }

    private fun navigateTo(navigationItem: Int) {
        // The host activity must implement ListItem; otherwise this cast throws a
        // ClassCastException on the first tap.
        val fromActivity = activity as ListItem
        legalNavigator.onItemClick(fromActivity, navigationItem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        // Injection runs before the click listeners are set, so legalNavigator is initialised
        // before any tap can reach navigateTo.
        injectDependencies()

        binding = ButtonMenuBinding.inflate(LayoutInflater.from(context), container, false)
        binding
                .primaryMenu
                .setOnClickListener { onFirstOptionClick(it) }
        binding
                .secondaryMenu
                .setOnClickListener { onSecondOptionClick(it) }
        return binding.root
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onFirstOptionClick(view: View) {
        // The primary button always sends item 1 and the secondary button item 2.
        navigateTo(1)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSecondOptionClick(view: View) {
        navigateTo(2)
    }
}
