/*
 * RecyclerView adapter that shows each survey's name and question from its public surveys list and
 * opens an answer dialog when a row is tapped. Code that changes surveys must then call refresh,
 * because the adapter is not told about edits to the list.
 */
package app.survey.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltavel.pharmacy.customer.R;
import com.peltavel.pharmacy.customer.data.survey.SurveyJM;

import java.util.ArrayList;
import java.util.List;

public class SurveyListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Starts empty, so the list shows no rows until surveys are added and refresh is called.
     */
    public List<SurveyJM> surveys = new ArrayList<>();

    public SurveyListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return surveys.size();
    }

    /**
     * Redraws every row from the current surveys list.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SurveyViewHolder svh = (SurveyViewHolder) holder;
        // i comes from RecyclerView and indexes surveys directly, so the list must not shrink
        // without a refresh.
        SurveyJM note = surveys.get(i);
        svh.nameView.setText(note.getName());
        svh.contentView.setText(note.getQuestion());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_survey, viewGroup, false);
        SurveyViewHolder holder = new SurveyViewHolder(view);
        // Set once per holder rather than on each bind; because the listener looks up the position
        // when clicked, a recycled holder still opens the right survey.
        holder.mainLayout.setOnClickListener(new SurveyItemClickListener(this, holder));
        return holder;
    }

    public class SurveyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView contentView;
        public View mainLayout;

        public SurveyViewHolder(View view) {
            super(view);
            // The three ids must exist in the item layout; otherwise the fields stay null and
            // binding or the click setup fails.
            nameView = view.findViewById(R.id.survey_tv_name);
            contentView = view.findViewById(R.id.survey_tv_content);
            mainLayout =  view.findViewById(R.id.survey_main_layout);
        }
    }
}
