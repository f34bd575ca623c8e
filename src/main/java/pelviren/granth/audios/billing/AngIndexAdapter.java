/*
 * Shows a fixed list of 1427 rows, each a single TextView labelled by its position, with no
 * backing data set.
 */
package pelviren.granth.audios.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import pelviren.granth.audios.R;

/**
 * The ang index rows: row position p (zero-based) shows Ang p + 1, for Ang 1 to 1427.
 */
public class AngIndexAdapter extends RecyclerView.Adapter<AngIndexAdapter.AngViewHolder> {

    private static final int ANG_COUNT = 1427;
    private final LayoutInflater inflater;

    public AngIndexAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public AngViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item_country layout's root must itself be a TextView, or this cast throws
        // ClassCastException.
        return new AngViewHolder((TextView) inflater.inflate(R.layout.item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(AngViewHolder holder, int position) {
        // Position 0 shows "Ang 1" and the last position, 1426, shows "Ang 1427".
        holder.angText.setText("Ang " + (position + 1));
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so the row set never changes.
        return ANG_COUNT;
    }

    static class AngViewHolder extends RecyclerView.ViewHolder {
        TextView angText;

        AngViewHolder(TextView itemView) {
            super(itemView);
            angText = itemView;
        }
    }
}
