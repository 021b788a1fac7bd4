/*
 * Screen that builds a name from a surname initial, a birth date and a sex choice, and shows it in
 * a text view. Touching the date field opens a picker that writes year-month-day text into it;
 * releasing the image button validates both fields, parses month and day back out of that text and
 * reads the Data tables for the chosen sex. A banner ad is placed at creation, and the back key
 * asks for confirmation before going home and ending the process.
 */
package com.mibetix.prename;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Locale;

import net.youmi.android.AdListener;
import net.youmi.android.AdManager;
import net.youmi.android.AdView;

public class MainActivity extends Activity implements AdListener{
	private Calendar calendar = Calendar.getInstance(Locale.CHINA);
	/**
	 * Captured once when the activity is constructed, so the picker always opens on that date, not
	 * on the last date picked.
	 */
	private int year = calendar.get(Calendar.YEAR);
	private int month = calendar.get(Calendar.MONTH);
	private int day = calendar.get(Calendar.DAY_OF_MONTH);
	private EditText number1;
	private EditText number2;
	private ImageButton button;
	private TextView result1;
	private DatePickerDialog dialog;
	private RadioGroup radioGroup;
	private RadioButton boy;
	private RadioButton girl;
	/**
	 * Holds the checked radio button's text; result() compares it with the literal "男" and takes
	 * the girl tables for any other text.
	 */
	private String sex;
	/**
	 * Zero-based month and 1-based day, read by result() from number2's year-month-day text,
	 * whether picked or typed; it indexes the name tables with these.
	 */
	private int tmp_month;
	private int tmp_day;
	private AlertDialog.Builder builder;
	/**
	 * Lets the back-key listener build its dialog without naming the outer class.
	 */
	private Context context = this;
    AdView adView;

    static {
        //初始化广告
        AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 30, false, "1.0");
    }

    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {
		
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// monthOfYear is zero-based, so adding 1 gives the form the regex in result() accepts,
			// e.g. picking 5 March 2020 writes "2020-3-5".
			number2.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
			tmp_month = monthOfYear;
			tmp_day = dayOfMonth;
		}
	};
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        result1 = (TextView)findViewById(R.id.result1);
        number1 = (EditText)findViewById(R.id.number1);
        number2 = (EditText)findViewById(R.id.number2);
        radioGroup = (RadioGroup)findViewById(R.id.sex);
        boy = (RadioButton)findViewById(R.id.boy);
        girl = (RadioButton)findViewById(R.id.girl);
        // Sets a value before any change event fires, so result() never compares a null.
        sex = boy.getText().toString();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == boy.getId()){
					sex = boy.getText().toString();
				}else if(checkedId == girl.getId()){
					sex = girl.getText().toString();
				}				
			}
		});
        number2.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					// A new dialog is built on every press.
					dialog =new DatePickerDialog(MainActivity.this, pickerListener, year, month, day);
					dialog.show();
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					
				}
				// Returning false leaves the touch unconsumed, so the EditText's own handling
				// still runs.
				return false;
			}
		});
        button = (ImageButton)findViewById(R.id.test);
	    button.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					// Swaps the drawable on press and back on release; the name is computed only
					// on release.
					button.setBackgroundResource(R.drawable.test2);
				}else if(event.getAction()==MotionEvent.ACTION_UP){
					button.setBackgroundResource(R.drawable.test1);
					result();
				}
				return false;
			}
		});
	    initView();
    }
    
  private void result(){
    	
    	if(TextUtils.isEmpty(number1.getText().toString())){
    		Toast.makeText(this, "姓的首字母不能为空！", Toast.LENGTH_SHORT).show();
    	}else if(TextUtils.isEmpty(number2.getText().toString())){
    		Toast.makeText(this, "生日不能为空！", Toast.LENGTH_SHORT).show();
    	}else if(!number2.getText().toString().matches("\\d+-(0?[1-9]|1[0-2])-(0?[1-9]|[12]\\d|3[01])")){
    		Toast.makeText(this, "生日格式应为 年-月-日！", Toast.LENGTH_SHORT).show();
    	}else{
    		String num1 = number1.getText().toString();
    		String num2 = number2.getText().toString();	
    		// Re-parsed from the text so a typed date works too; "2020-03-05" gives month index 2
    		// and day 5.
    		tmp_month = Integer.parseInt(num2.split("-")[1])-1;
    		tmp_day = Integer.parseInt(num2.split("-")[2]);
    		StringBuilder tmp = new StringBuilder();
    		if (sex.equalsIgnoreCase("男")){ 
    			for(int i=0;i<Data.boyfirst.length;i++){
    		        // The whole input must equal one key, so "zh" matches nothing; letters with no
    		        // entry, such as E, also add no surname and only the two given-name characters
    		        // are shown.
    		        if(num1.toUpperCase().equalsIgnoreCase(Data.boyfirst[i][0])){    			 	    
    		        	tmp.append(Data.boyfirst[i][1].trim());
    		        } 
    			}
    			// The regex keeps month in 0 to 11 and day minus one in 0 to 30, within the table
    			// lengths of 12 and 31.
    			tmp.append(Data.boymonth[tmp_month].trim()).append(Data.boyday[tmp_day-1].trim());
    		}else{
				for(int i=0;i<Data.girlfirst.length;i++){ 					 
					  if(num1.toUpperCase().equalsIgnoreCase(Data.girlfirst[i][0])) { 					  
					     tmp.append(Data.girlfirst[i][1].trim()); 
					   } 
				}	    				
    			tmp.append(Data.girlmonth[tmp_month].trim()).append(Data.girlday[tmp_day-1].trim());
    		}
    		result1.setText(tmp);
    	}  	    		
    }
    /**
     * Adds the banner to the layout slot and registers this activity for its events; the return
     * value is always null.
     */
    public View initView(){
        LinearLayout layout = (LinearLayout) this.findViewById(R.id.adview);
        //创建广告条
        adView = new AdView(this);
        //添加到布局当中
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(adView,params);
        
	        //设置广告条的监听，用于监听广告条的状态
	        adView.setAdListener(this);
	              	        
        return null;
        
    }

    /**
     * Ad callbacks required by AdListener; both do nothing.
     */
    public void onConnectFailed() {
    }

    public void onReceiveAd() {
    }
    /**
     * Starts the home screen first, then System.exit ends the whole process without the normal
     * activity lifecycle callbacks.
     */
    public void exitApp(){
   	 Intent i = new Intent(Intent.ACTION_MAIN);                // 关闭整个软件
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        System.exit(0);
   }
   /**
    * super.onKeyDown is skipped for back, so its default handling does not run here and only the
    * dialog's buttons decide whether the app exits.
    */
   public boolean onKeyDown(int keyCode, KeyEvent event) {              //“返回键”监听
       if(keyCode==KeyEvent.KEYCODE_BACK){
           builder = new AlertDialog.Builder(context);
           builder.setTitle("确定退出程序");
           builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
               
               @Override
               public void onClick(DialogInterface dialog, int which) {
                   exitApp();
               }
           });
           builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
               
               @Override
               public void onClick(DialogInterface dialog, int which) {
                   dialog.dismiss();
               }
           });
           AlertDialog dialog = builder.create();
           dialog.show();
           return false;
       }else{
           return super.onKeyDown(keyCode, event);
       }
   }

}
