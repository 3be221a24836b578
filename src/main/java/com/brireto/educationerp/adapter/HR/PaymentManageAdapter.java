/*
 * Shows the payroll-management menu entries as rows of the shared list_timetable_items layout in a
 * RecyclerView. onCreateViewHolder inflates a row, and the inner ViewHolder finds the title and
 * icon views and sets the fontawesome-webfont asset on the icon. onBindViewHolder sets each
 * entry's title and icon text, then walks a chain of ten exact title matches that each replace the
 * icon with a payroll string resource. The list passed to the constructor is held by reference and
 * gives both the row count and the bound data.
 */
package com.brireto.educationerp.adapter.HR;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.PaymentMAnagePOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.helpers.FontAwesomeTextview;

import java.util.ArrayList;

public class PaymentManageAdapter extends RecyclerView.Adapter<PaymentManageAdapter.ViewHolder> {

    private ArrayList<PaymentMAnagePOJO> sliderpojo_arrayList;
    private Context context;




    /**
     * The list is kept by reference, so the caller must notify the adapter after changing it for
     * the rows to refresh.
     */
    public PaymentManageAdapter(Context context, ArrayList<PaymentMAnagePOJO> sliderpojo_arrayList) {
        this.context = context;
        this.sliderpojo_arrayList = sliderpojo_arrayList;



    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_timetable_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.menu_title.setText(sliderpojo_arrayList.get(position).getItemtitle());
        // This icon from the entry is kept when the title matches none of the ten labels below.
        holder.icon_nav.setText(sliderpojo_arrayList.get(position).getItemicon());
        Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface font_normal= Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");
        // Only the title gets the semibold Raleway face; the icon keeps the font set in the
        // ViewHolder.
        holder.menu_title.setTypeface(font_semibold);

        // The chain stops at the first exact, case-sensitive match, so "Provident Fund" ends with
        // HR_PF and "provident fund" keeps the entry's own icon; a null title throws
        // NullPointerException at the first equals.
        if (sliderpojo_arrayList.get(position).getItemtitle().equals("Salary Head")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_PAYROL_HEAD));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Salary Structure")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_PAYROL_STRUCTURE));
        } else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Assign Salary Heads")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_ASSIGN_SALARY));
        }


        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Employee Salary Heads")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_EMPLOYEE_HEAD));
        }

        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Provident Fund")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_PF));
        }

        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Tax Investment")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_TAX_INVEST));
        }

        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Employee Loan")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_EMPLOYESS_LOAN));
        }


        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Salary Slip")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_SALARY_SLIP));
        }

        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Print Salary Slip")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_PRINT_SLIP));
        }

        else if (sliderpojo_arrayList.get(position).getItemtitle().equals("Publish Salary Slip")) {
            holder.icon_nav.setText(context.getResources().getString(R.string.HR_PUBLISH_SLIP));
        }


    }

    @Override
    public int getItemCount() {
        // The count comes from the current list size; an empty list shows no rows.
        return sliderpojo_arrayList.size();
    }


    /**
     * Inner class, so its constructor can reach the adapter's context to load fonts from assets.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView menu_title;
        LinearLayout li;

        FontAwesomeTextview icon_nav;

        public ViewHolder(View itemView) {
            super(itemView);
            Typeface font_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            menu_title = (TextView) itemView.findViewById(R.id.menu_title);
            // The layout's menu_icon must be a FontAwesomeTextview, or creating a holder throws
            // ClassCastException.
            icon_nav = (FontAwesomeTextview) itemView.findViewById(R.id.menu_icon);
            li = (LinearLayout) itemView.findViewById(R.id.linear2);
            icon_nav.setTypeface(font);
            icon_nav.setTypeface(font);

        }
    }
}
