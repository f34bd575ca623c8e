/*
 * Shows seven text sections, each with a color swatch, and lets the user set a background color
 * for each. Tapping a row opens a flower-wheel color picker, and the chosen ARGB int is written to
 * the default shared preferences under that row's key. RecyclerAdapter draws each swatch by
 * reading the same key back, falling back to white, so a color is visible once the rows are bound
 * again. onCreate sets colorSettings, sharedPreferences and editor before the list is attached,
 * and the adapter, pickColor and saveColor all use them.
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

public class BackgroundColorSettings extends AppCompatActivity {

    private static final String TAG = "TextColorSettings";
    /**
     * Default shared preferences, read by the adapter on every bind; the editor below is created
     * once and reused for every write.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Loaded once in onCreate and applied to each row title, so binding never touches the assets.
     */
    Typeface regularTypeface;
    RecyclerAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mRecyclerView;
    /**
     * One entry per row; its size is the item count, and each entry supplies both the title and
     * the preference key for its row.
     */
    ArrayList<SettingHelper> colorSettings;
    /**
     * Rebuilt on every pickColor call, so each dialog carries listeners for the row that opened
     * it.
     */
    ColorPickerDialogBuilder colorPickerDialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sharedPreferences.edit();
        // The up arrow this enables is handled in onOptionsItemSelected, which calls finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_text_color_settings);
        // Creating a Typeface from assets throws if the font file is missing, so fonts/regular.ttf
        // must ship in the assets folder.
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
        mRecyclerView = findViewById(R.id.recyclerView);
        mLinearLayoutManager = new LinearLayoutManager(this);
        adapter = new RecyclerAdapter();

        // Row order matters: a list index is both the adapter position and the index passed to
        // pickColor, so it picks which preference key is written.
        colorSettings = new ArrayList<>();
        colorSettings.add(new SettingHelper("BackgroundColor", "Paavan Pankti Gurmukhi", "BCppg", "#ffffff"));
        colorSettings.add(new SettingHelper("BackgroundColor", "Paavan Pankti Larivaar", "BCppl", "#ffffff"));
        colorSettings.add(new SettingHelper("BackgroundColor", "Paavan Pankti English", "BCppe", "#ffffff"));
        colorSettings.add(new SettingHelper("BackgroundColor", "Paavan Pankti Hindi", "BCpph", "#ffffff"));
        colorSettings.add(new SettingHelper("BackgroundColor", "Punjabi Translation", "BCpt", "#ffffff"));
        colorSettings.add(new SettingHelper("BackgroundColor", "English Translation", "BCet", "#ffffff"));
        colorSettings.add(new SettingHelper("BackgroundColor", "Shahmukhi Translation", "BCst", "#ffffff"));

        // The list starts fully transparent, and alphaBy(1) then fades it in to full opacity.
        mRecyclerView.setAlpha(0);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.animate().alphaBy(1);
        // Setting the layout manager after the adapter still works, because RecyclerView lays out
        // only once both are present.
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        setTitle("Background Color");
    }

    /**
     * indexItem is the tapped row's position, captured by the listeners so each write goes to that
     * row's key.
     */
    private void pickColor(final int indexItem) {
        colorPickerDialogBuilder = ColorPickerDialogBuilder
                .with(this)
                .setTitle(R.string.color_dialog_title)
                .initialColor(ContextCompat.getColor(this, R.color.index_color))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12);
        colorPickerDialogBuilder.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int selectedColor) {
                // Handle on color change
                Log.d("ColorPicker", "onColorChanged: 0x" + Integer.toHexString(selectedColor));
                // Each wheel movement is saved at once, so closing the dialog without OK still
                // keeps the last color touched.
                saveColor(indexItem, selectedColor);
            }
        });
        // Selecting a color goes through refreshRows(), which redraws the rows so the box shows the
        // value just stored.
        colorPickerDialogBuilder.setOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
                refreshRows("onColorSelected: 0x" + Integer.toHexString(selectedColor));
            }
        })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // OK writes the final color again, so the stored value always matches what
                        // was on the wheel when the button was pressed.
                        saveColor(indexItem, selectedColor);
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color != null) {
                                    if (sb == null) {
                                        sb = new StringBuilder("Color List:");
                                    }
                                    sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                                }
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
     * indexItem must be a valid index into colorSettings. The row's preference key gets the packed
     * ARGB int, written synchronously with commit() and replacing any earlier color for that row.
     */
    private void saveColor(int indexItem, int selectedColor) {

        // An index outside colorSettings makes ArrayList.get throw IndexOutOfBoundsException
        // before anything is written.
        editor.putInt(colorSettings.get(indexItem).getPreferenceKey(), selectedColor);
        editor.commit();
    }


    // Refreshes the list so the color boxes show the stored colors.
    private void refreshRows(String text) {
        // Every row is bound again and re-reads its key, so a full refresh is enough for a single
        // changed row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the slide_down exit animation replaces the default one,
        // including when the up arrow closes the screen.
        this.overridePendingTransition(R.anim.nothing, R.anim.slide_down);
    }

    /**
     * Binds colorSettings to rows; the row click is handled by MyViewHolder, not by this adapter's
     * onClick.
     */
    class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> implements View.OnClickListener {
        private LayoutInflater inflater;

        public RecyclerAdapter() {
            inflater = LayoutInflater.from(BackgroundColorSettings.this);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.e(TAG, "onCreateViewHolder: ");
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = inflater.inflate(R.layout.item_color_setting, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            Log.e(TAG, "onBindViewHolder: postion: " + position);
            SettingHelper currentObj = colorSettings.get(position);
            holder.title.setTypeface(regularTypeface);
            holder.title.setText(currentObj.getTitle());
            // If a row has never been saved, its key is missing and the white resource is used;
            // for example, a fresh install draws all seven swatches white.
            holder.colorBox.setBackgroundColor(sharedPreferences.getInt(colorSettings.get(position).getPreferenceKey(), ContextCompat.getColor(BackgroundColorSettings.this, R.color.white)));
        }

        @Override
        public int getItemCount() {
            // Always seven here, the number of entries added in onCreate.
            return colorSettings.size();
        }

        @Override
        public void onClick(View v) {

        }

        /**
         * Holds one row's views; the whole row layout is the tap target.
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
                // The listener is set once when the holder is created, and the position is read at
                // click time, so recycled holders open the right row.
                mainLayout.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The adapter position indexes colorSettings directly, so the list must not change
                // order while the dialog is open.
                pickColor(getPosition());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish() closes the screen with the slide-down animation; super is still called
                // afterwards.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
