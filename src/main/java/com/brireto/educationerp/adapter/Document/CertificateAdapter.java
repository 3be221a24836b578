/*
 * Binds CertificatePOJO items by position into tiles inflated from list_academic_items. The holder
 * constructor applies the glyph font to the icon view once. onBindViewHolder sets the title text,
 * the semibold face and the icon text on every bind. The item count follows the size of the passed
 * list, so changes to that list appear only once the adapter is notified.
 */
package com.brireto.educationerp.adapter.Document;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Document.CertificatePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.List;

/**
 * Grid tiles of the "Certificate/Letters" child menu: a glyph and a title per tile.
 */
public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.ViewHolder> {

    private Context context;
    private List<CertificatePOJO> sliderpojo_arrayList;

    public CertificateAdapter(Context context, List<CertificatePOJO> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_academic_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // The item's icon text is the default; the known titles below get the certificate glyph.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        holder.menu_title.setTypeface(font);

        String title = sliderpojo_arrayList.get(position).getItemtitle();
        // Titles are matched with exact, case-sensitive equals, and any other title keeps the
        // item's own icon text. A null title throws here.
        if (title.equals("Manage Certificate/Letter") || title.equals("Student Certificate/Letter")
                || title.equals("Employee Certificate/Letter")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.DOCUMENT_CERTIFICATE));
        }
    }

    @Override
    public int getItemCount() {
        return sliderpojo_arrayList.size();
    }

    /**
     * This is an inner, non-static class so its constructor can read the adapter's context to load
     * the glyph font asset.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView menu_title;
        FontAwesomeTextview icon_nav;
        LinearLayout li;

        public ViewHolder(View itemView) {
            super(itemView);
            Typeface customFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");

            menu_title = (TextView) itemView.findViewById(R.id.menu_title);
            icon_nav = (FontAwesomeTextview) itemView.findViewById(R.id.menu_icon);
            li = (LinearLayout) itemView.findViewById(R.id.linear);

            icon_nav.setTypeface(customFont);
        }
    }
}
