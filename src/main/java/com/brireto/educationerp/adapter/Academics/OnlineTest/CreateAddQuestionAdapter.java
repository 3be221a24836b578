/*
 * Lists questions with a checkbox each and records which ones the user ticks. A tick or untick
 * sets the checked flag on the question object, so a later bind restores the box. It also updates
 * two lists kept in step: question ids and their default marks, in the order they were ticked.
 * After every change both lists are handed to AppController, where other code can read the current
 * selection. Each adapter instance starts with empty lists, while the checked flags live on the
 * question objects passed in.
 */
package com.brireto.educationerp.adapter.Academics.OnlineTest;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brireto.educationerp.POJO.Academics.OnlineTest.AddQuestionPOJO;
import com.brireto.educationerp.R;
import com.brireto.educationerp.RetroServices.AppController;

import java.util.ArrayList;

public class CreateAddQuestionAdapter extends RecyclerView.Adapter<CreateAddQuestionAdapter.ViewHolder>
{
    AddQuestionPOJO pojo;
    /**
     * Ids of ticked questions in tick order; the entry at any index belongs with the entry at the
     * same index in defaultmarks.
     */
    ArrayList<String> arraydata=new ArrayList<>();
    ArrayList<String> defaultmarks=new ArrayList<>();

    ArrayList<AddQuestionPOJO> array_create_list;
    private Context context;
    private LayoutInflater inflater;
    AppController appController;

    public CreateAddQuestionAdapter(Context context, ArrayList<AddQuestionPOJO> array_create_list) {
        inflater = LayoutInflater.from(context);
        this.array_create_list = array_create_list;
        this.context = context;
    }

    @Override
    public CreateAddQuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Logs every holder creation at error level.
        Log.e("CreateAddQuestionAdapter ","called ");
        View view = inflater.inflate(R.layout.list_addquestion_recycle, parent, false);
        return new CreateAddQuestionAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final CreateAddQuestionAdapter.ViewHolder holder, final int position)
    {
        // The pojo field is overwritten on every bind and so holds the last bound question.
        pojo = array_create_list.get(position);
        appController=(AppController) context.getApplicationContext();
        Typeface typeface_semibold = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf");
        Typeface typeface_regular = Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf");

        holder.test_name.setText(array_create_list.get(position).getQuestionName());
        holder.default_mark.setText(array_create_list.get(position).getDefaultMarks());
        holder.test_name.setTypeface(typeface_regular);
        holder.default_mark.setTypeface(typeface_regular);

        // Sets both true and false, so a recycled holder does not keep a tick from an earlier row.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(array_create_list.get(position).isChecked());
        // Attached after the checked state is set, so the setChecked above does not fire this
        // listener for the new row; the listener from an earlier bind was cleared beforehand.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Ticking appends to both lists. For example, ticking question "7" with marks "2"
                // and then question "3" with marks "5" gives ids ["7","3"] and marks ["2","5"].
                if(isChecked)
                {
                    // The flag is stored on the question object so that the next bind of this
                    // position shows the same state.
                    array_create_list.get(position).setChecked(true);
                    arraydata.add(array_create_list.get(position).getQuestionId());
                    defaultmarks.add(array_create_list.get(position).getDefaultMarks());

                    // Both setters are called after every change, each receiving the adapter's own
                    // list.
                    appController.setCreateAddQuestionId(arraydata);
                    appController.setCreateAddQuestionDefaultMArks(defaultmarks);
                }
                else
                {
                    array_create_list.get(position).setChecked(false);
                    // Both lists drop the entry at the index of this question's id, so the two
                    // lists stay in step.
                    int index = arraydata.indexOf(array_create_list.get(position).getQuestionId());
                    // indexOf gives -1 when this adapter never added the id, for instance for a
                    // question already flagged as checked when the list was built; then nothing is
                    // removed. Continuing the example, unticking "7" finds index 0 and leaves ids
                    // ["3"] and marks ["5"].
                    if(index >= 0)
                    {
                        arraydata.remove(index);
                        defaultmarks.remove(index);
                    }

                    appController.setCreateAddQuestionId(arraydata);
                    appController.setCreateAddQuestionDefaultMArks(defaultmarks);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return array_create_list.size();
    }

    /**
     * Holds the checkbox and the two text views of one inflated row.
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
