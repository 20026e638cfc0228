/*
 * Binds a list of server entries to grid cells inflated from sdk_data_item. Each cell gets the
 * entry's name and a click listener that starts a view intent for the entry's link. The adapter
 * keeps a reference to the caller's list, so getItemCount follows that list, but a change to it
 * needs a notify call before the grid redraws.
 */
package com.zentavo.threewhatstrack.Extra;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.ads.sdkData.AllHotlink;
import com.zentavo.threewhatstrack.R;

import java.util.List;

/**
 * The cells of the promotion grids: the entry's name over a placeholder icon; a tap opens the
 * entry's link.
 */
public class SdkDataAdapter extends RecyclerView.Adapter<SdkDataAdapter.Holder> {
    private final Context context;
    private final List<AllHotlink> entries;

    public SdkDataAdapter(Context context, List<AllHotlink> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the view itself, and parent only supplies the
        // layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.sdk_data_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AllHotlink entry = entries.get(position);
        holder.name.setText(entry.getName());
        // The listener is set again on every bind because a recycled cell still carries its
        // previous entry's listener. The lambda captures the entry, not the position. A link that
        // no installed app opens throws ActivityNotFoundException on click.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(entry.getLink()))));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does not search the view tree each time.
            name = itemView.findViewById(R.id.app_name);
        }
    }
}
