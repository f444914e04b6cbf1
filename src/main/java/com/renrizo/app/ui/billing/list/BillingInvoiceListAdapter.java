/*
 * Binds invoices to list rows and reports row taps to a BillingInvoiceListNavigator. Invoices are
 * kept in position order. Networks sit in a SparseArray keyed by network id, and each row looks up
 * its invoice's network to get the currency and time zone for formatting. setData replaces the
 * invoice list and merges in the networks, while addInvoices appends a further page. Rows get
 * transition names suffixed with their position for the shared element move to the invoice screen.
 */
package com.renrizo.app.ui.billing.list;

import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.R;

import databinding.BillingInvoiceListItemBinding;

import app.network4.Network;

import billing.invoice.Invoice;

import app.util.CurrencyFormatter;
import app.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class BillingInvoiceListAdapter extends RecyclerView.Adapter<BillingInvoiceListAdapter.InvoiceViewHolder> {

    private BillingInvoiceListNavigator listener;

    private CurrencyFormatter moneyFormatter;

    private TimeFormatter dateFormatter;

    /**
     * Row order: position n shows invoices.get(n).
     */
    private List<Invoice> invoices = new ArrayList<>();
    /**
     * Never cleared here: setData overwrites entries with the same id and keeps all others.
     */
    private SparseArray<Network> networks = new SparseArray<>();

    public BillingInvoiceListAdapter(BillingInvoiceListNavigator listener, CurrencyFormatter moneyFormatter, TimeFormatter dateFormatter) {
        this.listener = listener;
        this.moneyFormatter = moneyFormatter;
        this.dateFormatter = dateFormatter;
    }

    public void addInvoices(List<Invoice> invoices) {
        this.invoices.addAll(invoices);

        // A full refresh, since the range of the appended rows is not reported.
        notifyDataSetChanged();
    }

    public boolean hasInvoices() {
        // Both must be non-empty: with 5 invoices but no networks this returns false, and the
        // fragment asks the presenter to load again.
        return invoices.size() > 0 && networks.size() > 0;
    }

    public void setData(List<Network> networks, List<Invoice> invoices) {
        // Keeps the given list object itself, so later addInvoices calls append into the caller's
        // list.
        this.invoices = invoices;
        for (Network network: networks) {
            this.networks.put(network.getNetworkId(), network);
        }

        notifyDataSetChanged();
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public BillingInvoiceListItemBinding binding;

        public InvoiceViewHolder(BillingInvoiceListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bind(Invoice invoice, Network network, int position) {
            // A missing network gives a null currency and time zone, which are passed to the
            // formatters as they are.
            String isoCurrency = network != null ? network.getDetails().getCurrency() : null;
            String timezone = network != null ? network.getDetails().getTimezone() : null;

            String paidAt = dateFormatter.formatIsoString(TimeFormatter.TimeFormatType.DATE_TIME_SHORT, invoice.getCreatedAtDate(), timezone);
            // The id is formatted with 7 as the digit count and shown after "#".
            String id = moneyFormatter.formatIntegerDigits(invoice.getId(), 7);
            // The total is amount plus tax; for example, 100 and 20 are formatted as 120 in the
            // network's currency.
            String total = moneyFormatter.formatCurrency(invoice.getAmount() + invoice.getTaxAmount(), isoCurrency);

            binding.dateTimeTextView.setText(paidAt);
            binding.invoiceIdTextView.setText("#" + id);
            binding.invoiceTotalAmountTextView.setText(total);

            bindStatus(invoice, timezone);
            setTransitionNames(position);
        }

        private void bindStatus(Invoice invoice, String timezone) {
            // Paid is decided only by whether a paid-at date is present.
            boolean paid = invoice.getPaidAtDate() != null;
            String paidTime = paid ? " - " + dateFormatter.formatIsoString(TimeFormatter.TimeFormatType.DATE_TIME_SHORT, invoice.getPaidAtDate(), timezone) : "";

            if (paid) {
                binding.invoiceStatusImageView.setImageResource(R.drawable.ic_billing_invoice_list_status_paid);
                binding.invoiceStatusTextView.setText(R.string.paid);
                binding.invoiceStatusTextView.setTextColor(binding.invoiceStatusTextView.getResources().getColor(R.color.billing_text_positive));
                binding.invoicePaidDateTextView.setText(paidTime);
            } else {
                binding.invoiceStatusImageView.setImageResource(R.drawable.ic_billing_invoice_list_status_unpaid);
                binding.invoiceStatusTextView.setText(R.string.unpaid);
                binding.invoiceStatusTextView.setTextColor(binding.invoiceStatusTextView.getResources().getColor(R.color.billing_text_negative));
                // Clearing matters because holders are recycled: a row that last showed a paid
                // invoice would otherwise keep its paid time.
                binding.invoicePaidDateTextView.setText("");
            }
        }

        // Position suffix keeps the shared element names unique per row
        private void setTransitionNames(int position) {
            // setTransitionName needs API 21 or later.
            if (Build.VERSION.SDK_INT >= 21) {
                binding.dateTimeTextView.setTransitionName("BillingHistoryListDateTimeTransaction_" + position);
                binding.invoiceIdTextView.setTransitionName("BillingHistoryListInvoiceIdTransaction_" + position);
                binding.billIssuedTextView.setTransitionName("BillingHistoryListBillIssuedTransaction_" + position);
                binding.invoiceTotalAmountTextView.setTransitionName("BillingHistoryListInvoiceTotalAmountTransaction_" + position);
                binding.invoiceStatusImageView.setTransitionName("BillingHistoryListStatusIconTransaction_" + position);
                binding.invoiceStatusTextView.setTransitionName("BillingHistoryListStatusTextTransaction_" + position);
            }
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION appears while the row is removed or the adapter is mid-update, and such
            // taps are dropped.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                // Reads the list at tap time, so the invoice matches the row's current position.
                Invoice invoice = invoices.get(position);
                Network network = networks.get(invoice.getNetworkId());

                listener.openInvoiceDetails(this, invoice, network);
            }
        }
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, int position) {
        Invoice invoice = invoices.get(position);
        // SparseArray.get returns null for an unknown network id, and bind accepts that.
        holder.bind(invoice, networks.get(invoice.getNetworkId()), position);
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceViewHolder(BillingInvoiceListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }
}
