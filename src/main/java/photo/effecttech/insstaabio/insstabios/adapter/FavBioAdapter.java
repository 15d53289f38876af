/*
 * Lists bios with the same card layout and tag chips as the main bio list, but always shows the
 * remove-favourite icon. Tapping that icon tells the OnItemClickListener first, then removes the
 * item from the backing list through removeAt, which also animates the row out. Other icon taps
 * are passed to the listener with the row's current position. The backing list is the same list
 * object the caller passed in, so removeAt changes it for the caller too.
 */
package photo.effecttech.insstaabio.insstabios.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.interfaces.OnItemClickListener;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;

public class FavBioAdapter extends RecyclerView.Adapter<FavBioAdapter.BioViewHolder> implements HashTagRecycleAdapter.OnItemClick{
    Context context;
    List<ResponseModel.Items> bioList;
    private OnItemClickListener onItemClickListener;

    public FavBioAdapter(Context context, List<ResponseModel.Items> bioList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.bioList = bioList;
        this.onItemClickListener = onItemClickListener;

    }

    @Override
    public BioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bio, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(BioViewHolder holder, int position) {
        ResponseModel.Items model = bioList.get(position);
       holder.tvBioText.setText(model.getBiotext());
      // Same tag handling as the main list: "" empties the chip row, while ",,," hides it.
      if(!model.getTag().equals("")){
          ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(model.getTag().split(",")));
          if (arrayList.size() > 0) {
              HashTagRecycleAdapter adapter = new HashTagRecycleAdapter(context, this,arrayList);
              holder.recyclerView.setAdapter(adapter);
              holder.recyclerView.setVisibility(View.VISIBLE);
          } else

          {
              holder.recyclerView.setVisibility(View.GONE);

          }
      } else {
          holder.recyclerView.setAdapter(null);
      }
            // The icons are set here rather than read from isFav, so after binding a row never
            // offers the add-favourite icon.
            holder.imgFav.setVisibility(View.GONE);
            holder.imgDelFavraioute.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return bioList.size();
    }

    /**
     * Removes the item and tells RecyclerView, then marks rows from the position onward as changed
     * so they rebind with their new indexes. For example, removing index 1 of 4 moves the old rows
     * 2 and 3 to 1 and 2. The position must be between 0 and size minus 1, or List.remove throws
     * IndexOutOfBoundsException.
     */
    public  void removeAt(int position) {
        bioList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, bioList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for a position
        // of the same type it was made for. onCreateViewHolder ignores the type and builds the
        // same layout.
        return position;
    }

    @Override
    public void onNavigationItemClick(View view, int position) {

    }

    class BioViewHolder extends RecyclerView.ViewHolder {
        TextView tvBioText;
        private OnItemClickListener onItemClickListener;
        RecyclerView recyclerView;
        ImageView imgFav,imgDelFavraioute;

        BioViewHolder(View view, final OnItemClickListener clickListener) {
            super(view);
            onItemClickListener = clickListener;
            tvBioText = view.findViewById(R.id.etBioText);
            imgFav = view.findViewById(R.id.imgFavraioute);
            imgDelFavraioute = view.findViewById(R.id.imgDelFavraioute);
            recyclerView = view.findViewById(R.id.recyclerViewTagHorizontal);
            // reverseLayout true puts the first chip at the end edge of the strip, as in the main
            // list.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            ImageView preview = view.findViewById(R.id.imgPreview);
            preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onPreviewButtonClick(v, getAdapterPosition());
                }
            });
            // Unlike the main list, this add icon's handler only notifies the listener and leaves
            // both icons as they are.
            imgFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onFavButtonClick(v,getAdapterPosition());
                }
            });

            imgDelFavraioute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read once so the listener and removeAt use the same index.
                    // The listener runs before the row is removed from the list. A second quick
                    // tap on a row already being removed gets NO_POSITION and does nothing.
                    int pos=getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    clickListener.onDeleteFavButtonClick(v,pos);
                    removeAt(pos);

                }
            });

            // Copy, edit and share pass the position to the listener and leave the row unchanged.
            ImageView copy = view.findViewById(R.id.imgCopy);
            copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onCopyButtonClick(v, getAdapterPosition());
                }
            });
            ImageView edit = view.findViewById(R.id.imgEdit);
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onEditButtonClick(v, getAdapterPosition());
                }
            });
            ImageView share = view.findViewById(R.id.imgShare);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onShareButtonClick(v, getAdapterPosition());
                }
            });
        }


    }

}
