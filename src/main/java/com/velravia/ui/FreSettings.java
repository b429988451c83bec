/*
 * Settings screen fragment that lets the user toggle a "data" flag, pick a font and pick a font
 * size, all stored through MyApp. Tapping a row in the inflated layout goes to onClick, which
 * either flips the checkbox or opens a modal dialog. The checkbox writes its state back on every
 * change. Each dialog keeps its current choice in the field id or value and saves it only when its
 * OK text is pressed. Back presses and outside touches do not close the dialogs, so OK is the only
 * way out.
 */
package com.velravia.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velravia.Application.MyApp;
import com.velravia.R;

public class FreSettings extends Fragment implements View.OnClickListener{
    /**
     * Root view inflated in onCreateView; setUpUi looks up its children in it, so it must be set
     * before that call.
     */
    View v;
    TextView value;
    CheckBox data,fullscreen;
    RadioGroup radio_group;
    /**
     * Assigned anew each time the font dialog opens, so they always refer to the buttons of the
     * latest dialog.
     */
    RadioButton default_font,akshar,arialuni,brhaknd,kailasam,knum,lohit,sampige,tunga,uma;
    /**
     * View id of the radio button currently chosen in the font dialog, read by its OK handler.
     */
    int id;
    LinearLayout btn_font,btn_size,btn_data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        v=inflater.inflate(R.layout.activity_settings,null);
        setUpUi();
        return v;
    }
    private void setUpUi() {
        btn_font=(LinearLayout)v.findViewById(R.id.btn_font);
        btn_size=(LinearLayout)v.findViewById(R.id.btn_size);
        btn_data=(LinearLayout)v.findViewById(R.id.btn_data);
        data=(CheckBox)v.findViewById(R.id.chk_data);

        btn_font.setOnClickListener(this);
        btn_size.setOnClickListener(this);
        btn_data.setOnClickListener(this);


        // The stored flag is shown before the listener is attached, so this initial set does not
        // write it back.
        data.setChecked(MyApp.getStatus("data"));

        data.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires for direct taps on the box and for the row tap in onClick alike, so both
                // paths persist the flag.
                MyApp.setStatus("data",isChecked);
            }
        });
    }

    private void showFontDialog(){
        final Dialog alert=new Dialog(getContext());
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.dialog_language);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        radio_group=(RadioGroup)alert.findViewById(R.id.radio_group);
        default_font=(RadioButton)alert.findViewById(R.id.default_font);
        akshar=(RadioButton)alert.findViewById(R.id.akshar);
        arialuni=(RadioButton)alert.findViewById(R.id.arialuni);
        brhaknd=(RadioButton)alert.findViewById(R.id.brhaknd);
        kailasam=(RadioButton)alert.findViewById(R.id.kailasam);
        knum=(RadioButton)alert.findViewById(R.id.knum);
        lohit=(RadioButton)alert.findViewById(R.id.lohit);
        sampige=(RadioButton)alert.findViewById(R.id.sampige);
        tunga=(RadioButton)alert.findViewById(R.id.tunga);
        uma=(RadioButton)alert.findViewById(R.id.uma);
        // The stored value is a view id; if no button in this dialog has that id, the lookup gives
        // null and the default button is checked instead.
        RadioButton checkedRadio=(RadioButton)alert.findViewById(MyApp.getSharedPrefRadio("radio"));

        if(checkedRadio==null){
            akshar.setChecked(true);
        }else {
            checkedRadio.setChecked(true);
        }

        TextView btn_ok=(TextView) alert.findViewById(R.id.ok);
        id =MyApp.getSharedPrefRadio("radio");
        // No valid saved choice: the preselected default button is the current selection
        if(checkedRadio==null){
            id = akshar.getId();
        }
        // Only tracks the latest pick; nothing is saved until OK is pressed.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                 id = checkedId;
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved file name is built from the button's label, so a label such as Tunga
                // yields tunga.ttf; labels have to match the asset names CustomTextView loads.
                RadioButton radioButton=(RadioButton)alert.findViewById(id);
                MyApp.setSharedPrefString("fontname",radioButton.getText().toString().toLowerCase()+".ttf");
                // The id is stored as well, so the next dialog preselects the same button.
                MyApp.setSharedPrefRadio("radio", id);
                alert.dismiss();
            }
        });
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    @Override
    public void onClick(View v) {
         // Compared by reference against the three rows found in setUpUi.
         if (v==btn_font){
            showFontDialog();
        }else if (v==btn_size){
             showSizeDialog();
        }else if(v==btn_data){
            // Changing the box fires its change listener, which saves the new state.
            data.setChecked(!data.isChecked());
        }
    }

    private void showSizeDialog() {
        final Dialog alert=new Dialog(getContext());
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert.setContentView(R.layout.font_size);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        SeekBar seekbar=(SeekBar)alert.findViewById(R.id.seek_font);
        // Kept as a field because the seek bar listener and the OK handler both read it.
        value=(TextView)alert.findViewById(R.id.txt_value);
        TextView ok=(TextView)alert.findViewById(R.id.ok);

        int i=MyApp.getSharedPrefInteger("fontsize");
        value.setText(Integer.toString(i));
        // The seek bar position is the font size minus 10
        if (Integer.parseInt(value.getText().toString())==0){
            // With no stored size, the text shows 15 and the bar sits at 5.
            value.setText(Integer.toString(i+15));
            seekbar.setProgress(5);
        }else {
            // For a stored size of 18 the bar sits at 8; moving it to 12 then shows 22.
            seekbar.setProgress(MyApp.getSharedPrefInteger("fontsize")-10);
        }
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 shows 10, keeping the label equal to the size that OK will save.
                value.setText(Integer.toString(progress+10));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whatever the label shows, so an untouched dialog with no stored size saves
                // 15.
                MyApp.setSharedPrefInteger("fontsize",Integer.parseInt(value.getText().toString()));
                alert.dismiss();
            }
        });

        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }
}
