// Stand-in for BRVAH 2.x (com.chad.library, not served): a RecyclerView adapter over a list of MultiItemEntity,
// one row layout per item type, whose IExpandable items show or hide their sub-items in the list.
// Only BaseViewHolder itself is made as the holder type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends RecyclerView.Adapter<K> {
    protected List<T> mData;
    private final SparseIntArray layouts = new SparseIntArray();

    /** The adapter works on the given list itself (not a copy). */
    public BaseMultiItemQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /**
     * Counts only the data items; BRVAH's BaseQuickAdapter also counts its header, footer,
     * load-more and empty views.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Every position maps to its item's own type; BRVAH first gives header, footer, load-more and
     * empty-view positions types of its own.
     */
    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    public int expand(int position) {
        return expand(position, true, true);
    }

    public int expand(int position, boolean animate) {
        return expand(position, animate, true);
    }

    /** Puts the item's sub-items (and those of expanded sub-items) below it; returns how many rows were added. */
    public int expand(int position, boolean animate, boolean shouldNotify) {
        // The position is used directly as an index into mData, whereas BRVAH first subtracts its
        // header count.
        IExpandable<?> expandable = expandableAt(position);
        if (expandable == null) {
            return 0;
        }
        int count = 0;
        if (!expandable.isExpanded()) {
            count = insertSubItems(position + 1, expandable);
            expandable.setExpanded(true);
        }
        if (shouldNotify) {
            if (animate) {
                notifyItemChanged(position);
                notifyItemRangeInserted(position + 1, count);
            } else {
                notifyDataSetChanged();
            }
        }
        return count;
    }

    /** Takes the item's shown sub-items out of the list; returns how many rows were removed. */
    public int collapse(int position, boolean animate) {
        IExpandable<?> expandable = expandableAt(position);
        if (expandable == null) {
            return 0;
        }
        int count = 0;
        if (expandable.isExpanded()) {
            count = shownCount(expandable);
            mData.subList(position + 1, position + 1 + count).clear();
            expandable.setExpanded(false);
        }
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    private IExpandable<?> expandableAt(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        T item = mData.get(position);
        return item instanceof IExpandable ? (IExpandable<?>) item : null;
    }

    @SuppressWarnings("unchecked")
    private int insertSubItems(int at, IExpandable<?> parent) {
        List<?> subItems = parent.getSubItems();
        int count = 0;
        if (subItems == null) {
            return 0;
        }
        for (Object sub : subItems) {
            mData.add(at + count, (T) sub);
            count++;
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) {
                count += insertSubItems(at + count, (IExpandable<?>) sub);
            }
        }
        return count;
    }

    private int shownCount(IExpandable<?> parent) {
        List<?> subItems = parent.getSubItems();
        int count = 0;
        if (subItems == null) {
            return 0;
        }
        for (Object sub : subItems) {
            count++;
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) {
                count += shownCount((IExpandable<?>) sub);
            }
        }
        return count;
    }
}
