/*
 * Shows divisions by name in a RecyclerView, using the same checkbox row layout as the employee
 * list, with each box ticked from the division object's selected flag. No listener is set on the
 * box, so a tap does not change the flag through this code; callers set the flags and the adapter
 * only reflects them. Holders are marked non-recyclable, so they are not reused for other rows.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.OnlineTest.CreateQuestionDivisionPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class CreateQuestionDivisionAdapter extends RecyclerView.Adapter<CreateQuestionDivisionAdapter.ViewHolder>{
    CreateQuestionDivisionPOJO pojo;
    ArrayList<String> arraydata=new ArrayList<>();
    ArrayList<String> stringName=new ArrayList<>();
    ArrayList<CreateQuestionDivisionPOJO> array_sevision_list;
    private Context context;
    private LayoutInflater inflater;
    AppController appController;

    public CreateQuestionDivisionAdapter(Context context, ArrayList<CreateQuestionDivisionPOJO> array_sevision_list)
    {
        inflater = LayoutInflater.from(context);
        this.array_sevision_list = array_sevision_list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.list_employee_checkbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        // The pojo field is overwritten by every bind and so holds the last bound division.
        pojo = array_sevision_list.get(position);
        appController=(AppController) context.getApplicationContext();
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        // The text view keeps its course_name1 id from the shared layout but shows the division
        // name here.
        holder.course_name.setText(pojo.getDivisionName());
        holder.course_name.setTypeface(typeface_regular);

        // Both branches set the box, so it matches the flag at bind time.
        if(array_sevision_list.get(position).isSelected())
        {
            holder.course_check.setChecked(true);
        }
        else
        {
            holder.course_check.setChecked(false);
        }


    }

    @Override
    public int getItemCount() {
        return array_sevision_list.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox course_check;
        TextView course_name;


        public ViewHolder(View itemView) {
            super(itemView);
            course_check = (CheckBox) itemView.findViewById(R.id.checkbox);
            course_name = (TextView) itemView.findViewById(R.id.course_name1);
            // A non-recyclable holder is not reused for another position, so a box ticked on
            // screen never appears on a different division.
            setIsRecyclable(false);
        }
    }
}
