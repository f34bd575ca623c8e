/*
 * Shows seven text-colour settings as rows in a RecyclerView, each with a title and a colour box
 * filled from the default SharedPreferences under that row's preference key. Tapping a row opens a
 * colour-picker dialog. Colour changes and the OK button write the chosen int through saveColor,
 * which commits and rebinds every row so the boxes show the stored value. The preferences, editor,
 * list and adapter are created in onCreate and shared by the adapter and the dialog callbacks, so
 * pickColor and saveColor depend on onCreate having run first.
 */
package pelviren.granth.audios.billing.angdb;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorChangedListener;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import pelviren.granth.audios.R;

import java.util.ArrayList;

public class TextColorSettings extends AppCompatActivity {

    private static final String TAG = "TextColorSettings";
    Typeface regularTypeface;
    RecyclerAdapter adapter;
    ArrayList<SettingHelper> colorSettings;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mRecyclerView;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One editor is created here and reused by every saveColor call instead of calling edit()
        // each time.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(TextColorSettings.this);
        editor = sharedPreferences.edit();
        // The up arrow this enables arrives as android.R.id.home and is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_text_color_settings);
        // Applied to every row title in onBindViewHolder.
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        mRecyclerView = findViewById(R.id.recyclerView);
        mLinearLayoutManager = new LinearLayoutManager(this);
        adapter = new RecyclerAdapter();
        // List order is row order, and a row's position indexes this list in pickColor and
        // saveColor, so inserting or reordering entries changes which preference key a tapped row
        // writes.
        colorSettings = new ArrayList<>();
        colorSettings.add(new SettingHelper("TextColor", "Paavan Pankti Gurmukhi", "TCppg", "#005082"));
        colorSettings.add(new SettingHelper("TextColor", "Paavan Pankti Larivaar", "TCppl", "#000839"));
        colorSettings.add(new SettingHelper("TextColor", "Paavan Pankti English", "TCppe", "#400082"));
        colorSettings.add(new SettingHelper("TextColor", "Paavan Pankti Hindi", "TCpph", "#084177"));
        colorSettings.add(new SettingHelper("TextColor", "Punjabi Translation", "TCpt", "#000000"));
        colorSettings.add(new SettingHelper("TextColor", "English Translation", "TCet", "#204051"));
        colorSettings.add(new SettingHelper("TextColor", "Shahmukhi Translation", "TCst", "#235952"));
        // The list starts fully transparent and then animates its alpha up by 1, to fully opaque,
        // as a fade-in.
        mRecyclerView.setAlpha(0.0f);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.animate().alphaBy(1f);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        setTitle("Text Color Settings");
    }

    private void pickColor(final int indexItem) {
        ColorPickerDialogBuilder builder =  ColorPickerDialogBuilder.with(this);
        builder.setTitle("Choose Text Color");
        // The dialog always opens on R.color.index_color, not on the colour already stored for the
        // row.
        builder.initialColor(ContextCompat.getColor(this, R.color.index_color))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12);

        builder.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int selectedColor) {
                // Handle on color change
                Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor));
                // Every colour change is committed at once, so a colour picked before OK stays
                // stored even if the dialog is closed another way.
                saveColor(indexItem, selectedColor);
            }
        });
        builder.setOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
                // Selection only rebinds the rows; the preference was already written by the
                // change listener.
                refreshRows( "onColorSelected: 0x" + Integer.toHexString(selectedColor));
            }
        })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // OK stores the final colour again under the same key.
                        saveColor(indexItem, selectedColor);

                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color == null) continue;
                                if (sb == null) {
                                    sb = new StringBuilder("Color List:");
                                }
                                sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                            }
                        }
                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_bright))
                .build()
                .show();
    }

    /**
     * indexItem must be a valid position in colorSettings. commit() writes synchronously before
     * the rebind, so the rebound colour boxes read the new value.
     */
    private void saveColor(int indexItem, int selectedColor) {
        editor.putInt(colorSettings.get(indexItem).getPreferenceKey(), selectedColor);
        editor.commit();
        // Rebinds all seven rows, not only the changed one.
        adapter.notifyDataSetChanged();
    }

    private void refreshRows(String onColorSelected) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds one row per colorSettings entry; the count follows the list size.
     */
    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> implements View.OnClickListener {

        private LayoutInflater inflater;

        public RecyclerAdapter() {
            inflater = LayoutInflater.from(TextColorSettings.this);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.e(TAG, "onCreateViewHolder: ");
            // attachToParent is false because the RecyclerView attaches holder views itself.
            View view = inflater.inflate(R.layout.item_color_setting, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            Log.e(TAG, "onBindViewHolder: " + "postion: " + position);
            SettingHelper current = colorSettings.get(position);
            holder.title.setTypeface(regularTypeface);
            holder.title.setText(current.getTitle());
            // Reads the stored int for the row's key on each bind and falls back to R.color.black
            // when nothing has been saved, e.g. "TCet" before any pick shows black.
            holder.colorBox.setBackgroundColor(sharedPreferences.getInt(colorSettings.get(position).getPreferenceKey(),
                    ContextCompat.getColor(TextColorSettings.this, R.color.black)));
        }

        @Override
        public int getItemCount() {
            return colorSettings.size();
        }

        @Override
        public void onClick(View view) {

        }

        /**
         * Clicks anywhere on the row's main layout go to pickColor with this holder's position.
         */
        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView title;
            LinearLayout mainLayout, colorBox;
            String typeName;

            public MyViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                mainLayout = itemView.findViewById(R.id.layout);
                colorBox = itemView.findViewById(R.id.colorBox);

                mainLayout.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The position picks the colorSettings entry whose preference key the dialog will
                // write.
                pickColor(getPosition());
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so this close uses R.anim.nothing for the incoming screen
        // and R.anim.slide_down for this one.
        overridePendingTransition(R.anim.nothing, R.anim.slide_down);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow closes the screen, and the call still falls through to the superclass
        // handler for its return value.
        if (id == android.R.id.home) {
            // close this activity
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
