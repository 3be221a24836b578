/*
 * Fills a dropdown of expense categories: each row is the shared section/batch spinner layout
 * showing one category name in Raleway SemiBold.
 */
package com.brireto.educationerp.adapter.Administration.Accounts;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Administration.Accounts.FillExpenseCategoryPOJO;
import com.brireto.educationerp.R;

import java.util.ArrayList;

public class FillExpenseCategoryAdapter extends BaseAdapter{

    Context context;
    ArrayList<FillExpenseCategoryPOJO> array_expense_category;
    LayoutInflater inflater;

    TextView spinner_item_academic;


    public FillExpenseCategoryAdapter(Context context, ArrayList<FillExpenseCategoryPOJO> array_expense_category) {
        this.context = context;
        this.array_expense_category = array_expense_category;
    }

    @Override
    public int getCount() {
        return array_expense_category.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the FillExpenseCategoryPOJO, so selection code must look
        // the category up in its own list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated for every call, and the recycled view argument is never reused.
        View itemView = inflater.inflate(R.layout.list_spinner_createsectionbatch, viewGroup, false);

        Typeface  typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");


        // Although this layout comes from the section/batch screen, its spinner_item_batch text
        // view holds the category name here.
        spinner_item_academic = (TextView)itemView.findViewById(R.id.spinner_item_batch);

        spinner_item_academic.setText(array_expense_category.get(position).getExpCategoryName());

        spinner_item_academic.setTypeface(typeface_semibold);

        return itemView;
    }
}
