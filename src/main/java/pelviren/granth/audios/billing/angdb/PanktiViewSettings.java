/*
 * Hosts the reading-view settings screen. It loads MainPreferenceFragment from
 * pref_main_pankti_up, where two entries open TextColorSettings and BackgroundColorSettings. The
 * remaining switches each commit their new boolean to the default shared preferences through a
 * static editor. The fragment and the summary listener are static, so they reach that editor and
 * the application context through static fields. onCreate must set those fields before the
 * fragment is added. The activity also creates a TextToSpeech engine set to UK English and shuts
 * it down in onDestroy. sendFeedback opens an email chooser prefilled with app and device details.
 */
package pelviren.granth.audios.billing.angdb;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MenuItem;

import pelviren.granth.audios.R;

import java.util.Locale;

public class PanktiViewSettings extends AppCompatPreferenceActivity {
    private static final String TAG = PanktiViewSettings.class.getSimpleName();
    /**
     * Static so the static fragment and listener can use it; it holds the application context,
     * which outlives this activity.
     */
    static Context context;
    /**
     * Set in onCreate before the fragment is attached; every switch listener commits through the
     * shared editor below.
     */
    static SharedPreferences sharedPreferences;
    static SharedPreferences.Editor editor;
    /**
     * Created in onCreate and shut down in onDestroy; its language is set only once the engine
     * reports a successful init.
     */
    static TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        // TextToSpeech starts up asynchronously, so onInit runs later and reports the result as i.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // Any status other than ERROR counts as ready, and the UK locale is applied then.
                if (i != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These must be assigned before the fragment transaction below, whose listeners use
        // editor.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPreferences.edit();
        // The fragment replaces the activity's root content view rather than a layout container.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new MainPreferenceFragment()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves like the back button; super.onOptionsItemSelected still
                // runs afterwards.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);

    }


    /**
     * Sets a preference's summary from its value: a ListPreference shows the matching entry label,
     * and an EditTextPreference keyed "UserName" shows and commits the text. Other kinds are left
     * alone. Returning true lets the framework store the new value.
     */
    private static Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // A null value would throw a NullPointerException here, because toString() is called
            // on it directly.
            String stringValue = value.toString();

            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                // findIndexOfValue returns -1 for a value not among the entry values, which clears
                // the summary below.
                int index = listPreference.findIndexOfValue(stringValue);

