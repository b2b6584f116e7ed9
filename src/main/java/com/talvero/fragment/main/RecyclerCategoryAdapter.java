/*
 * Turns a list of Category objects into RecyclerView rows: onCreateViewHolder picks a layout and
 * holder class from the view type, and onBindViewHolder fills in the title and drawable icon or
 * loads an ad. Row taps go to a listener the owner sets. The list passed to the constructor is
 * shared and refilled in place by updateCategories. The context captured while creating holders is
 * reused when binding them.
 */
package com.talvero.fragment.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.talvero.R;
import com.talvero.model.Category;
import com.talvero.core.AdController;

import java.util.ArrayList;

public class RecyclerCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener itemClickListener;
    private ArrayList<Category> categories;

    /**
     * Set from the parent in onCreateViewHolder; binding relies on it, which works because
     * RecyclerView creates each holder before binding it.
     */
    private Context context;

    public RecyclerCategoryAdapter(ArrayList<Category> categories) {
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is shown as a content row.
        return 1;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Copies before clearing, so the adapter's own list can be passed back after a change.
     */
    public void updateCategories(ArrayList<Category> categories) {

        ArrayList<Category> copy = new ArrayList<>(categories);
        this.categories.clear();
        this.categories.addAll(copy);

        // Full refresh: every visible row is rebound, since no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        context = parent.getContext();
        // Type 0 inflates the ad template; any other type, including the 1 that getItemViewType
        // returns, falls to the content layout.
        switch (viewType) {
            case 0:
                View view_add = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_admob_native_small_template, parent, false);
                holder = new ViewHolderAdMob(view_add);
                break;

            default:
                View view_item = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_cate_template, parent, false);
                holder = new ViewHolderContent(view_item);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The holder's recorded type matches the class chosen in onCreateViewHolder, so the casts
        // below hold.
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case 0:
                ViewHolderAdMob adHolder = (ViewHolderAdMob) holder;

                // A fresh request is built and loaded each time an ad row is bound, including when
                // a recycled holder is rebound.
                AdRequest adRequest = AdController.getInstance(context).buildAdRequest();
                adHolder.mAdView.loadAd(adRequest);

                break;

            case 1:

                ViewHolderContent holderContent = (ViewHolderContent) holder;

                holderContent.mTextviewName.setText(categories.get(position).getTitle());
                // The icon is found by name among the app's drawables: an icon name "x" resolves
                // to R.drawable.x, and getIdentifier returns 0 when no such drawable exists.
                holderContent.mImgviewIcon.setImageResource(context.getResources().getIdentifier(categories.get(position).getIconName(), "drawable", context.getPackageName()));

                // The listener is checked at bind time, so one set after rows are bound applies to
                // them only once they are rebound.
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the position captured when this row was bound.
                            itemClickListener.onItemClick(holder.itemView, position);
                        }
                    });
                }

                break;
        }
    }

    public static class ViewHolderContent extends RecyclerView.ViewHolder {

        @BindView(R.id.imgview_icon)
        ImageView mImgviewIcon;

        @BindView(R.id.txtview_name)
        TextView mTextviewName;

        public ViewHolderContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Unlike ViewHolderContent, this is an inner class, so each instance also holds a reference to
     * the adapter.
     */
    public class ViewHolderAdMob extends RecyclerView.ViewHolder {

        @BindView(R.id.native_AdView)
        NativeExpressAdView mAdView;

        public ViewHolderAdMob(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {

        public void onItemClick(View view, int position);
    }
}
