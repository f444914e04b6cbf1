/*
 * Implements one profile entry of the drawer. A layout attribute picks a ProfileItemType, which
 * sets the entry's label, and a click on the row is forwarded to the MainDrawerController set
 * through setProfileManager. As in the menu item view, the views are inflated before the
 * attributes are applied, since labelling writes into the binding.
 */
package com.renrizo.app.ui.menu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.renrizo.app.R;

import databinding.ProfileItemBinding;

import app.ui.drawer.MainDrawerController;
import app.screens.ThemeAttributes;

public class ProfileItemView extends LinearLayout implements View.OnClickListener {

	public enum ProfileItemType {
		MEMBERSHIPS(0),
		TRIPS(1),
		BILLINGS(2),
		SETTINGS(3);

		ProfileItemType(int id) {
			this.id = id;
		}
		private int id;

		/**
		 * Returns null for an id with no type, including the -1 default for a missing attribute.
		 */
		public static ProfileItemType fromId(int id) {
			for (ProfileItemType value : values()) {
				if (value.id == id) {
					return value;
				}
			}
			return null;
		}
	}

	private ProfileItemBinding binding;
	private ProfileItemType type;
	private MainDrawerController profileManager;

	public ProfileItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		applyAttributes(attrs);
	}

	private void initViews() {
		binding = ProfileItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
		setOnClickListener(this);
	}

	private void applyAttributes(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, ThemeAttributes.profileItemAttrs);

			// Index 0 of profileItemAttrs holds the type id; a missing value gives -1 and a null
			// type, so the label is left unset.
			int typeId = a.getInt(0, -1);

			type = ProfileItemType.fromId(typeId);

			if (type != null) {
				switch (type) {
					case MEMBERSHIPS:
						binding.labelTextView.setText(R.string.memberships);
						break;
					case TRIPS:
						binding.labelTextView.setText(R.string.trips);
						break;
					case BILLINGS:
						binding.labelTextView.setText(R.string.billing_history);
						break;
					case SETTINGS:
						binding.labelTextView.setText(R.string.settings);
						break;
				}
			}

			a.recycle();
		}
	}

	public ProfileItemType getType() {
		return type;
	}

	@Override
	public void onClick(View view) {
		// No click is forwarded until a controller has been set.
		if (profileManager != null) {
			profileManager.onProfileItemClicked(this);
		}
	}

	public void setProfileManager(MainDrawerController profileManager) {
		this.profileManager = profileManager;
	}
}
