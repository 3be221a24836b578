/*
 * Feeds a RecyclerView with account menu rows, one per AccountsPOJO in the constructor's list. The
 * ViewHolder constructor finds the title and icon views once per inflated row and gives the icon
 * the FontAwesome font. onBindViewHolder fills the title and icon text each time a position is
 * shown. The titles "Exp. Category" and "Payable" take their icon text from string resources
 * instead of from the item.
 */
package com.brireto.educationerp.adapter.Administration;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.AccountsPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.ViewHolder> {
    private Context context;
    private ArrayList<AccountsPOJO> sliderpojo_arrayList;


    public AccountsAdapter(Context context, ArrayList<AccountsPOJO> sliderpojo_arrayList) {
        this.context=context;
        this.sliderpojo_arrayList=sliderpojo_arrayList;
    }

    @Override
    public AccountsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_academic_items,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountsAdapter.ViewHolder holder, int position) {
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // The item's icon is set on every bind before the overrides below, so a recycled holder is
        // reset and never keeps the icon of the row it showed before.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());
        final Typeface menu_title= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface txt_sub_title= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        holder.menu_title.setTypeface(menu_title);

        // Matching is exact and case-sensitive: "Payable" takes ACCOUNT_PAYABLE, while "payable"
        // or any other title keeps the item's own icon. A null title throws NullPointerException.
        if(sliderpojo_arrayList.get(position).getItemtitle().equals("Exp. Category")){
            holder.icon_nav.setText(context.getResources().getString(R.string.ACCOUNT_EXP_CAT));

        }else if(sliderpojo_arrayList.get(position).getItemtitle().equals("Payable")){
            holder.icon_nav.setText(context.getResources().getString(R.string.ACCOUNT_PAYABLE));

        }




    }

    @Override
    public int getItemCount()
    {
        // The count reads the constructor's list itself, so the caller must call a notify method
        // after changing it.
        return sliderpojo_arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView menu_title;
        FontAwesomeTextview icon_nav;

        LinearLayout li;


        /**
         * Runs once per inflated row, so the icon font is set here rather than on each bind. The
         * casts need the layout's menu_title to be a TextView and menu_icon to be a
         * FontAwesomeTextview.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            final Typeface titleFont= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            menu_title  =       (TextView) itemView.findViewById(R.id.menu_title);
            icon_nav    = (FontAwesomeTextview) itemView.findViewById(R.id.menu_icon);
            li          =           (LinearLayout)  itemView.findViewById(R.id.linear);



            icon_nav.setTypeface(iconFont);
            icon_nav.setTypeface(iconFont);

        }
    }
}
