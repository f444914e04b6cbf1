/*
 * A compound search box that inflates its input layout into itself and hands every decision to a
 * SearchWidget presenter. Edits, focus changes and clear-button taps go to the presenter. The
 * presenter answers through the SearchView2 setters, which change the images, hint, colours, text
 * and clear-button visibility. Hosts supply data with setItems and setSearchCondition. The
 * filtered list comes back through setSearchedItems to whatever SearchResultsView was given to
 * setCallback.
 */
package com.renrizo.app.ui.view.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import databinding.SearchInputBinding;

import search.SearchFilter;
import search.SearchPresenter;
import search.SearchResultsView;
import search.SearchView2;
import search.SearchWidget;

import java.util.List;

public class SearchView extends LinearLayout implements SearchView2 {

    private SearchPresenter presenter;
    private SearchResultsView callback;
    private SearchInputBinding binding;

    /**
     * Only afterTextChanged acts. It passes the whole current text on every edit, so the presenter
     * sees each intermediate query and not just the final one.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // do nothing
        }

        @Override
        public void afterTextChanged(final Editable s) {
            presenter.onQueryChanged(s.toString());
        }
    };

    private OnFocusChangeListener focusListener = (v, hasFocus) ->
            presenter.setSearchIconActive(hasFocus);

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * The binding is inflated before the presenter is attached, so any view setter the presenter
     * calls during attachView or applyAttributes already finds the child views.
     */
    private void init(Context context, AttributeSet attrs) {
        binding = SearchInputBinding.inflate(LayoutInflater.from(getContext()),
                this, true);

        presenter = new SearchWidget();
        presenter.attachView(this);
        presenter.applyAttributes(context, attrs);

        binding.clearImageView.setOnClickListener(v -> presenter.clearQuery());
        binding.searchEditText.setOnFocusChangeListener(focusListener);
        binding.searchEditText.addTextChangedListener(textWatcher);
    }

    @Override
    public void setBackground(int colorId) {
        binding.getRoot().setBackgroundResource(colorId);
    }

    public void setCallback(SearchResultsView callback) {
        this.callback = callback;
    }

    @Override
    public void setClearImage(int drawableId) {
        binding.clearImageView.setImageResource(drawableId);
    }

    @Override
    public void setClearImageVisible(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.clearImageView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setHint(String hint) {
        binding.searchEditText.setHint(hint);
    }

    @Override
    public void setHintColor(int color) {
        binding.searchEditText.setHintTextColor(getResources().getColor(color));
    }

    public void setSearchCondition(SearchFilter filter) {
        presenter.setFilter(filter);
    }

    public void setItems(List<?> items) {
        presenter.setItems(items);
    }

    /**
     * Results that arrive before setCallback, or while no callback is set, are dropped rather than
     * stored.
     */
    @Override
    public void setSearchedItems(List<?> items) {
        if (callback == null) {
            return;
        }
        callback.setSearchedItems(items);
    }

    @Override
    public void setSearchImage(int drawableId) {
        binding.searchImageView.setImageResource(drawableId);
    }

    /**
     * The text watcher stays attached, so text set here also reaches presenter.onQueryChanged
     * through afterTextChanged.
     */
    @Override
    public void setSearchText(String text) {
        binding.searchEditText.setText(text);
    }

    @Override
    public void setTextColor(int color) {
        binding.searchEditText.setTextColor(getResources().getColor(color));
    }
}
