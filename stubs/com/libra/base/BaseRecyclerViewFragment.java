/*
 * Stand-in for the com.libra base library (not served by any registry): BaseRecyclerViewFragment,
 * a BaseBindingFragment showing a list in getRecyclerView(). Once the view is made,
 * initRecycleView() sets the layout manager, the item decoration (when there is one) and
 * `baseAdapter`, whose rows are inflated from getItemLayoutID() through data binding and bound to
 * the model initItemXmlModel() makes for each item.
 */
package com.libra.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.libra.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewFragment<B extends ViewDataBinding> extends BaseBindingFragment<B> {
    /** The variable id of "xmlmodel" in the row layouts' bindings. */
    private static final int XMLMODEL_VARIABLE_ID = 1;

    protected ItemAdapter baseAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initRecycleView();
        return view;
    }

    protected abstract SuperRecyclerView getRecyclerView();

    protected abstract int getItemLayoutID();

    protected abstract RecyclerView.LayoutManager initLayoutManager();

    /** The model bound to the row showing item. */
    protected abstract BaseXmlModel initItemXmlModel(Object item, ViewDataBinding binding);

    /** The decoration added to the list; none by default. */
    protected RecyclerView.ItemDecoration initItemDecoration() {
        return null;
    }

    /** Adjusts a row's views once, when its view holder is made. */
    protected void initViewHolderView(ViewDataBinding binding) {
    }

    protected void initRecycleView() {
        SuperRecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(initLayoutManager());
        RecyclerView.ItemDecoration decoration = initItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        baseAdapter = new ItemAdapter();
        recyclerView.setAdapter(baseAdapter);
    }

    /** The list's items; setData adds the given items after those already shown. */
    public class ItemAdapter extends RecyclerView.Adapter<BindingHolder> {
        private final List<Object> data = new ArrayList<>();

        public void setData(List<?> items) {
            data.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            data.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    getItemLayoutID(), parent, false);
            initViewHolderView(binding);
            return new BindingHolder(binding);
        }

        @Override
        public void onBindViewHolder(BindingHolder holder, int position) {
            holder.binding.setVariable(XMLMODEL_VARIABLE_ID, initItemXmlModel(data.get(position), holder.binding));
            holder.binding.executePendingBindings();
        }
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
