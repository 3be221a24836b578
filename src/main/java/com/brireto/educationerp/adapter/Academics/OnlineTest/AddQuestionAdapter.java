/*
 * Shows a list of questions in a RecyclerView, one row per AddQuestionPOJO with its name, default
 * marks and a checkbox. On each bind, the row's checkbox is ticked when the question id appears in
 * the selection string held by AppController, whose parts are split on the ↕ character. The
 * adapter only reads that selection and sets no checkbox listener, so a tick the user makes here
 * is not stored by this code.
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

import com.brireto.educationerp.POJO.Academics.OnlineTest.AddQuestionPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class AddQuestionAdapter extends RecyclerView.Adapter<AddQuestionAdapter.ViewHolder>
{
    AddQuestionPOJO pojo;
    ArrayList<String> arraydata=new ArrayList<>();
    ArrayList<String> defaultmarks=new ArrayList<>();

    ArrayList<AddQuestionPOJO> array_create_list;
    private Context context;
    private LayoutInflater inflater;
    AppController appController;

    /**
     * The list is held by reference, so getItemCount and each bind read whatever it contains at
     * that moment.
     */
    public AddQuestionAdapter(Context context, ArrayList<AddQuestionPOJO> array_create_list) {
        inflater = LayoutInflater.from(context);
        this.array_create_list = array_create_list;
        this.context = context;
    }

    @Override
    public AddQuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_addquestion_recycle, parent, false);
        return new AddQuestionAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final AddQuestionAdapter.ViewHolder holder, final int position)
    {
        // The pojo field is overwritten on every bind and so holds the last bound question.
        pojo = array_create_list.get(position);
        // The application object is fetched on every bind because it holds the selection string
        // read below.
        appController=(AppController) context.getApplicationContext();
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        holder.test_name.setText(array_create_list.get(position).getQuestionName());
        holder.default_mark.setText(array_create_list.get(position).getDefaultMarks());
        holder.test_name.setTypeface(typeface_regular);
        holder.default_mark.setTypeface(typeface_regular);
        // Read again on each bind, so a selection changed elsewhere shows the next time the row is
        // bound.
        String selectedvalue=appController.getSelected_addQUestion();
        // The checkbox is unchecked first, so a null selection leaves the row unticked.
        holder.checkbox.setChecked(false);
        if (selectedvalue!= null)
        {
            // For example, "12↕15↕9" splits into "12", "15" and "9", and the row whose question id
            // is "15" gets ticked.
            String arr[] = selectedvalue.split("↕");
            for(int i1=0;i1<arr.length;i1++)
            {
                // This is an exact string match, so an id with extra spaces or another format does
                // not tick the row.
                if(arr[i1].equals(array_create_list.get(position).getQuestionId()) )
                {
                    holder.checkbox.setChecked(true);
                }

            }

        }

    }



    @Override
    public int getItemCount() {
        return array_create_list.size();
    }

    /**
     * Holds the three views of one inflated row so that binds need no fresh lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkbox;
        TextView test_name,default_mark;


        public ViewHolder(View itemView)
        {
            super(itemView);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            test_name = (TextView) itemView.findViewById(R.id.test_name);
            default_mark=(TextView)itemView.findViewById(R.id.default_mark);
        }
    }

}
