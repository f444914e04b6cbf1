package app.language.ui;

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
    private Language selectedLanguage;
    private LanguageView listener;

    public LanguageAdapter(LanguageView listener) {
        this.listener = listener;
    }

    /**
     * Stores the list by reference and does not refresh the RecyclerView. The caller must notify
     * the adapter.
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
        // A null entry leaves the recycled row showing its previous content.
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

        public LanguageViewHolder(AccountLanguagesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(Language language) {
            binding.nameText.setText(language.getName());
            // Identity comparison is enough because Language values are enum constants.
            binding.tickImage.setVisibility(language == selectedLanguage ? View.VISIBLE : View.GONE);
            if (language == selectedLanguage) {
                // The background is set only for the selected row. Other rows keep whatever
                // background their view already had.
                binding.containerLayout.setBackgroundResource(R.color.btn_white_default);
            }
        }

        @Override
        public void onClick(View view) {
            if (listener == null || languages == null) {
                return;
            }
            int position = getAdapterPosition();
            Language language = languages.get(position);
            // Tapping the already-selected language does nothing, so no save request is sent.
            if (language != selectedLanguage) {
                listener.onLanguageChosen(language);
            }
        }
    }
}
