/*
 * Shows a list of PopularBioModel entries, one row per item, with each row's text taken from the
 * model's bio text. Every holder is inflated from one layout. Each holder forwards taps on its
 * preview icon to the supplied OnItemClickListener, together with the row's current adapter
 * position. The list is read live, so its size and contents at bind time decide what is shown.
 */
package photo.effecttech.insstaabio.insstabios.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.interfaces.OnItemClickListener;
import photo.effecttech.insstaabio.insstabios.model.PopularBioModel;

public class BioAdapter extends RecyclerView.Adapter<BioAdapter.BioViewHolder> {
    Context context;
    List<PopularBioModel> popularBioModelList;
    private OnItemClickListener onItemClickListener;

    public BioAdapter(Context context, List<PopularBioModel> popularBioModelList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.popularBioModelList = popularBioModelList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is ignored. Inflating with attachToRoot
        // false leaves attaching the row to RecyclerView.
        return new BioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_bio_layout, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BioViewHolder holder, int position) {
        PopularBioModel model = popularBioModelList.get(position);
        holder.tvBioText.setText(model.getBio_text());
    }

    @Override
    public int getItemCount() {
        return popularBioModelList.size();
    }

    class BioViewHolder extends RecyclerView.ViewHolder {
        TextView tvBioText;
        private OnItemClickListener onItemClickListener;

        BioViewHolder(View view, final OnItemClickListener clickListener) {
            super(view);
            onItemClickListener = clickListener;
            tvBioText = view.findViewById(R.id.etBioText);
            ImageView preview = view.findViewById(R.id.imgPreview);
            preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, not captured at creation, so a
                    // recycled holder reports the row it currently shows.
                    clickListener.onPreviewButtonClick(v, getAdapterPosition());
                }
            });
        }


    }
}
