/*
 * Binds a list of ResponseModel.Items as bio cards. Each card shows the bio text, a horizontal
 * strip of hashtag chips built from the item's comma-separated tag, and a favourite/unfavourite
 * icon pair chosen by the item's isFav flag. Each tap on a card, its text or one of its action
 * icons is forwarded to one OnItemClickListener with the holder's current adapter position. The
 * adapter passes itself as the chip adapter's callback, though its onNavigationItemClick does
 * nothing.
 */
package photo.effecttech.insstaabio.insstabios.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import photo.effecttech.insstaabio.insstabios.R;
import photo.effecttech.insstaabio.insstabios.interfaces.OnItemClickListener;
import photo.effecttech.insstaabio.insstabios.model.ResponseModel;

public class BioWithNativAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HashTagRecycleAdapter.OnItemClick{
    private  static int AD_DISPLAY_FREQ=4;
    private static final int POST_TYPE=0;
    private static final int AD_TYPE=4;
    Context context;
    List<ResponseModel.Items> bioList;
    private OnItemClickListener onItemClickListener;

    public BioWithNativAddAdapter(Context context, List<ResponseModel.Items> bioList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.bioList = bioList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row type is created, so every position gets a BioViewHolder whatever its view
        // type. The cast in onBindViewHolder depends on that.
        return new BioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bio, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(position<bioList.size()) {
            BioViewHolder holder = (BioViewHolder) viewHolder;
            ResponseModel.Items model = bioList.get(position);
            holder.tvBioText.setText(model.getBiotext());
            // The tag is a comma-separated string. An empty string means no hashtags, and the chip
            // row is emptied, since a recycled holder may still show another bio's chips. A null
            // tag throws NullPointerException here.
            if (!model.getTag().equals("")) {
                ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(model.getTag().split(",")));
                if (arrayList.size() > 0) {
                    // A fresh chip adapter is built on every bind from that item's own tags. For
                    // example, "a,b" gives the chips "a" and "b". Parts are not trimmed, so "a, b"
                    // gives "a" and " b".
                    HashTagRecycleAdapter adapter = new HashTagRecycleAdapter(context, this, arrayList);
                    holder.recyclerView.setAdapter(adapter);
                    holder.recyclerView.setVisibility(View.VISIBLE);
                } else

                {
                    // This is reached only when the tag contains nothing but commas, since ",,,"
                    // splits to an empty array.
                    holder.recyclerView.setVisibility(View.GONE);

                }

            } else {
                holder.recyclerView.setAdapter(null);
            }

            // Any isFav value other than "yes" in any letter case, such as "no" or "", shows the
            // add icon. A null value throws here.
            if(model.getIsFav().equalsIgnoreCase("yes")){
                holder.imgFav.setVisibility(View.GONE);
                holder.imgDelFavraioute.setVisibility(View.VISIBLE);
            }else{
                holder.imgFav.setVisibility(View.VISIBLE);
                holder.imgDelFavraioute.setVisibility(View.GONE);
            }
            }
    }

    @Override
    public int getItemCount() {
        return bioList.size();
    }

    /**
     * HashTagRecycleAdapter.OnItemClick requires this method. Chip taps start their own activity
     * inside that adapter, so nothing is done here.
     */
    @Override
    public void onNavigationItemClick(View view, int position) {

    }

    class BioViewHolder extends RecyclerView.ViewHolder {
        TextView tvBioText;
        private OnItemClickListener onItemClickListener;
        RecyclerView recyclerView;
        LinearLayout linearLayout;
        ImageView imgFav,imgDelFavraioute;

        BioViewHolder(View view, final OnItemClickListener clickListener) {
            super(view);
            onItemClickListener = clickListener;
            tvBioText = view.findViewById(R.id.etBioText);
            recyclerView = view.findViewById(R.id.recyclerViewTagHorizontal);
            // reverseLayout true lays the chips out from the end edge, so in a left-to-right
            // layout the first tag appears at the right end of the strip.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
            linearLayout = view.findViewById(R.id.layout);
            imgFav = view.findViewById(R.id.imgFavraioute);
            imgDelFavraioute = view.findViewById(R.id.imgDelFavraioute);
            // The whole card and the bio text both report onItemClick, so a tap on either is
            // handled the same way.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
              public void onClick(View v) {
                    clickListener.onItemClick(v, getAdapterPosition());
                }
            });
            tvBioText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v, getAdapterPosition());
                }
            });
            ImageView preview = view.findViewById(R.id.imgPreview);
            preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onPreviewButtonClick(v, getAdapterPosition());
                }
            });


            // The icons are swapped right after the listener is told, without changing the item,
            // so the row shows the new state at once. The next bind resets the icons from the
            // item's isFav.
            imgFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onFavButtonClick(v,getAdapterPosition());
                    imgFav.setVisibility(View.GONE);
                    imgDelFavraioute.setVisibility(View.VISIBLE);
                }
            });

            // This mirrors the add handler: the listener is told first, then the remove icon is
            // hidden and the add icon shown again.
            imgDelFavraioute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onDeleteFavButtonClick(v,getAdapterPosition());
                    imgFav.setVisibility(View.VISIBLE);
                    imgDelFavraioute.setVisibility(View.GONE);

                }
            });

            // Copy, edit and share only forward the tap and change none of this row's views.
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
