/*
 * Shows a list of languages in a RecyclerView, marking the selected one with a tick and a
 * highlight background. The list and the selection arrive together through setLanguages, and each
 * row compares its language to the selection by identity. A tap on any other row is passed to the
 * LanguageView listener. The adapter itself keeps its selection until setLanguages is called
 * again.
 */
package app.language.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;

import language.Language;

import databinding.AccountLanguagesItemBinding;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Language> languages = new ArrayList<>();
    /**
     * Compared with == in bind and onClick, so it counts as selected only when it is the same
     * instance as an entry in languages.
     */
    private Language selectedLanguage;
    private LanguageView listener;

    public LanguageAdapter(LanguageView listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list reference as it is and does not notify the adapter, so visible rows
     * change only once the caller triggers a rebind.
     */
    public void setLanguages(List<Language> languages, Language selectedLanguage) {
        this.languages = languages;
        this.selectedLanguage = selectedLanguage;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Language language = languages.get(position);
        // A null entry is skipped and that row is not bound.
        if (language == null) return;

        LanguageViewHolder viewHolder = (LanguageViewHolder) holder;
        viewHolder.bind(language);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        AccountLanguagesItemBinding binding = AccountLanguagesItemBinding.inflate(layoutInflater, parent, false);
        return new LanguageViewHolder(binding);
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AccountLanguagesItemBinding binding;
        private final Drawable defaultBackground;

        public LanguageViewHolder(AccountLanguagesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Captured before any bind changes it, so a recycled holder that once showed the
            // selected row can be given the layout's own background again.
            this.defaultBackground = binding.containerLayout.getBackground();
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(Language language) {
            binding.nameText.setText(language.getName());
            binding.tickImage.setVisibility(language == selectedLanguage ? View.VISIBLE : View.GONE);
            if (language == selectedLanguage) {
                // The selected row gets the highlight background. Other rows get back the
                // background their view had from the layout.
                binding.containerLayout.setBackgroundResource(R.color.btn_white_default);
            } else {
                binding.containerLayout.setBackground(defaultBackground);
            }
        }

        @Override
        public void onClick(View view) {
            if (listener == null || languages == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Language language = languages.get(position);
            // Tapping the row that is already selected does nothing; any other row reports its
            // language to the listener.
            if (language != selectedLanguage) {
                listener.onLanguageChosen(language);
            }
        }
    }
}
