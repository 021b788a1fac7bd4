/*
 * Drives MainActivity under Robolectric the way a user would: typing a surname initial, choosing a
 * sex, picking or typing a birthday, pressing the test button, and pressing back. It then checks
 * the name shown in result1, the toasts for bad input, the button's images and the exit dialog.
 * start() builds a fresh activity before every test, so no state carries between tests. The
 * helpers build on one another: name() fills the fields, opens the picker through touch(), sets a
 * fixed date, then presses and releases the button.
 */
package com.mibetix.prename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.security.Permission;
import java.util.Calendar;

import net.youmi.android.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	/** Starts the activity that the manifest names for the launcher, as a phone would. */
	@Before
	public void start() throws Exception {
		// The manifest decides which class is started, so the cast below fails if the launcher
		// entry names any class other than MainActivity.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.mibetix.prename");
		// resolveActivity gives null when no launcher activity matches the package, which ends the
		// test with a NullPointerException.
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0).activityInfo.name;
		// setup() takes the activity through create, start and resume, so its views and listeners
		// exist before any test touches them.
		activity = (MainActivity) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch)
				.setup().get();
	}

	private void touch(int id, int action) {
		// The event sits at (0, 0) with zero times; the tests rely only on its action.
		activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private DatePickerDialog openPicker() {
		touch(R.id.number2, MotionEvent.ACTION_DOWN);
		// The cast fails if the touch showed some other dialog or none at all.
		return (DatePickerDialog) ShadowDialog.getLatestDialog();
	}

	private void choose(DatePickerDialog picker) {
		// Months are zero-based here, so 2 is March, and the field reads "2020-3-15".
		picker.updateDate(2020, 2, 15);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the main-looper tasks queued by the click, so the date reaches the field
		// before the caller reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String name(String initial, int sexId) {
		((EditText) activity.findViewById(R.id.number1)).setText(initial);
		activity.findViewById(sexId).performClick();
		choose(openPicker());
		// Only the release computes the name, as typedBirthdayIsReadOrToastedForForm shows; the
		// press is sent so the button sees a full tap.
		touch(R.id.test, MotionEvent.ACTION_DOWN);
		touch(R.id.test, MotionEvent.ACTION_UP);
		return ((TextView) activity.findViewById(R.id.result1)).getText().toString();
	}

	@Test
	public void startShowsFieldsSexAndAdBar() {
		RadioButton boy = activity.findViewById(R.id.boy);
		assertEquals("男", boy.getText().toString());
		assertTrue(boy.isChecked());
		assertEquals("女", ((RadioButton) activity.findViewById(R.id.girl)).getText().toString());
		assertTrue(((LinearLayout) activity.findViewById(R.id.adview)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void birthdayPickerStartsTodayAndFillsField() {
		DatePickerDialog picker = openPicker();
		Calendar today = Calendar.getInstance();
		assertTrue(picker.isShowing());
		assertEquals(today.get(Calendar.YEAR), picker.getDatePicker().getYear());
		assertEquals(today.get(Calendar.MONTH), picker.getDatePicker().getMonth());
		assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());
		choose(picker);
		assertEquals("2020-3-15", ((EditText) activity.findViewById(R.id.number2)).getText().toString());
	}

	@Test
	public void nameFromInitialBirthdayAndSex() {
		// Every call uses the birthday 2020-3-15; "h" and "H" give the same surname, and the sex
		// changes only the given name.
		assertEquals("东方寒遐", name("h", R.id.boy));
		assertEquals("东方凝燕", name("H", R.id.girl));
		// With the initial "E", only the given name is shown, with no surname in front.
		assertEquals("凝燕", name("E", R.id.girl));
	}

	@Test
	public void typedBirthdayIsReadOrToastedForForm() {
		EditText birthday = activity.findViewById(R.id.number2);
		((EditText) activity.findViewById(R.id.number1)).setText("h");
		// The birthday is typed rather than picked, and 2020-1-1 gives a different given name from
		// 2020-3-15.
		birthday.setText("2020-1-1");
		touch(R.id.test, MotionEvent.ACTION_UP);
		assertEquals("东方绝言", ((TextView) activity.findViewById(R.id.result1)).getText().toString());
		// Month 13 is refused, and the format toast is shown.
		birthday.setText("2020-13-1");
		touch(R.id.test, MotionEvent.ACTION_UP);
		assertEquals("生日格式应为 年-月-日！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyFieldsToastAndLeaveResult() {
		// The empty initial is reported first; the birthday is checked only once an initial is
		// set.
		touch(R.id.test, MotionEvent.ACTION_UP);
		assertEquals("姓的首字母不能为空！", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.number1)).setText("h");
		touch(R.id.test, MotionEvent.ACTION_UP);
		assertEquals("生日不能为空！", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((TextView) activity.findViewById(R.id.result1)).getText().toString());
	}

	@Test
	public void buttonShowsPressedAndReleasedImages() {
		View button = activity.findViewById(R.id.test);
		touch(R.id.test, MotionEvent.ACTION_DOWN);
		// getCreatedFromResId shows which drawable resource the current background was built from.
		assertEquals(R.drawable.test2, shadowOf(button.getBackground()).getCreatedFromResId());
		touch(R.id.test, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.test1, shadowOf(button.getBackground()).getCreatedFromResId());
	}

	private AlertDialog back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定退出程序", shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	@Test
	public void backAsksBeforeExit() {
		AlertDialog dialog = back();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// The manager lets every permission through, so installing it and running the test still
		// work. Its checkExit throws instead, so System.exit reports its status without stopping
		// the JVM.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		String exit = null;
		try {
			back().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		} catch (SecurityException e) {
			exit = e.getMessage();
		} finally {
			// Restoring the old manager in finally keeps the throwing one from affecting later
			// tests even when the click does not exit.
			System.setSecurityManager(old);
		}
		assertEquals("exit 0", exit);
		// The home intent is already recorded when the exit throws; if no activity was started,
		// this is null and the next line fails.
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}
