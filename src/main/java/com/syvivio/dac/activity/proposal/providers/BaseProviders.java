/*
 * Inflates one item layout and fills it from a data object of type T. Subclasses pass the layout
 * id and implement convert, which writes the data into the ViewHolder built here. Callers add
 * getView() to their own parent, call setData for each update, and may register a listener that
 * the subclasses' click handlers report to.
 */
package com.syvivio.dac.activity.proposal.providers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import io.rong.imkit.widget.adapter.ViewHolder;

public abstract class BaseProviders<T> {
    private final ViewHolder viewHolder;
    //定义Context
    private Context mContext;
    //定义我们Item的布局文件
    private View mView;
    //定义数据
    private T mData;

    protected OnProposalClickListener mOnProposalClickListener;

    /**
     * The layout is inflated without a parent, so its root layout attributes take effect only once
     * a caller adds getView() to a container.
     */
    public BaseProviders(Context context,int layoutId) {
        mContext = context;
        //生成我们item的根布局
        mView = LayoutInflater.from(mContext).inflate(layoutId, null);
        //生成我们的ViewHolder
        viewHolder = new ViewHolder(mContext, mView);
    }

    public View getView() {
        return mView;
    }

    protected abstract void convert(ViewHolder viewHolder, T data);

    public void setData(T data) {
        // A null item returns early, leaving the previous content and listeners in place.
        if (data==null){
            return;
        }
        mData = data;
        //装入数据
        convert(viewHolder, data);
    }
    public void setOnProposalClickListener(OnProposalClickListener onProposalClickListener){
        mOnProposalClickListener = onProposalClickListener;
    }

    public Context getContext() {
        return mContext;
    }
    /**
     * 点击事件
     */
    public interface OnProposalClickListener {
        void onConfirmClick();
        void onOppositionClick();
        void onVotingClick();

    }

}
