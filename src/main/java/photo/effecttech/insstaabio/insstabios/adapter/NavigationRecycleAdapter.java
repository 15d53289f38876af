/*
 * Backs a navigation menu list in which row i shows images[i] beside titles[i]. A tap on a row's
 * layout reports the row's current position to the OnItemClick callback passed in. The two arrays
 * are parallel, and the row count comes from titles alone.
 */
package photo.effecttech.insstaabio.insstabios.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import photo.effecttech.insstaabio.insstabios.R;

public class NavigationRecycleAdapter extends RecyclerView.Adapter<NavigationRecycleAdapter.BioViewHolder> {
    Context context;
    String[] titles;
    int[] images;
    private OnItemClick onItemClickListener;


    public NavigationRecycleAdapter(Context context, OnItemClick onItemClickListener, String[] titles, int[] images) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.titles = titles;
        this.images = images;
    }

    @NonNull
    @Override
    public BioViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new BioViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nav_list_item, viewGroup, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final BioViewHolder holder, int position) {
        // images must be at least as long as titles, because getItemCount uses titles.length. A
        // shorter images array throws ArrayIndexOutOfBoundsException for the extra rows.
        holder.img.setImageResource(images[position]);
        holder.txt.setText(titles[position]);
    }

    @Override
    public int getItemCount() {
        // Logs the count under the tag "count" each time RecyclerView asks, which happens often
        // during layout.
        Log.d("count", "" + titles.length);
        return titles.length;
    }

    public interface OnItemClick {
        void onNavigationItemClick(View view, int position);
    }

    class BioViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView txt;
        LinearLayout layout;
        private final OnItemClick onItemClickListener;

        BioViewHolder(@NonNull View itemView, OnItemClick onItemClickListener) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
            img = itemView.findViewById(R.id.img);
            txt = itemView.findViewById(R.id.txt);
            layout = itemView.findViewById(R.id.layout);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it reflects the row the holder shows
                    // now, not the one it was created for.
                    onItemClickListener.onNavigationItemClick(view, getAdapterPosition());
                }
            });
        }


    }

}