                // Set the summary to reflect the new value.
                preference.setSummary(
                        index >= 0
                                ? listPreference.getEntries()[index]
                                : null);

            } else if (preference instanceof EditTextPreference) {
                // For the user name, show the value as summary and store it.

                if (preference.getKey().equals("UserName")) {
                    preference.setSummary(stringValue);
                    // Writes the text under "UserName" at once with commit(), separately from the
                    // framework's own save after true is returned.
                    editor.putString("UserName", stringValue).commit();
                    Log.e(TAG, "onPreferenceChange: value commited:" + stringValue);
                }

            } else if (preference instanceof PreferenceCategory) {

            }

            // True accepts the change; false would make the framework discard it.
            return true;
        }
    };


    /**
     * Attaches the summary listener and then calls it once with the stored value, read as a string
     * defaulting to "", so the summary is correct before any edit. A non-string value stored under
     * the key would make getString throw ClassCastException.
     */
    private static void bindPreferenceSummaryToValue(Preference preference) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);

        // Trigger the listener immediately with the preference's
        // current value.
        sBindPreferenceSummaryToValueListener.onPreferenceChange(preference, PreferenceManager
                .getDefaultSharedPreferences(preference.getContext())
                .getString(preference.getKey(), ""));

    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine that onCreate bound.
        textToSpeech.shutdown();
        // The engine is shut down before super.onDestroy() runs.
        super.onDestroy();
    }

    /**
     * Static fragment, so it can be recreated by the framework; it reaches the activity's state
     * only through the static fields.
     */
    public static class MainPreferenceFragment extends PreferenceFragment {

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Every key looked up below comes from this XML resource.
            addPreferencesFromResource(R.xml.pref_main_pankti_up);

            // The XML must define this key and backgroundColorSettings, since the result is used
            // with no null check; a missing key would throw here.
            Preference textColorSettings = findPreference("textColorSettings");
            textColorSettings.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Built with the static application context; the fragment's own startActivity
                    // launches it.
                    Intent intent = new Intent(context, TextColorSettings.class);
                    startActivity(intent);
                    // Returning false means the click is not marked as handled, so the
                    // preference's default click handling can still run.
                    return false;
                }
            });

            // Opens BackgroundColorSettings, built the same way as the text color screen above.
            Preference backgroundColorSettings = findPreference("backgroundColorSettings");
            backgroundColorSettings.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(context, BackgroundColorSettings.class);
                    startActivity(intent);
                    return false;
                }
            });

            // Unlike the two entries above, every switch is null-checked, so a switch missing from
            // the XML is simply skipped.
            SwitchPreference doubleTapSwitch = (SwitchPreference) findPreference(getString(R.string.double_tap_key));
            if (doubleTapSwitch != null) {
                doubleTapSwitch.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // A SwitchPreference reports its new state as a Boolean, so this cast
                        // holds for every switch here.
                        boolean isOn = (Boolean) newValue;
                        if (isOn) {
                            Log.e(TAG, "onPreferenceChange: ON");
                            // Turning the switch on vibrates for 400 ms as feedback; turning it
                            // off does not.
                            Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                            v.vibrate(400);
                            // Written under "DoubleToExit2", a key separate from the switch's own
                            // key, which the framework saves after true is returned.
                            editor.putBoolean("DoubleToExit2", true).commit();
                        } else {
                            Log.e(TAG, "onPreferenceChange: off");
                            editor.putBoolean("DoubleToExit2", false).commit();
                        }
                        return true;
                    }
                });
            }
            // The section switches from here down all follow one pattern: each commits the new
            // state under the same key it was found by, so the framework's own save writes the
            // same value again.
            SwitchPreference ppg = (SwitchPreference) findPreference("ppgText");
            if (ppg != null) {
                ppg.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        boolean isOn = (Boolean) newValue;
                        if (isOn) {
                            Log.e(TAG, "onPreferenceChange: ON");
                            editor.putBoolean("ppgText", true).commit();
                        } else {
                            Log.e(TAG, "onPreferenceChange: off");
                            editor.putBoolean("ppgText", false).commit();
                        }
                        return true;
                    }
                });
            }
            // Same pattern for "pplText".
            SwitchPreference ppl = (SwitchPreference) findPreference("pplText");
            if (ppl != null) {
                ppl.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        boolean isOn = (Boolean) newValue;
                        if (isOn) {
                            Log.e(TAG, "onPreferenceChange: ON");
                            editor.putBoolean("pplText", true).commit();
                        } else {
                            Log.e(TAG, "onPreferenceChange: off");
                            editor.putBoolean("pplText", false).commit();
                        }
                        return true;
                    }
                });
            }

            // Same pattern for "ppeText".
            SwitchPreference ppe = (SwitchPreference) findPreference("ppeText");
            if (ppe != null) {
                ppe.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        boolean isOn = (Boolean) newValue;
                        if (isOn) {
                            Log.e(TAG, "onPreferenceChange: ON");
                            editor.putBoolean("ppeText", true).commit();
                        } else {
                            Log.e(TAG, "onPreferenceChange: off");
                            editor.putBoolean("ppeText", false).commit();
                        }
                        return true;
                    }
                });
            }

            // Same pattern for "pphText".
            SwitchPreference pph = (SwitchPreference) findPreference("pphText");
            if (pph != null) {
                pph.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        boolean isOn = (Boolean) newValue;
                        if (isOn) {
                            Log.e(TAG, "onPreferenceChange: ON");
                            editor.putBoolean("pphText", true).commit();
                        } else {
                            Log.e(TAG, "onPreferenceChange: off");
                            editor.putBoolean("pphText", false).commit();
                        }
                        return true;
                    }
                });
            }
            // Same pattern for "ptText".
            SwitchPreference pt = (SwitchPreference) findPreference("ptText");
            if (pt != null) {
                pt.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        boolean isOn = (Boolean) newValue;
                        if (isOn) {
                            Log.e(TAG, "onPreferenceChange: ON");
                            editor.putBoolean("ptText", true).commit();
                        } else {
                            Log.e(TAG, "onPreferenceChange: off");
                            editor.putBoolean("ptText", false).commit();
                        }
                        return true;
                    }
                });
            }

            // Same pattern for "etText".
            SwitchPreference et = (SwitchPreference) findPreference("etText");
            if (et != null) {
                et.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        boolean isOn = (Boolean) newValue;
                        if (isOn) {
                            Log.e(TAG, "onPreferenceChange: ON");
                            editor.putBoolean("etText", true).commit();
                        } else {
                            Log.e(TAG, "onPreferenceChange: off");
                            editor.putBoolean("etText", false).commit();
                        }
                        return true;
                    }
                });
            }

            // Same pattern for "stText", the last switch on this screen.
            SwitchPreference st = (SwitchPreference) findPreference("stText");
            if (st != null) {
                st.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        boolean isOn = (Boolean) newValue;
                        if (isOn) {
                            Log.e(TAG, "onPreferenceChange: ON");
                            editor.putBoolean("stText", true).commit();
                        } else {
                            Log.e(TAG, "onPreferenceChange: off");
                            editor.putBoolean("stText", false).commit();
                        }
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Static so any screen can call it with its own context; it needs no state from this activity.
     */
    public static void sendFeedback(Context context) {

        String body = null;
        try {
            // If the package lookup fails, the exception is swallowed and body stays null, so the
            // email is sent with no body text.
            body = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            body = "\n\n-----------------------------\nPlease don't remove this information\n Device OS: Android \n Device OS version: " +
                    Build.VERSION.RELEASE + "\n App Version: " + body + "\n Device Brand: " + Build.BRAND +
                    "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER + "";
        } catch (PackageManager.NameNotFoundException e) {
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Query from App named : Sri Guru Granth Sahib Ji");
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // createChooser always shows the picker, titled from the choose_email_client string,
        // instead of opening a default app.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_email_client)));
    }


}
