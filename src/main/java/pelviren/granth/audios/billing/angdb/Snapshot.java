/*
 * Downloads one ang from the Firebase Realtime Database into a local Room database, but only when
 * it is not already stored. hit(), the button handler, counts local rows for the typed ang. A
 * count of 0 leads to getAngContents, which fetches once and passes the snapshot to saveAngLines,
 * where each line gets a page id and is inserted. The progress dialog is shared between the fetch
 * and its callbacks. The Room instance is obtained in onCreate and destroyed in onDestroy.
 */
package pelviren.granth.audios.billing.angdb;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import pelviren.granth.audios.R;
import pelviren.granth.audios.billing.AngDB;
import pelviren.granth.audios.db.roomdb.AppDatabaseRoom;

import java.util.ArrayList;
import java.util.List;

public class Snapshot extends AppCompatActivity {

    AppDatabaseRoom appDatabaseRoom;
    private static final String TAG = "Snapshot";
    /**
     * The row count from the last isAngExists query; it keeps its value between taps, so a failed
     * query leaves the old count in place.
     */
    int angExists = 0;
    /**
     * Filled by saveAngLines with fetched lines and replaced by hit's local query.
     */
    List<AngDB> angDBList;
    EditText editText;
    Context context;
    DatabaseReference mDatabase;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snapshot);
        context = this;
        editText = findViewById(R.id.filled);
        angDBList = new ArrayList<>();
        // A single Room instance, used by both hit and saveAngLines and released in onDestroy.
        appDatabaseRoom = AppDatabaseRoom.getInstance(this);


    }


    /**
     * ang is the integer parsed from the text box; any exception while setting up the fetch is
     * swallowed.
     */
    public void getAngContents(int ang) {

        //showing progress
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Getting...Please wait...");
            progressDialog.show();
            // Reads PelvirenGranth/angDB/<ang>, with the number turned into the child key as text.
            mDatabase = FirebaseDatabase.getInstance().getReference().child("PelvirenGranth").child("angDB").child(ang + "");


            // The value is read once; later changes under the path do not run the insert again.
            mDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    saveAngLines(dataSnapshot);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // On cancellation only the dialog is dismissed; nothing is inserted and no
                    // message is shown.
                    progressDialog.dismiss();
                }
            });
        } catch (Exception exc) {
        }
    }


    private void saveAngLines(DataSnapshot dataSnapshot) {
        // The dialog closes before the inserts, which run here on the callback thread.
        progressDialog.dismiss();
        try {
            int panktiCount = 0;
            // Cleared so lines from an earlier fetch are not inserted again.
            angDBList.clear();
            for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                AngDB angDB = postSnapshot.getValue(AngDB.class);
                // The page id is the ang number plus the line's order in the snapshot; for
                // example, the third child of ang "5" becomes "5_2".
                angDB.setPageId(angDB.getAngNo() + "_" + panktiCount);
                angDBList.add(angDB);
                Log.e(TAG, "onDataChange: saved to db:" + angDB.getAngNo() + " " + angDB.getGurmukhiUnicodeTranslation() + "__" + angDB.getAngNo() + "_" + panktiCount);
                panktiCount++;

            }
            for (int i = 0; i < angDBList.size(); i++) {
                // Lines with an empty ang number are skipped; a null ang number throws, and the
                // outer catch then stops all remaining inserts.
                if (angDBList.get(i).getAngNo().length() > 0) {

                    try {
                        // A failed insert is logged and the loop continues with the next line.
                        appDatabaseRoom.userDao().insertLine(angDBList.get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "saveAngLines: this is not saved: " + i + " and " + angDBList.get(i).getPageId() + " error: " + e.toString());
                    }
                }
            }
            Log.e(TAG, "saveAngLines: data inserted.");
            // The toast appears even if some lines failed to insert.
            Toast.makeText(context, "Data inserted to Local DB", Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Log.e(TAG, "saveAngLines: exception : " + ex.toString());
        }
    }

    @Override
    protected void onDestroy() {

        // Releases the shared Room instance before the activity is torn down.
        AppDatabaseRoom.destroyInstance();
        super.onDestroy();
    }

    public void hit(View view) {
        try {
            // The same raw text feeds both queries, so a count and a list are read for the
            // identical ang.
            angExists = appDatabaseRoom.userDao().isAngExists(editText.getText().toString());
            angDBList = appDatabaseRoom.userDao().allList(editText.getText().toString());
            for (int i = 0; i < angDBList.size(); i++) {
                Log.e(TAG, "onCreate: size of angDBlist:" + angDBList.get(i).getPageId() + " and page number: " + angDBList.get(i).getAngNo());
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "onCreate: error due to : " + e.toString());
        }
        // If the count query threw, this logs the count from the previous tap.
        Log.e(TAG, "onCreate: ang exists: " + angExists);
        // A fetch happens only when the local count is 0. Text that is not a decimal integer is
        // only logged.
        if (angExists == 0) {
            try {
                getAngContents(Integer.parseInt(editText.getText().toString()));
            } catch (NumberFormatException e) {
                Log.e(TAG, "hit: not an ang number: " + e.toString());
            }
        }
    }
}
