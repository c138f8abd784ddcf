/*
 * Shows each Country's name as one row of text in a RecyclerView, using the platform's one-line
 * list item layout; it keeps the list it is given rather than a copy.
 */
package com.mitalio.vue.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitalio.model.Country;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Country> lstCountries;

    /**
     * ctx is accepted but not stored.
     */
    public CountryAdapter(Context ctx, List<Country> lstCountries) {
        this.lstCountries = lstCountries;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated from the parent's context: ctx is null when the fragment was made without one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {};
    }

    /**
     * The cast holds because simple_list_item_1's root view is a TextView; position must be below
     * the list size.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(lstCountries.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so RecyclerView only asks for positions 0 to
        // size minus 1.
        return lstCountries.size();
    }
}
