/*
 * Binds a list of languages to rows that each show a name and a checkbox, with the box set from
 * the record's isSelected flag when the row is bound. onCreateViewHolder inflates a row and wraps
 * it in ViewHolder, and onBindViewHolder fills that holder from the item at its position.
 */
package com.brireto.educationerp.adapter.HR.EmployeeManagement;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.HR.EmployeeMAnagement.LanguageRecyclerPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class LanguageRecyclerAdapter extends  RecyclerView.Adapter<LanguageRecyclerAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    ArrayList<LanguageRecyclerPOJO> array_languages_list;
    AppController appController;
    /**
     * Holds the last bound item and is overwritten on every bind, so it is not tied to any one
     * row.
     */
    LanguageRecyclerPOJO pojo;


    public LanguageRecyclerAdapter(Context context, ArrayList<LanguageRecyclerPOJO> array_languages_list) {
        inflater = LayoutInflater.from(context);

        this.array_languages_list=array_languages_list;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_language_checkbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        pojo = array_languages_list.get(position);
        appController = (AppController) context.getApplicationContext();
        Typeface SemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        holder.language_name.setText(pojo.getLanguageName());
        holder.language_name.setTypeface(SemiBold);

        // Both branches set the box, so binding a holder again always shows the current isSelected
        // value; taps on the box are not written back to the record here.
        if (array_languages_list.get(position).isSelected()){
            holder.course_check.setChecked(true);
        }else{
            holder.course_check.setChecked(false);
        }


    }

    @Override
    public int getItemCount() {
        return array_languages_list.size();

    }



    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox course_check;
        TextView language_name;

        public ViewHolder(View itemView) {
            super(itemView);

            course_check=(CheckBox)itemView.findViewById(R.id.checkbox);
            language_name=(TextView)itemView.findViewById(R.id.language_name);

            // With recycling turned off, the RecyclerView does not reuse this holder for other
            // positions, so each item keeps its own row at the cost of extra views.
            setIsRecyclable(false);
        }
    }


}
