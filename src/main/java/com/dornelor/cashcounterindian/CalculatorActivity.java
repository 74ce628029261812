/*
 * Runs a two-operand calculator whose state is three text fields plus flags: textone holds the
 * first operand, texttwo an operator sign then the second operand, and textans the result. The
 * shared util.flag picks where digit keys append (0 for textone, otherwise texttwo), and
 * util.gstflag marks a GST result on screen so the next digit clears everything first. An operator
 * key parses textone into input1 and selects one operator boolean; each digit or point typed into
 * the second operand calls resul(), which reparses input2 and refreshes textans. A shown result
 * becomes the next first operand when an operator or GST key is pressed, so calculations chain.
 */
package com.dornelor.cashcounterindian;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class CalculatorActivity extends AppCompatActivity {

    /**
     * At most one of the four operator booleans is true, since each operator helper sets its own
     * and clears the rest, and both AC and gstflag() clear all four. decimal records whether the
     * operand being typed already has a point; the operator helpers, gstflag() and AC clear it so
     * the next operand may take one.
     */
    boolean Addition, Subtract, Multiplication, Division, decimal;
    Button button0, button00, button000, button1, button2, button3, button4, button5, button6, button7, button8, button9;
    Button buttonequ, buttonAdd, buttonSub, buttonMul, buttonDivision, buttondecimal, buttonDel, buttonAC, gstp5, gstm5, gstp12, gstm12;
    TextView textans, texttwo, textone;
    /**
     * input1 is fixed when an operator or GST key is pressed; input2 is reparsed from texttwo on
     * every resul() call, so it always matches the digits shown after the sign.
     */
    double input1 = 0.0, input2 = 0.0;
    /**
     * Always two fraction digits and no forced integer digit: 3.5 prints as "3.50" and 0.5 as
     * ".50", which Double.parseDouble still reads back as 0.5 when the result is chained.
     */
    DecimalFormat df = new DecimalFormat("#.00");

    /**
     * The toolbar's up arrow goes through onBackPressed(), so it too just finishes this screen.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar1));
        // getSupportActionBar() is non-null here because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // init() must run after setContentView() and before any listener is attached, because the
        // views only exist once the layout is inflated and every setOnClickListener below
        // dereferences them.
        init();
        // A division by zero is shown as "Infinity" or "NaN", as the GST results are, so that an
        // operator or GST button can parse it back.
        DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();
        symbols.setInfinity("Infinity");
        symbols.setNaN("NaN");
        df.setDecimalFormatSymbols(symbols);
        // Every digit key, including 00 and 000, follows the same steps: clear the screen if a GST
        // result is showing, then append to the first operand or, once an operator is chosen, to
        // texttwo after the sign and recompute. Example: textone "12", then "+", then 3 makes
        // texttwo "+3" and textans "15.00".
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tested before util.flag: after gstflag() has run, util.flag is 0, so once the
                // fields are cleared this digit starts a new first operand in textone.
                if (util.gstflag == 1) {
                    textone.setText("");
                    texttwo.setText("");
                    textans.setText("");
                    util.gstflag = 0;
                }
                if (util.flag == 0) {
                    textone.append("1");
                } else if (util.flag != 0) {
                    texttwo.append("1");
                    // Recomputed on each key, so textans already shows the running result before
                    // "=" is pressed.
                    resul();
                }
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (util.gstflag == 1) {
                    textone.setText("");
                    texttwo.setText("");
                    textans.setText("");
                    util.gstflag = 0;
                }
                if (util.flag == 0) {
                    textone.append("2");
                } else if (util.flag != 0) {
                    texttwo.append("2");
                    resul();
                }
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (util.gstflag == 1) {
                    textone.setText("");
                    texttwo.setText("");
                    textans.setText("");
                    util.gstflag = 0;
                }
                if (util.flag == 0) {
                    textone.append("3");
                } else if (util.flag != 0) {
                    texttwo.append("3");
                    resul();
                }
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (util.gstflag == 1) {
                    textone.setText("");
                    texttwo.setText("");
                    textans.setText("");
                    util.gstflag = 0;
                }
                if (util.flag == 0) {
                    textone.append("4");
                } else if (util.flag != 0) {
                    texttwo.append("4");
                    resul();
                }
            }
        });
        button5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (util.gstflag == 1) {
                    textone.setText("");
                    texttwo.setText("");
                    textans.setText("");
                    util.gstflag = 0;
                }
                if (util.flag == 0) {
                    textone.append("5");
                } else if (util.flag != 0) {
                    texttwo.append("5");
                    resul();
                }
            }
        });
        button6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (util.gstflag == 1) {
                    textone.setText("");
                    texttwo.setText("");
                    textans.setText("");
                    util.gstflag = 0;
                }
                if (util.flag == 0) {
                    textone.append("6");
                } else if (util.flag != 0) {
                    texttwo.append("6");
                    resul();
                }
            }
        });
        button7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (util.gstflag == 1) {
                    textone.setText("");
                    texttwo.setText("");
                    textans.setText("");
                    util.gstflag = 0;
                }
                if (util.flag == 0) {
                    textone.append("7");
                } else if (util.flag != 0) {
                    texttwo.append("7");
                    resul();
                }
            }
        });
        button8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (util.gstflag == 1) {
                    textone.setText("");
                    texttwo.setText("");
                    textans.setText("");
                    util.gstflag = 0;
                }
                if (util.flag == 0) {
                    textone.append("8");
                } else if (util.flag != 0) {
                    texttwo.append("8");
                    resul();
                }
            }
        });
        button9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (util.gstflag == 1) {
                    textone.setText("");
                    texttwo.setText("");
                    textans.setText("");
                    util.gstflag = 0;
                }
                if (util.flag == 0) {
                    textone.append("9");
                } else if (util.flag != 0) {
                    texttwo.append("9");
                    resul();
                }
            }
        });
        button0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (util.gstflag == 1) {
                    textone.setText("");
                    texttwo.setText("");
                    textans.setText("");
                    util.gstflag = 0;
                }
                if (util.flag == 0) {
                    textone.append("0");
                } else if (util.flag != 0) {
                    texttwo.append("0");
                    resul();
                }
            }
        });
        // Appends two zeros at once; on an empty first operand this gives "00", which still parses
        // as 0.
        button00.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (util.gstflag == 1) {
                    textone.setText("");
                    texttwo.setText("");
                    textans.setText("");
                    util.gstflag = 0;
                }
                if (util.flag == 0) {
                    textone.append("00");
                } else if (util.flag != 0) {
                    texttwo.append("00");
                    resul();
                }
            }
        });
        button000.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (util.gstflag == 1) {
                    textone.setText("");
                    texttwo.setText("");
                    textans.setText("");
                    util.gstflag = 0;
                }
                if (util.flag == 0) {
                    textone.append("000");
                } else if (util.flag != 0) {
                    texttwo.append("000");
                    resul();
                }
            }
        });
        // Operator keys: with no result yet, the typed first operand becomes input1, and nothing
        // happens while textone is empty. With a result present, it is copied into textone and
        // used as input1, so 12 + 3 then "*" continues from 15.00. Either way texttwo is replaced
        // by the bare sign, dropping any earlier second operand, and util.flag = 1 sends later
        // digits to texttwo.
        buttonAdd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (textans.getText().length() == 0) {
                    if (textone.getText().length() != 0) {
                        // input1 is parsed from the text on screen each time, so it reflects any
                        // edits made with Del.
                        input1 = Double.parseDouble("" + textone.getText());
                        additionflag();
                        // The sign must be texttwo's first character, because resul() strips
                        // exactly one character before parsing.
                        texttwo.setText("+");
                        util.flag = 1;
                    }
                } else {
                    textone.setText(textans.getText());
                    input1 = Double.parseDouble("" + textone.getText());
                    additionflag();
                    texttwo.setText("+");
                    util.flag = 1;
                }
            }
        });
        // Subtracts second from first: 12 - 3 shows "9.00".
        buttonSub.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (textans.getText().length() == 0) {
                    if (textone.getText().length() != 0) {
                        input1 = Double.parseDouble("" + textone.getText());
                        subtractflag();
                        texttwo.setText("-");
                        util.flag = 1;
                    }
                } else {
                    textone.setText(textans.getText());
                    input1 = Double.parseDouble("" + textone.getText());
                    subtractflag();
                    texttwo.setText("-");
                    util.flag = 1;
                }
            }
        });
        // Multiplies the two operands: 1.5 * 4 shows "6.00".
        buttonMul.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (textans.getText().length() == 0) {
                    if (textone.getText().length() != 0) {
                        input1 = Double.parseDouble("" + textone.getText());
                        multiplicationflag();
                        texttwo.setText("*");
                        util.flag = 1;
                    }
                } else {
                    textone.setText(textans.getText());
                    input1 = Double.parseDouble("" + textone.getText());
                    multiplicationflag();
                    texttwo.setText("*");
                    util.flag = 1;
                }
            }
        });
        buttonDivision.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (textans.getText().length() == 0) {
                    if (textone.getText().length() != 0) {
                        input1 = Double.parseDouble("" + textone.getText());
                        divisionflag();
                        texttwo.setText("/");
                        util.flag = 1;
                    }
                } else {
                    textone.setText(textans.getText());
                    input1 = Double.parseDouble("" + textone.getText());
                    divisionflag();
                    texttwo.setText("/");
                    util.flag = 1;
                }
            }
        });
        // A point is added only if the active operand has none yet; decimal acts per operand
        // because the operator helpers clear it. In the second operand, "+5." is read by resul()
        // as 5.
        buttondecimal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (util.flag == 0) {
                    if (!decimal) {
                        textone.setText(textone.getText() + ".");
                        decimal = true;
                    }
                } else if (!decimal) {
                    texttwo.setText(texttwo.getText() + ".");
                    decimal = true;
                    resul();
                }
            }
        });
        // Clears all three fields, the operator booleans and decimal, and returns input to the
        // first operand.
        buttonAC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                textone.setText("");
                texttwo.setText("");
                textans.setText("");
                util.flag = 0;
                // util.gstflag is left as it is, so a pending GST clear still runs on the next
                // digit, on fields that are already empty.
                Addition = Subtract = Multiplication = Division = decimal = false;
            }
        });
        // Removes the last character of the active field, and frees the point when that is the
        // point. A field of one character or fewer becomes "0" rather than empty. resul() is not
        // called here, so textans keeps its old value until the next digit or "=".
        buttonDel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (util.flag == 0) {
                    String str = textone.getText().toString();
                    if (str.endsWith(".")) decimal = false;
                    if (str.length() > 1) {
                        textone.setText(str.substring(0, str.length() - 1));
                    } else if (str.length() <= 1) {
                        textone.setText("0");
                    }
                } else {
                    String str = texttwo.getText().toString();
                    if (str.endsWith(".")) decimal = false;
                    if (str.length() > 1) {
                        texttwo.setText(str.substring(0, str.length() - 1));
                    } else if (str.length() <= 1) {
                        // When texttwo holds only the sign, it becomes "0"; resul() drops that
                        // first character and reads the second operand as 0.
                        texttwo.setText("0");
                    }
                }
            }
        });
        // gstflag is set first so the next digit starts a fresh entry. The base is textone, or the
        // previous result when one exists. texttwo then shows only a label and no operand, and
        // gstflag() puts util.flag back to 0 and ends any operator, so that fresh entry is a first
        // operand.
        gstp5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                util.gstflag = 1;
                // With no result and no first operand, only util.gstflag changes and nothing is
                // computed.
                if (textans.getText().length() == 0) {
                    if (textone.getText().length() != 0) {
                        input1 = Double.parseDouble("" + textone.getText());
                        gstflag(5, 1, input1);
                        texttwo.setText("+ GST +5%");
                    }
                } else {
                    textone.setText(textans.getText());
                    // A chained base parses df text such as ".50" or a GST total such as "210.0"
                    // alike.
                    input1 = Double.parseDouble("" + textone.getText());
                    gstflag(5, 1, input1);
                    texttwo.setText("+ GST +5%");
                }
            }
        });
        // Subtracts the percentage from the base: 200 gives 190.0.
        gstm5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                util.gstflag = 1;
                if (textans.getText().length() == 0) {
                    if (textone.getText().length() != 0) {
                        input1 = Double.parseDouble("" + textone.getText());
                        gstflag(5, 0, input1);
                        texttwo.setText("+ GST -5%");
                    }
                } else {
                    textone.setText(textans.getText());
                    input1 = Double.parseDouble("" + textone.getText());
                    gstflag(5, 0, input1);
                    texttwo.setText("+ GST -5%");
                }
            }
        });
        // Subtracts twelve percent: 200 gives 176.0 (200 - 24).
        gstm12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                util.gstflag = 1;
                if (textans.getText().length() == 0) {
                    if (textone.getText().length() != 0) {
                        input1 = Double.parseDouble("" + textone.getText());
                        gstflag(12, 0, input1);
                        texttwo.setText("+ GST -12%");
                    }
                } else {
                    textone.setText(textans.getText());
                    input1 = Double.parseDouble("" + textone.getText());
                    gstflag(12, 0, input1);
                    texttwo.setText("+ GST -12%");
                }
            }
        });
        // Adds twelve percent: 200 gives 224.0.
        gstp12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                util.gstflag = 1;
                if (textans.getText().length() == 0) {
                    if (textone.getText().length() != 0) {
                        input1 = Double.parseDouble("" + textone.getText());
                        gstflag(12, 1, input1);
                        texttwo.setText("+ GST +12%");
                    }
                } else {
                    textone.setText(textans.getText());
                    input1 = Double.parseDouble("" + textone.getText());
                    gstflag(12, 1, input1);
                    texttwo.setText("+ GST +12%");
                }
            }
        });
        // resul() changes neither util.flag nor the operator, so digits typed after "=" keep
        // extending the same second operand against the same input1.
        buttonequ.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                resul();
            }
        });
    }

    /**
     * Computes percent of totalprice and writes the total straight to textans: add == 1 adds it,
     * any other value subtracts it. Example: 200 at 5% gives value 10.0 and textans "210.0" or
     * "190.0". The text comes from string concatenation rather than df, so it does not get df's
     * two fixed decimals. Clearing util.flag and the operators makes the next entry a fresh first
     * operand.
     */
    private void gstflag(int percent, int add, double totalprice) {
        // The int percent is promoted to double, so 200 * 12 / 100 gives 24.0 with no integer
        // truncation.
        double value = (totalprice * percent) / 100;
        util.flag = 0;
        Addition = Subtract = Multiplication = Division = decimal = false;
        if (add == 1) {
            textans.setText("" + (totalprice + value));
            util.gstflag = 1;
        } else {
            textans.setText("" + (totalprice - value));
            util.gstflag = 1;
        }
    }

    /**
     * Each operator helper selects its operator alone and clears decimal, because the second
     * operand starts with no point.
     */
    private void additionflag() {
        Addition = true;
        Division = false;
        Multiplication = false;
        Subtract = false;
        decimal = false;
    }

    private void subtractflag() {
        Addition = false;
        Division = false;
        Multiplication = false;
        Subtract = true;
        decimal = false;
    }

    private void divisionflag() {
        Addition = false;
        Division = true;
        Multiplication = false;
        Subtract = false;
        decimal = false;
    }

    private void multiplicationflag() {
        Addition = false;
        Division = false;
        Multiplication = true;
        Subtract = false;
        decimal = false;
    }

    private void decimalflag() {
        Addition = false;
        Division = false;
        Multiplication = false;
        Subtract = false;
        decimal = true;
    }

    /**
     * Recomputes textans from input1 and the second operand in texttwo using the one active
     * operator; with no operator set, textans is left as it is, so "=" after only a first operand
     * shows nothing new.
     */
    private void resul() {
        if (Addition || Subtract || Multiplication || Division) {
            // second operand follows the operator sign in texttwo
            String b = texttwo.getText().toString();
            // texttwo minus its first character, after a "0": "*12.5" gives 12.5, and the sign
            // alone ("=" right after an operator) or the sign and a point read as 0.
            input2 = Double.parseDouble("0" + b.substring(1));
            // Logs the parsed second operand at error level under the tag "SAPATA" on every
            // recompute.
            Log.e("SAPATA", "-->" + input2);
        }
        if (Addition) {
            double result = input1 + input2;
            textans.setText(df.format(result));
        }
        if (Subtract) {
            double result = input1 - input2;
            textans.setText(df.format(result));
        }
        if (Multiplication) {
            double result = input1 * input2;
            textans.setText(df.format(result));
        }
        if (Division) {
            // Double division does not throw on zero: 8 / 0 gives Infinity and 0 / 0 gives NaN,
            // formatted with the symbols set in onCreate.
            double result = input1 / input2;
            textans.setText(df.format(result));
        }
    }

    /**
     * Ids and field names differ in places (equ, buttonadd, buttonback for buttonDel, buttonac),
     * so check the id when editing a key.
     */
    private void init() {
        button0 = (Button) findViewById(R.id.button0);
        button00 = (Button) findViewById(R.id.button00);
        button000 = (Button) findViewById(R.id.button000);
        buttonequ = (Button) findViewById(R.id.equ);
        button1 = (Button) findViewById(R.id.button1);
        button2 = (Button) findViewById(R.id.button2);
        button3 = (Button) findViewById(R.id.button3);
        button4 = (Button) findViewById(R.id.button4);
        button5 = (Button) findViewById(R.id.button5);
        button6 = (Button) findViewById(R.id.button6);
        button7 = (Button) findViewById(R.id.button7);
        button8 = (Button) findViewById(R.id.button8);
        button9 = (Button) findViewById(R.id.button9);
        buttonAdd = (Button) findViewById(R.id.buttonadd);
        buttonSub = (Button) findViewById(R.id.buttonsub);
        buttonMul = (Button) findViewById(R.id.buttonmul);
        buttonDivision = (Button) findViewById(R.id.buttondiv);
        buttondecimal = (Button) findViewById(R.id.buttondecimal);
        buttonDel = (Button) findViewById(R.id.buttonback);
        buttonAC = (Button) findViewById(R.id.buttonac);
        textans = (TextView) findViewById(R.id.textans);
        textone = (TextView) findViewById(R.id.textone);
        texttwo = (TextView) findViewById(R.id.texttwo);
        gstp5 = (Button) findViewById(R.id.gstp5);
        gstm5 = (Button) findViewById(R.id.gstm5);
        gstp12 = (Button) findViewById(R.id.gstp12);
        gstm12 = (Button) findViewById(R.id.gstm12);
    }

    /**
     * Overrides back handling without calling super, so back simply finishes this activity.
     */
    public void onBackPressed() {
        finish();
    }

    /**
     * Shares textans as plain text through a system chooser, prefixed with "Total Amount :"; with
     * no result the text is just that prefix.
     */
    public void share(View v) {
        String st = textans.getText().toString();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Total Amount :" + st);
        startActivity(Intent.createChooser(sendIntent, "Share Using"));
    }
}
