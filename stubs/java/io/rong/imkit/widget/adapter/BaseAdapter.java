// Stand-in for the RongCloud IM SDK (provider adapter), which can't be had (native code, no server):
// a RecyclerView adapter that lets the provider of each item create and bind its view.
package io.rong.imkit.widget.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> implements IViewProviderListener<T> {
    private final ProviderManager<T> mProviderManager;
    private List<T> mData = new ArrayList<>();

    public BaseAdapter(ProviderManager<T> providerManager) {
        mProviderManager = providerManager;
    }

    /** Items that no provider claims are left out. */
    public void setDataCollection(List<T> data) {
        mData = new ArrayList<>();
        for (T item : data) {
            if (mProviderManager.getProviderIndex(item) >= 0) {
                mData.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        return mProviderManager.getProviderIndex(mData.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mProviderManager.getProvider(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        mProviderManager.getProvider(holder.getItemViewType()).bindViewHolder(holder, mData.get(position), position, mData, this);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
