/*
 * Shows hashtag chips from a list of strings, one chip per entry. Tapping a chip opens
 * HashTagBioActivity with the chip's text as the "tag" extra. Each holder stores the OnItemClick
 * callback, but the chip tap starts the activity directly from the adapter's context.
 */
package photo.effecttech.insstaabio.insstabios.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.view.HashTagBioActivity;

public class HashTagRecycleAdapter extends RecyclerView.Adapter<HashTagRecycleAdapter.BioViewHolder> {
    Context context;
    String[] titles;
    int[] images;
    ArrayList<String> arrayList;
    private OnItemClick onItemClickListener;


    public HashTagRecycleAdapter(Context context, OnItemClick onItemClickListener, ArrayList<String> arrayList) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public BioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new BioViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hashtag, viewGroup, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final BioViewHolder bioViewHolder, int position) {
        // A single space is put before each tag, so "love" shows as " love". The tap sends the
        // string without the space.
        bioViewHolder.txt.setText(" "+arrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface OnItemClick {
        void onNavigationItemClick(View view, int position);
    }

    class BioViewHolder extends RecyclerView.ViewHolder {
        TextView txt;
        LinearLayout layout;
        private final OnItemClick onItemClickListener;

        BioViewHolder(@NonNull View itemView, OnItemClick onItemClickListener) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
            txt = itemView.findViewById(R.id.tvHashTag);
            layout = itemView.findViewById(R.id.layout);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is looked up by the holder's position at tap time, so a recycled
                    // chip sends the tag it shows now. startActivity is called on the context
                    // given to the constructor.
                    context.startActivity(new Intent(context, HashTagBioActivity.class).putExtra("tag",arrayList.get(getAdapterPosition())));
                }
            });
        }


    }

}
