/*
 * RecyclerView adapter that inflates one data-binding layout per row and passes each item to that
 * layout through a single binding variable id. onCreateViewHolder inflates the layout into a
 * ViewHolder that keeps its binding. onBindViewHolder sets the item at the row's position on that
 * variable and applies it at once. The item list is shared with callers: setNewData stores the
 * given list as is and getLists returns that same list, so both sides see the same contents.
 */
package com.ixvato.meihua.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用适配器
 */
public class CommonAdapter<T> extends RecyclerView.Adapter<CommonAdapter.ViewHolder> {
    private Context context;
    private int layoutId;
    /**
     * Variable id passed to setVariable for every row; ActivityBatteryanimationSettingBindingImpl
     * accepts only BR.data and returns false for any other id, leaving the row unbound.
     */
    private int brId;
    private List<T> lists;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;

    public List<T> getLists() {
        return lists;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommonAdapter(Context context, @LayoutRes int layoutId, int brId) {
        this.context = context;
        this.layoutId = layoutId;
        this.brId = brId;
        lists = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null list becomes an empty one, so getItemCount and onBindViewHolder never see null;
     * notifyDataSetChanged then redraws every row.
     */
    public void setNewData(List<T> lists) {
        if (lists == null) {
            this.lists = new ArrayList<>();
        } else {
            this.lists = lists;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null for a position at or past the end instead of throwing; a negative position
     * still reaches lists.get and throws.
     */
    public T getItem(int position) {
        if (lists != null && position < lists.size()) {
            return lists.get(position);
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        T data = lists.get(position);
        ViewDataBinding binding = viewHolder.getBinding();
        binding.setVariable(brId,data);
        // Applies the item now instead of on the next frame, so a recycled row never shows the
        // previous item's data.
        binding.executePendingBindings();
        if (onItemClickListener != null) {
            // The position is fixed when the row is bound, and a listener set after rows are bound
            // reaches them only when they are bound again.
            viewHolder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v,position));
        }
    }

    @Override
    public int getItemCount() {
        if (lists != null) {
            return lists.size();
        }
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            // Right after inflation with attachToRoot false the view has no parent, so getRootView
            // yields the binding's root itself.
            super(binding.getRoot().getRootView());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }


    }
}
