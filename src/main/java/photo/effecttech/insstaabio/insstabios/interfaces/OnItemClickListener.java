/*
 * Row callbacks for the bio list: each gets the clicked view and the row's position, which the
 * fragment uses as an index into its item list.
 */
package photo.effecttech.insstaabio.insstabios.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view,int position);
    void onEditButtonClick(View view,int position);
    void onCopyButtonClick(View view,int position);
    void onFavButtonClick(View view,int position);
    void onDeleteFavButtonClick(View view,int position);
    void onShareButtonClick(View view,int position);
    void onPreviewButtonClick(View view, int pos);
}
