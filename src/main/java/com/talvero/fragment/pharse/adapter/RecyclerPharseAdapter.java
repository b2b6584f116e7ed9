/*
 * Shows a list of phrases in a RecyclerView, one row per phrase with its word and its translation,
 * and passes row taps to an optional listener. The adapter keeps the list it was given, and
 * getItemCount, onBindViewHolder and replaceItems all use that same list. The view type chooses
 * between a phrase row layout and an ad row layout, and ButterKnife fills each holder's fields
 * when the holder is built.
 */
package com.talvero.fragment.pharse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.talvero.R;
import com.talvero.core.AdController;
import com.talvero.model.Phrase;

import java.util.ArrayList;

public class RecyclerPharseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder treats every view type other than AD_ITEM as a phrase row.
     */
    private static final int AD_ITEM            = 0;
    private static final int CONTENT_ITEM       = 1;

    /**
     * This is set from the parent in onCreateViewHolder and is later used to build ad requests, so
     * it has a value only after the first holder is created.
     */
    private Context                         context;
    private ArrayList<Phrase>         items;
    private OnItemClickListener             listener;

    /**
     * The list is stored as given, not copied, so the caller's later changes show up in the rows
     * once the adapter is notified.
     */
    public RecyclerPharseAdapter(ArrayList<Phrase> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.listener = clickListener;
    }

    /**
     * Copies the given phrases first, then clears and fills the list, so afterwards it holds
     * exactly them in their order, even when they are the adapter's own list. An empty list
     * leaves no rows.
     */
    public void replaceItems(ArrayList<Phrase> pharses) {
        ArrayList<Phrase> copy = new ArrayList<>(pharses);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return CONTENT_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        context = parent.getContext();
        if(viewType != AD_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_item_pharse_template, parent, false);
            holder = new ViewHolderContent(v);
        }else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_item_admob_native_small_template, parent, false);
            holder = new ViewHolderAdMob(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case AD_ITEM:

                ViewHolderAdMob nativeAdHolder = (ViewHolderAdMob) holder;
                // Each bind of an ad row starts a new ad load. The request comes from
                // AdController, using the context saved in onCreateViewHolder.
                AdRequest adRequest = AdController.getInstance(context).buildAdRequest();
                nativeAdHolder.mAdView.loadAd(adRequest);
                break;

            case CONTENT_ITEM:

                ViewHolderContent contentHolder = (ViewHolderContent) holder;
                // position indexes items directly. This works because getItemCount is the list
                // size and getItemViewType reports every position as a phrase row.
                contentHolder.mTextviewTitle.setText(items.get(position).getWord());
                contentHolder.mTextviewTitleVi.setText(items.get(position).getTranslation());

                // The click handler is attached only when a listener is set. It reports the
                // position this row had when it was bound.
                if(listener != null) {
                    contentHolder.itemView.setOnClickListener(view ->
                            listener.onItemClick(contentHolder.itemView, position));
                }

                break;
        }
    }

    /**
     * ButterKnife.bind fills both text views from the inflated row.
     */
    public static class ViewHolderContent extends RecyclerView.ViewHolder {

        @BindView(R.id.txtview_title)
        TextView mTextviewTitle;

        @BindView(R.id.txtview_title_vi)
        TextView mTextviewTitleVi;

        public ViewHolderContent(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public class ViewHolderAdMob extends RecyclerView.ViewHolder {

        @BindView(R.id.native_AdView)
        NativeExpressAdView mAdView;

        public ViewHolderAdMob(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the tapped row's view and the position it was bound with.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
