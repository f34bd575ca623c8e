/*
 * Reads the file name and URL from the launching intent, builds an .mp3 file name, and enqueues
 * the request into the public Downloads folder under AppConstants.SD_DIRECTORY. A background
 * thread reads the entry for downloadID in a loop and posts the percentage to the UI thread. The
 * loop ends when the status is successful or failed, when the entry disappears, or when onDestroy
 * clears the volatile flag downloading. The completion receiver registered in onCreate acts only
 * on the broadcast carrying downloadID. Pressing back while downloading offers to leave the
 * download running without that receiver.
 */
package pelviren.granth.audios.downloading;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import pelviren.granth.audios.R;
import pelviren.granth.audios.Splash;
import pelviren.granth.audios.live_kirtan.audio.AppConstants;

import java.io.File;

/**
 * Downloads one file through the system DownloadManager and polls it to show progress. On
 * completion it stores a flag keyed by the URL if the download succeeded, then opens Splash.
 */
public class DownloadTest extends AppCompatActivity {


	String URL_TO_DOWNLOAD = null;
	/**
	 * Id returned by enqueue. The receiver compares it with completion broadcasts, and the poll
	 * thread reads it anew on each pass.
	 */
	long downloadID;
	TextView namefile, progressText;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * Volatile because the poll thread loops on it while onDestroy clears it from the main thread;
	 * onBackPressed also uses it to decide whether to ask before leaving.
	 */
	volatile boolean downloading = true;
	Button randomApp;
	String promotedPackage = "";
	private RequestManager glide;
	String TAG = "DownloadTest";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download_test);

		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = sharedPreferences.edit();

		// Must be set before startDownload, since executeDownloading and the receiver read the
		// name and URL from it; a launch without extras makes these reads throw.
		extras = getIntent().getExtras();

		namefile = findViewById(R.id.namefile);

		randomApp = findViewById(R.id.randomApp);
		// The parity of a random 0 to 99 picks one of two promoted apps with even odds.
		// promotedPackage must match the label shown.
		int i = (int) (Math.random() * 100);
		if (i % 2 == 0) {
			randomApp.setText("Install Free: Sva Lakh Gurbani Shabads (ad)");
			promotedPackage = "centra.com.a10lakh";
		} else {
			randomApp.setText("Sri Guru Granth Sahib Ji\nInstall App Free (ad)");
			promotedPackage = "centra.com.srigurugranthsahibji";
		}

		YoYo.with(Techniques.Wobble)
				.duration(1300)
				.playOn(randomApp);

		extras.getString("ragi_image", "");

		// The label shows the directory plus the raw name, before the brace and .mp3 changes made
		// in executeDownloading.
		String name = AppConstants.SD_DIRECTORY + extras.getString("NAME_FILE");
		namefile.append(name);
		progressText = findViewById(R.id.text);

		startDownload();
		registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

	}

	public void startDownload() {
		// mkdir creates only the last directory of this path. Both branches enqueue the download,
		// which targets the same folder through setDestinationInExternalPublicDir.
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
				+ AppConstants.SD_DIRECTORY);

		if (!file.exists()) {
			file.mkdir();
			executeDownloading();
		} else {
			executeDownloading();
		}
	}


	private void executeDownloading() {

		// Braces become underscores, and .mp3 is added unless the name already ends with it. For
		// example, "Shabad{1}" becomes "Shabad_1_.mp3"; newlines are then turned into spaces.
		String nameOfFile = this.extras.getString("NAME_FILE").replaceAll("\\{|\\}", "_").replaceAll("\\}", "_") +
				(this.extras.getString("NAME_FILE").endsWith(".mp3") ? "" : ".mp3");
		nameOfFile = nameOfFile.replace("\n", " ");
		Log.e(TAG, "executeDownloading: file name is: " + nameOfFile);

		// Prefixing "" turns a missing URL extra into the text "null" rather than a null argument.
		DownloadManager.Request request =
				new DownloadManager.Request(Uri.parse("" + this.extras.getString("URL_TO_DOWNLOAD")))
						.setTitle(nameOfFile)
						.setDescription("Downloading")
						.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
						.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, AppConstants.SD_DIRECTORY + nameOfFile)
						.setAllowedOverMetered(true)
						.setAllowedOverRoaming(true);

		final DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
		// Entering here again through download overwrites downloadID, so the receiver then ignores
		// the earlier download.
		downloadID = manager.enqueue(request);

		final ProgressBar mProgressBar = findViewById(R.id.progressBar);

		// Poll the download manager for progress until the download succeeds or fails, or is removed
		new Thread(new Runnable() {
			@Override
			public void run() {
				while (downloading) {
					DownloadManager.Query q = new DownloadManager.Query();
					q.setFilterById(downloadID);

					Cursor cursor = manager.query(q);
					// No row means the entry is no longer in DownloadManager, so polling stops
					// without posting progress.
					if (!cursor.moveToFirst()) {
						cursor.close();
						downloading = false;
						break;
					}
					int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
					int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

					int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
					// The flag is cleared, but this pass still posts its progress, so the bar
					// shows the final value.
					if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
						downloading = false;
					}

					// Multiplying by 100L first keeps the product in long range. For example,
					// 3,000,000 of 12,000,000 bytes gives 25. Until the total is known (0 or -1)
					// the progress shows 0.
					final int dl_progress = bytes_total > 0 ? (int) ((bytes_downloaded * 100l) / bytes_total) : 0;

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mProgressBar.setProgress(dl_progress);
							progressText.setText(dl_progress + "%");
						}
					});
					cursor.close();
				}
			}
		}).start();

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the polling thread.
		downloading = false;
		try {
			// unregisterReceiver throws for a receiver that is already removed, as after the Ok
			// choice in onBackPressed, and the catch keeps onDestroy from failing.
			this.unregisterReceiver(onDownloadComplete);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Enqueues another download from the same extras and starts another poll thread.
	 */
	public void download(View v) {
		startDownload();
	}

	private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
		@Override
		public void onReceive(Context ctxt, Intent intent) {
			// -1 is the default when the broadcast carries no id.
			long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
			if (downloadID == referenceId) {
				// The download URL is the preference key, and true marks it as finished; a failed
				// download is not marked. commit writes it before Splash starts.
				Cursor cursor = ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE))
						.query(new DownloadManager.Query().setFilterById(downloadID));
				if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
					editor.putBoolean(extras.getString("URL_TO_DOWNLOAD"), true).commit();
				}
				cursor.close();
				// Splash starts after either outcome; only the preference write depends on
				// success.
				startActivity(new Intent(getApplicationContext(), Splash.class));
				finish();
			}
		}
	};

	@Override
	public void onBackPressed() {

		if (downloading) {
			AppConstants.INSTANCE.centralToast(this, "Downloading in progress.");

			DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
				switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						// With the receiver removed, DownloadManager keeps downloading, but no
						// flag is written and Splash does not start for it; onDestroy then stops
						// the poll thread.
						unregisterReceiver(onDownloadComplete);
						finish();
						break;

					case DialogInterface.BUTTON_NEGATIVE:
						dialog.dismiss();
						break;
				}
			};

			AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(DownloadTest.this, R.style.MyAlertDialogTheme));
			builder.setMessage("Run Downloading in background!").setPositiveButton("Ok", dialogClickListener)
					.setNegativeButton("No", dialogClickListener).show();

		} else {
			finish();
		}
	}

	public void newApp(View view) {

		// Uses the package chosen in onCreate, so it matches the button text.
		AppConstants.INSTANCE.packageOnPlayStore(this, promotedPackage);

	}

	/**
	 * Intent extras, null until onCreate assigns them.
	 */
	Bundle extras;
}
