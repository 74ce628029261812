/*
 * Counts Indian cash by denomination: ten input fields hold note counts for the 2000 note down to
 * the 1 note, and a GenericTextWatcher on each field recomputes that row's value, the grand total,
 * the note count and the total in words on every edit. The share button first checks through
 * Validation that some field has text. messagecreate then builds plain text from the row views and
 * the total strings the watcher last stored, and ShareClean resets the per-row strings. Back press
 * shows either an exit dialog or, once a launch counter kept in activity preferences reaches
 * setcout, a chain of rating dialogs that can turn launch counting off. A navigation drawer offers
 * sharing the app, rating it and an about screen, and calculator opens CalculatorActivity.
 */
package com.dornelor.cashcounterindian;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * Count inputs, one per denomination; each field's id selects its case in
     * GenericTextWatcher.onTextChanged.
     */
    EditText Et1, Et2, Et5, Et10, Et20, Et50, Et100, Et200, Et500, Et2000;
    /**
     * Label views per denomination; messagecreate uses their displayed text as the start of each
     * shared line.
     */
    TextView NT1, NT2, NT5, NT10, NT20, NT50, NT100, NT200, NT500, NT2000;
    /**
     * Value views per denomination. The watcher writes count times face value here and then parses
     * all ten back to build the total, so each must hold integer text at all times; putvalue seeds
     * them with 0 before any watcher is attached.
     */
    TextView Tv1, Tv2, Tv5, Tv10, Tv20, Tv50, Tv100, Tv200, Tv500, Tv2000;
    TextView tRemark, tTotal, tTotalNote;
    Button shareit;
    /**
     * Last parsed count per denomination, summed by the watcher for the note total; a count is set
     * back to 0 when its field becomes empty.
     */
    int note1, note2, note5, note10, note20, note50, note100, note200, note500, note2000;
    TextView TotalinWord, timing;
    /**
     * TotalAmount, TotalAmountInwords and TotalNotes are rewritten by the watcher on every edit
     * and read by messagecreate, so shared totals always reflect the latest edit; weekDay feeds
     * the date line in timing.
     */
    private String TotalAmount, TotalAmountInwords, TotalNotes, Timeing, weekDay;
    /**
     * Both preference objects come from the same getPreferences call, so the counting key and the
     * okSure key live in one private file for this activity.
     */
    SharedPreferences dialogcout,oksure;
    SharedPreferences.Editor editor, okEditor;
    /**
     * count mirrors the stored launch counter, and setcout is the threshold for the rating chain.
     * For example, on a third launch with okSure true, onCreate stores counting 3, and the next
     * back press with the drawer closed opens dialog() instead of the exit dialog.
     */
    int count, setcout = 3;
    Button clear;
    String row, Remarks;
    /**
     * Share lines per denomination, Values1 for 2000 through Values10 for 1. An unassigned one
     * joins as the text null, which is why messagecreate strips that word from the row.
     */
    String Values1, Values2, Values3, Values4, Values5, Values6, Values7, Values8, Values9, Values10;
    /**
     * Cached okSure flag; it reads as true until a rating follow-up stores false.
     */
    boolean oksurek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // dialogcout and oksure both come from this same preferences file.
        dialogcout = getPreferences(Context.MODE_PRIVATE);
        editor = dialogcout.edit();
        oksure = getPreferences(Context.MODE_PRIVATE);
        okEditor = oksure.edit();
        oksurek = oksure.getBoolean("okSure", true);
        // Launches are counted only while "okSure" is still true. After the user accepts a rating
        // request, count stays at its default 0, never reaches setcout, and back always shows the
        // plain exit dialog.
        if (oksurek) {
            count = dialogcout.getInt("counting", 0);
            count = count + 1;
            editor.putInt("counting", count);
            // commit writes synchronously, so the incremented counter is stored before the screen
            // is built.
            editor.commit();
        }
        clear = (Button) findViewById(R.id.clear);
        shareit = (Button) findViewById(R.id.share);

        Et2000 = (EditText) findViewById(R.id.e2000);
        Et500 = (EditText) findViewById(R.id.e500);
        Et200 = (EditText) findViewById(R.id.e200);
        Et100 = (EditText) findViewById(R.id.e100);
        Et50 = (EditText) findViewById(R.id.e50);
        Et20 = (EditText) findViewById(R.id.e20);
        Et10 = (EditText) findViewById(R.id.e10);
        Et5 = (EditText) findViewById(R.id.e5);
        Et2 = (EditText) findViewById(R.id.e2);
        Et1 = (EditText) findViewById(R.id.e1);

        Tv2000 = (TextView) findViewById(R.id.t2000);
        Tv500 = (TextView) findViewById(R.id.t500);
        Tv200 = (TextView) findViewById(R.id.t200);
        Tv100 = (TextView) findViewById(R.id.t100);
        Tv50 = (TextView) findViewById(R.id.t50);
        Tv20 = (TextView) findViewById(R.id.t20);
        Tv10 = (TextView) findViewById(R.id.t10);
        Tv5 = (TextView) findViewById(R.id.t5);
        Tv2 = (TextView) findViewById(R.id.t2);
        Tv1 = (TextView) findViewById(R.id.t1);

        tRemark = (TextView) findViewById(R.id.remark);
        tTotal = (TextView) findViewById(R.id.ttotal);
        TotalinWord = (TextView) findViewById(R.id.totalinword);
        tTotalNote = (TextView) findViewById(R.id.ttotalnote);

        NT500 = (TextView) findViewById(R.id.notes500);
        NT200 = (TextView) findViewById(R.id.notes200);
        NT100 = (TextView) findViewById(R.id.notes100);
        NT50 = (TextView) findViewById(R.id.notes50);
        NT20 = (TextView) findViewById(R.id.notes20);
        NT10 = (TextView) findViewById(R.id.notes10);
        NT5 = (TextView) findViewById(R.id.notes5);
        NT2 = (TextView) findViewById(R.id.notes2);
        NT1 = (TextView) findViewById(R.id.notes1);
        NT2000 = (TextView) findViewById(R.id.notes2000);
        timing = (TextView) findViewById(R.id.timing);
        // The pattern gives a two-digit day, an abbreviated month name in the default locale, and
        // a four-digit year, separated by slashes.
        DateFormat df = new SimpleDateFormat("dd/MMM/yyyy");
        Date date = new Date();

        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK is always one of SUNDAY through SATURDAY, so exactly one branch below
        // matches and weekDay is always set before it is displayed.
        int DAYNAME = c.get(Calendar.DAY_OF_WEEK);

        if (DAYNAME == Calendar.MONDAY) {
            weekDay = "Monday";
        } else if (DAYNAME == Calendar.TUESDAY) {
            weekDay = "Tuesday";
        } else if (DAYNAME == Calendar.WEDNESDAY) {
            weekDay = "Wednesday";
        } else if (DAYNAME == Calendar.THURSDAY) {
            weekDay = "Thursday";
        } else if (DAYNAME == Calendar.FRIDAY) {
            weekDay = "Friday";
        } else if (DAYNAME == Calendar.SATURDAY) {
            weekDay = "Saturday";
        } else if (DAYNAME == Calendar.SUNDAY) {
            weekDay = "Sunday";
        }
        timing.setText(weekDay + "  " + df.format(date));
        // This must run before the watchers are attached. The first watcher call parses all ten
        // value views, and parseInt throws on a view that still has no text.
        putvalue();
        // Each watcher receives its own field, so onTextChanged can switch on that field's id.
        Et2000.addTextChangedListener(new GenericTextWatcher(Et2000));
        Et500.addTextChangedListener(new GenericTextWatcher(Et500));
        Et200.addTextChangedListener(new GenericTextWatcher(Et200));
        Et100.addTextChangedListener(new GenericTextWatcher(Et100));
        Et50.addTextChangedListener(new GenericTextWatcher(Et50));
        Et20.addTextChangedListener(new GenericTextWatcher(Et20));
        Et10.addTextChangedListener(new GenericTextWatcher(Et10));
        Et5.addTextChangedListener(new GenericTextWatcher(Et5));
        Et2.addTextChangedListener(new GenericTextWatcher(Et2));
        Et1.addTextChangedListener(new GenericTextWatcher(Et1));
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Clear();
            }
        });
        shareit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One non-empty field is enough to share. The totals in the message come from the
                // most recent watcher run, not from a fresh calculation.
                if (Validation()) {
                    String x = messagecreate();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Count by Cash Counter");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, x);
                    // createChooser makes the user pick the receiving app on each share.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                    // The text is already inside the intent, so blanking the row strings here does
                    // not change what is sent.
                    ShareClean();
                } else {
                    Toast.makeText(getBaseContext(), "First Enter Values", Toast.LENGTH_SHORT).show();
                }
            }
        });
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item taps arrive in onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
    }

    //******************Validation*****************
    public boolean Validation() {
        // True when any of the ten fields has text, even if that text is 0. messagecreate skips
        // zero counts on its own.
        return !Et1.getText().toString().isEmpty() || !Et2.getText().toString().isEmpty() || !Et5.getText().toString().isEmpty() || !Et10.getText().toString().isEmpty() || !Et20.getText().toString().isEmpty() || !Et50.getText().toString().isEmpty() || !Et100.getText().toString().isEmpty() || !Et200.getText().toString().isEmpty() || !Et500.getText().toString().isEmpty() || !Et2000.getText().toString().isEmpty();
    }

    //******************Clear*****************
    private void Clear() {
        // Emptying each field fires its watcher, which sets the value view and note count to 0 and
        // refreshes the displayed totals. The assignments that follow then blank the share pieces,
        // overwriting the total strings those watcher calls just stored.
        Et2000.setText("");
        Et500.setText("");
        Et200.setText("");
        Et100.setText("");
        Et50.setText("");
        Et20.setText("");
        Et10.setText("");
        Et5.setText("");
        Et2.setText("");
        Et1.setText("");
        TotalAmount = "";
        TotalAmountInwords = "";
        TotalNotes = "";
        row = "";
        Remarks = "";
        Values1 = "";
        Values2 = "";
        Values3 = "";
        Values4 = "";
        Values5 = "";
        Values6 = "";
        Values7 = "";
        Values8 = "";
        Values9 = "";
        Values10 = "";
    }

    //*****************After Sharing Clean Value************
    void ShareClean() {//Clear Variable
        // The totals stay: only the watchers set them, so a second share without an edit still
        // sends them.
        row = "";
        Remarks = "";
        Values1 = "";
        Values2 = "";
        Values3 = "";
        Values4 = "";
        Values5 = "";
        Values6 = "";
        Values7 = "";
        Values8 = "";
        Values9 = "";
        Values10 = "";
    }


    //********************Message Created*************
    String messagecreate() {
        // A line is added only when the field is non-empty and its count is above zero; otherwise
        // the Values string keeps its old content. For example, 3 in the 500 field gives the 500
        // label, a space, 3, an equals sign and the formatted 1500 read from Tv500.
        if (!Et2000.getText().toString().isEmpty()) {
            int t2000 = Integer.parseInt(Et2000.getText().toString());
            if (t2000 > 0) {
                // The amount comes from the value view the watcher filled. It is parsed back and
                // passed to Fuctions.currencyconvert, not recomputed from the count.
                Values1 = NT2000.getText().toString() + " " + Et2000.getText().toString() + " = " + Fuctions.currencyconvert(Integer.parseInt(Tv2000.getText().toString())) + "\n";
            }
        }
        if (!Et500.getText().toString().isEmpty()) {
            int t500 = Integer.parseInt(Et500.getText().toString());
            if (t500 > 0) {
                Values2 = NT500.getText().toString() + " " + Et500.getText().toString() + " = " + Fuctions.currencyconvert(Integer.parseInt(Tv500.getText().toString())) + "\n";
            }
        }
        if (!Et200.getText().toString().isEmpty()) {
            int t200 = Integer.parseInt(Et200.getText().toString());
            if (t200 > 0) {
                Values3 = NT200.getText().toString() + " " + Et200.getText().toString() + " = " + Fuctions.currencyconvert(Integer.parseInt(Tv200.getText().toString())) + "\n";
            }
        }
        if (!Et100.getText().toString().isEmpty()) {
            int t100 = Integer.parseInt(Et100.getText().toString());
            if (t100 > 0) {
                Values4 = NT100.getText().toString() + " " + Et100.getText().toString() + " = " + Fuctions.currencyconvert(Integer.parseInt(Tv100.getText().toString())) + "\n";
            }
        }
        if (!Et50.getText().toString().isEmpty()) {
            int t50 = Integer.parseInt(Et50.getText().toString());
            if (t50 > 0) {
                Values5 = NT50.getText().toString() + " " + Et50.getText().toString() + " = " + Fuctions.currencyconvert(Integer.parseInt(Tv50.getText().toString())) + "\n";
            }
        }
        if (!Et20.getText().toString().isEmpty()) {
            int t20 = Integer.parseInt(Et20.getText().toString());
            if (t20 > 0) {
                Values6 = NT20.getText().toString() + " " + Et20.getText().toString() + " = " + Fuctions.currencyconvert(Integer.parseInt(Tv20.getText().toString())) + "\n";
            }
        }
        if (!Et10.getText().toString().isEmpty()) {
            int t10 = Integer.parseInt(Et10.getText().toString());
            if (t10 > 0) {
                Values7 = NT10.getText().toString() + " " + Et10.getText().toString() + " = " + Fuctions.currencyconvert(Integer.parseInt(Tv10.getText().toString())) + "\n";
            }
        }
        if (!Et5.getText().toString().isEmpty()) {
            int t5 = Integer.parseInt(Et5.getText().toString());
            if (t5 > 0) {
                Values8 = NT5.getText().toString() + " " + Et5.getText().toString() + " = " + Fuctions.currencyconvert(Integer.parseInt(Tv5.getText().toString())) + "\n";
            }
        }
        if (!Et2.getText().toString().isEmpty()) {
            int t2 = Integer.parseInt(Et2.getText().toString());
            if (t2 > 0) {
                Values9 = NT2.getText().toString() + " " + Et2.getText().toString() + " = " + Fuctions.currencyconvert(Integer.parseInt(Tv2.getText().toString())) + "\n";
            }
        }
        if (!Et1.getText().toString().isEmpty()) {
            int t1 = Integer.parseInt(Et1.getText().toString());
            if (t1 > 0) {
                Values10 = NT1.getText().toString() + " " + Et1.getText().toString() + " = " + Fuctions.currencyconvert(Integer.parseInt(Tv1.getText().toString())) + "\n";
            }
        }
        // Lines join from the highest denomination to the lowest.
        row = Values1 + Values2 + Values3 + Values4 + Values5 + Values6 + Values7 + Values8 + Values9 + Values10;
        // Values strings that were never assigned join as the word null, and this removes them so
        // only filled rows remain.
        row = row.replace("null", "");
        // hh with a gives a 12-hour clock with an AM/PM marker, so the share text carries the time
        // of sharing.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy hh:mm a");
        Timeing = sdf.format(new Date());
        // A non-empty remark is wrapped in braces with a period added before the closing brace and
        // is followed by a blank line. With no remark, nothing is added.
        if (!tRemark.getText().toString().isEmpty()) {
            Remarks = "Remark :- {" + tRemark.getText().toString() + ".}" + "\n\n";
        } else {
            Remarks = "";
        }
        // The order is denomination lines, a rule of equals signs, the amount line, the amount in
        // words, the bracketed note count, the optional remark, and the bracketed share time.
        String data = row + "==============" + TotalAmount + "\n" + TotalAmountInwords + "\n" + TotalNotes + "\n\n" + Remarks + "[" + Timeing + "]";
        return data;
    }

    //************************GenericTextWatcher****************************
    private class GenericTextWatcher implements TextWatcher {
        /**
         * The field this watcher is attached to; only its id is read.
         */
        private View view;

        /**
         * One instance is created per field in onCreate.
         */
        private GenericTextWatcher(View view) {
            this.view = view;
        }

        /**
         * Runs on every change to its field, after the new text is in place. Only that field's row
         * is recomputed; the total is then rebuilt from all ten value views. Example: 2 in the
         * 2000 field and 5 in the 100 field give value views of 4000 and 500, a total of 4500, and
         * 7 notes.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.e1:
                    if(!Et1.getText().toString().isEmpty()) {
                        note1 = Integer.parseInt(Et1.getText().toString());
                        Tv1.setText("" + (note1 * 1));
                    }
                    else {Tv1.setText("0");note1 = 0;}
                    break;
                case R.id.e2:
                    if(!Et2.getText().toString().isEmpty()) {
                        note2 = Integer.parseInt(Et2.getText().toString());
                        Tv2.setText("" + (note2 * 2));
                    }
                    else {Tv2.setText("0");note2 = 0;}
                    break;
                case R.id.e5:
                    if(!Et5.getText().toString().isEmpty()) {
                        note5 = Integer.parseInt(Et5.getText().toString());
                        Tv5.setText("" + (note5 * 5));
                    }
                    else {Tv5.setText("0");note5 = 0;}
                    break;
                case R.id.e10:
                    if(!Et10.getText().toString().isEmpty()) {
                        note10 = Integer.parseInt(Et10.getText().toString());
                        Tv10.setText("" + (note10 * 10));
                    }
                    else {Tv10.setText("0");note10 = 0;}
                    break;
                case R.id.e20:
                    if(!Et20.getText().toString().isEmpty()) {
                        note20 = Integer.parseInt(Et20.getText().toString());
                        Tv20.setText("" + (note20 * 20));
                    }
                    else {Tv20.setText("0");note20 = 0;}
                    break;
                case R.id.e50:
                    if(!Et50.getText().toString().isEmpty()) {
                        note50 = Integer.parseInt(Et50.getText().toString());
                        Tv50.setText("" + (note50 * 50));
                    }
                    else {Tv50.setText("0");note50 = 0;}
                    break;
                case R.id.e100:
                    if(!Et100.getText().toString().isEmpty()) {
                        note100 = Integer.parseInt(Et100.getText().toString());
                        Tv100.setText("" + (note100 * 100));
                    }
                    else {Tv100.setText("0");note100 = 0;}
                    break;
                case R.id.e200:
                    if(!Et200.getText().toString().isEmpty()) {
                        note200 = Integer.parseInt(Et200.getText().toString());
                        Tv200.setText("" + (note200 * 200));
                    }
                    else {Tv200.setText("0");note200 = 0;}
                    break;
                case R.id.e500:
                    if(!Et500.getText().toString().isEmpty()) {
                        note500 = Integer.parseInt(Et500.getText().toString());
                        Tv500.setText("" + (note500 * 500));
                    }
                    else {Tv500.setText("0");note500 = 0;}
                    break;
                case R.id.e2000:
                    if(!Et2000.getText().toString().isEmpty()) {
                        note2000 = Integer.parseInt(Et2000.getText().toString());
                        Tv2000.setText("" + (note2000 * 2000));
                    }
                    else {Tv2000.setText("0");note2000 = 0;}
                    break;
            }
            // The sum of all ten value views, each of which putvalue or an earlier case left as
            // integer text.
            final int finalTotalValue = Integer.parseInt(Tv2000.getText().toString()) + Integer.parseInt(Tv500.getText().toString()) + Integer.parseInt(Tv200.getText().toString()) + Integer.parseInt(Tv100.getText().toString()) + Integer.parseInt(Tv50.getText().toString()) + Integer.parseInt(Tv20.getText().toString()) + Integer.parseInt(Tv10.getText().toString()) + Integer.parseInt(Tv5.getText().toString()) + Integer.parseInt(Tv2.getText().toString()) + Integer.parseInt(Tv1.getText().toString());
            tTotal.setText(Fuctions.currencyconvert(finalTotalValue));
            // A new click listener replaces the old one on each change and captures this call's
            // total, so a tap copies the most recent amount.
            tTotal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip has a null label and carries only the formatted total.
                    ClipData clip = ClipData.newPlainText(null, Fuctions.currencyconvert(finalTotalValue));
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(MainActivity.this,"Copy to Clipbord",Toast.LENGTH_SHORT).show();
                }
            });
            // The note total sums the stored counts rather than re-reading the fields.
            tTotalNote.setText("Total " + (note2000 + note500 + note200 + note100 + note50 + note20 + note10 + note5 + note2 + note1) + " Notes");
            // The share version of the note count starts with a newline and is bracketed, unlike
            // the on-screen text above.
            TotalNotes = "\n" + "[Total " + (note2000 + note500 + note200 + note100 + note50 + note20 + note10 + note5 + note2 + note1) + " Notes]";
            TotalAmount = "\n" + "Total " + Fuctions.currencyconvert(finalTotalValue) + " Only/-" + "\n";
            // The digit count of the total picks the converter. Example: 999 has three digits and
            // goes to convertLessThanOneThousand, while 1000 has four and goes to convert; Rupees.
            // is appended either way.
            TotalAmountInwords = finalTotalValue + "";
            if (TotalAmountInwords.length() > 3) {
                TotalAmountInwords = Fuctions.convert(finalTotalValue) + " Rupees.";
            } else {
                TotalAmountInwords = Fuctions.convertLessThanOneThousand(finalTotalValue) + " Rupees.";
            }
            TotalinWord.setText(TotalAmountInwords);
        }

        /**
         * Left empty; all recalculation happens in onTextChanged.
         */
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
        }
    }

    //****************put hint 0*********************
    private void putvalue() {
        // Empty fields show 0 as a hint only. The value views get real text 0, so the watcher's
        // parse of all ten succeeds before every field has been edited.
        Et2000.setHint("0");
        Tv2000.setText("0");
        Et500.setHint("0");
        Tv500.setText("0");
        Et200.setHint("0");
        Tv200.setText("0");
        Et100.setHint("0");
        Tv100.setText("0");
        Et50.setHint("0");
        Tv50.setText("0");
        Et20.setHint("0");
        Tv20.setText("0");
        Et10.setHint("0");
        Tv10.setText("0");
        Et5.setHint("0");
        Tv5.setText("0");
        Et2.setHint("0");
        Tv2.setText("0");
        Et1.setHint("0");
        Tv1.setText("0");
    }

   //*******************on BackPressed******************************
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer consumes the back press; the dialogs are reached only with the drawer
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Once the counter reaches the threshold, it is stored as 0 before the rating chain
            // opens. The chain then reappears only after enough further launches while okSure
            // stays true.
            if (count >= setcout) {
                count = 0;
                editor.putInt("counting", count);
                editor.commit();
                dialog();
            }else{
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure to Exit ?")
                    .setNeutralButton("Rate As", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The store page is opened for this app's own package name, through a
                            // chooser of apps that can view it.
                            Intent goToMarket = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())), "Share via");
                            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(goToMarket);
                        }
                    })
                    .setPositiveButton(Html.fromHtml("<font color='#000'>Yes</font>"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // Yes moves the task to the back and then ends the process outright,
                            // rather than only finishing this activity.
                            moveTaskToBack(true);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    })
                    .setNegativeButton(Html.fromHtml("<font color='#000'>No</font>"), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // No only closes the dialog and leaves the activity running.
                            dialog.cancel();
                        }
                    }).show();
        }
        }
    }
    //*********************Dialog*******************************************
    public void dialog() {
            // First step of the rating chain. Yes leads to dialogYes and Not Really to
            // dialogNotReally; each follow-up either opens the store page or ends the process.
            new AlertDialog.Builder(this)
                    .setTitle("Enjoying " + getResources().getString(R.string.app_name) + "?")
                    .setPositiveButton(Html.fromHtml("<font color='#000'>Yes</font>"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            dialogYes();
                        }
                    })
                    .setNegativeButton(Html.fromHtml("<font color='#000'>Not Really</font>"), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            dialogNotReally();
                        }
                    }).show();
    }
    //*****************dialogNotReally******************
    public void dialogNotReally(){
        // Ok, sure opens the store page and stores okSure as false, which stops launch counting in
        // onCreate from the next launch on. No, thanks ends the process without touching the flag,
        // so the chain can come back.
        new AlertDialog.Builder(this)
                .setTitle("Would you mind giving us some feedback?")
                .setPositiveButton(Html.fromHtml("<font color='#000'>Ok, sure</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Intent goToMarket = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())), "Share via");
                        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(goToMarket);
                        // commit persists the flag synchronously, right after the store page is
                        // requested.
                        okEditor.putBoolean("okSure",false);
                        okEditor.commit();
                    }
                })
                .setNegativeButton(Html.fromHtml("<font color='#000'>No, thanks</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                }).show();
    }
   //*****************dialogYes*****************************
    public void dialogYes(){
        // Follow-up for users who answered Yes. Its buttons and effects match dialogNotReally;
        // only the title differs.
        new AlertDialog.Builder(this)
                .setTitle("How about a Rating on Play store, then?")
                .setPositiveButton(Html.fromHtml("<font color='#000'>Ok, sure</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Intent goToMarket = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())), "Share via");
                        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(goToMarket);
                        okEditor.putBoolean("okSure",false);
                        okEditor.commit();
                    }
                })
                .setNegativeButton(Html.fromHtml("<font color='#000'>No, thanks</font>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Declining ends the app the same way as the exit dialog's Yes.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                }).show();
    }

    //*****************Navigation************************
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Three item ids are handled; any other id only closes the drawer.
        int id = item.getItemId();

        if (id == R.id.nav_share) {
            //Share
            Intent iv = new Intent(Intent.ACTION_SEND);
            iv.setType("text/plain");
            iv.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            String aboutapp = getResources().getString(R.string.app_name) + "\n" +"Let me recommend you this application"+"\n\n";
            // The message is the app name, a recommendation line, a blank line, then a store link
            // whose package id is written out here rather than taken from getPackageName.
            iv.putExtra(Intent.EXTRA_TEXT, aboutapp+"https://play.google.com/store/apps/details?id=com.dornelor.cashcounterindian");
            startActivity(Intent.createChooser(iv, "choose one"));

        } else if (id == R.id.nav_rateus) {
            //Rate Us
            Intent goToMarket = Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.dornelor.cashcounterindian")), "Share via");
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToMarket);

        } else if (id == R.id.about_us) {
            // Starts the about screen class; this activity stays on the back stack.
            startActivity(new Intent(getApplicationContext(),aboutus.class));
        }

        // The drawer closes after every item, and returning true marks the tapped item as
        // selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    //*************************Calculation**********************************
    public  void calculator(View v){
        // Public with a single View parameter, the signature layout onClick attributes call.
        Intent iv = new Intent(getApplicationContext(),CalculatorActivity.class);
        // Both util flags are set to 0 before the calculator starts, so every launch from here
        // gives it the same starting values.
        util.flag=0;
        util.gstflag = 0;
        startActivity(iv);
    }

}
