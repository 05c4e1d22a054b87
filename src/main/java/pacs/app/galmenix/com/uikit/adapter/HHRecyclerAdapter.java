/*
 * Base RecyclerView adapter over a raw list: subclasses supply one layout id and wrap each
 * inflated view in their own holder, and getItem casts the stored element to T.
 */
package pacs.app.galmenix.com.uikit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class HHRecyclerAdapter<T> extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList items;
    public AdapterView.OnItemClickListener itemClickListener;

    public T getItem(int position) {
        // Returns null when no list is set; a position out of range still throws from the list.
        if (items != null)
            return (T) items.get(position);
        return null;
    }

    public HHRecyclerAdapter(ArrayList<T> array) {
        this.items = array;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(),parent,false);
        return createViewHolder(v);
    }

    public abstract int getLayoutId();

    public abstract RecyclerView.ViewHolder createViewHolder(View v);

    public void setData(ArrayList<T> array) {
        // Only swaps the reference; the caller must notify the adapter for rows to redraw.
        this.items = array;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
