/*
 * Robolectric tests that launch the app's launcher activity and set dates on its date picker. They
 * check which numbered image it shows, follow the Read and Info buttons into DeskripsiHasil to
 * check its header and text, and check that the back key asks before closing. Helpers build each
 * activity through setup, so every test starts from a resumed screen. Images are compared by the
 * resource id they were created from.
 */
package gartera.jalan.hidup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AktivitasGarteraTest {

	/**
	 * Number n maps to index n - 1, so a sum reduced by (sum - 1) % 9 picks its image: 27 gives
	 * index 8, which is lp9.
	 */
	private static final int[] LP = { R.drawable.lp1, R.drawable.lp2, R.drawable.lp3, R.drawable.lp4,
			R.drawable.lp5, R.drawable.lp6, R.drawable.lp7, R.drawable.lp8, R.drawable.lp9 };

	/**
	 * Finds the activity that answers MAIN/LAUNCHER in this package, takes the first match and
	 * casts it to AktivitasGartera. The cast fails if the launcher is another class, and get(0)
	 * throws if nothing matches.
	 */
	private static AktivitasGartera launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("gartera.jalan.hidup");
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0).activityInfo.name;
		main.setClassName("gartera.jalan.hidup", name);
		// setup drives the activity through create, start and resume, so its views and initial
		// image exist before any test reads them.
		return (AktivitasGartera) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
	}

	private static int shownImage(Activity activity, int id) {
		// Robolectric's drawable shadow records the resource id the drawable was loaded from,
		// which lets tests compare it with R.drawable ids.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * The month is zero-based, as in Calendar, so pick(1990, 2, 5) means 5 March 1990.
	 */
	private static AktivitasGartera pick(int year, int month, int day) throws Exception {
		AktivitasGartera activity = launch();
		((DatePicker) activity.findViewById(R.id.picker)).updateDate(year, month, day);
		return activity;
	}

	private static DeskripsiHasil describe(Intent intent) {
		return Robolectric.buildActivity(DeskripsiHasil.class, intent).setup().get();
	}

	private static String text(Activity activity) {
		return ((TextView) activity.findViewById(R.id.description)).getText().toString();
	}

	@Test
	public void launcherOpensMainScreenWithNumberOfStartingDate() throws Exception {
		AktivitasGartera activity = launch();
		Calendar today = Calendar.getInstance();
		DatePicker picker = activity.findViewById(R.id.picker);
		// The picker starts on today's date shifted back twenty years.
		assertEquals(today.get(Calendar.YEAR) - 20, picker.getYear());
		assertEquals(today.get(Calendar.MONTH), picker.getMonth());
		assertEquals(today.get(Calendar.DATE), picker.getDayOfMonth());
		// The digits of a date sum to a number with the same remainder by nine as day + month + year.
		int sum = picker.getDayOfMonth() + picker.getMonth() + 1 + picker.getYear();
		// Reducing with (sum - 1) % 9 keeps any positive sum in 1 to 9 without repeating the digit
		// sums.
		assertEquals(LP[(sum - 1) % 9], shownImage(activity, R.id.imgNumber));
	}

	@Test
	public void pickingDateShowsItsNumber() throws Exception {
		// "531990" sums to 27, which is summed again to 9.
		assertEquals(R.drawable.lp9, shownImage(pick(1990, 2, 5), R.id.imgNumber));
		// "112000" sums to 4 at once.
		assertEquals(R.drawable.lp4, shownImage(pick(2000, 0, 1), R.id.imgNumber));
	}

	@Test
	public void readOpensDescriptionOfPickedNumber() throws Exception {
		AktivitasGartera activity = pick(1990, 2, 5);
		activity.findViewById(R.id.btnRead).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DeskripsiHasil.class.getName(), started.getComponent().getClassName());
		// The default of 0 would fail this check if the extra were missing.
		assertEquals(9, started.getIntExtra("NUMBER", 0));
		DeskripsiHasil description = describe(started);
		assertEquals(R.drawable.header_lp9, shownImage(description, R.id.header));
		assertEquals(description.getString(R.string.number9), text(description));
	}

	@Test
	public void infoOpensAboutText() throws Exception {
		AktivitasGartera activity = launch();
		activity.findViewById(R.id.btnInfo).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// The Info button starts the same screen without NUMBER, and that screen hides its header
		// entirely.
		assertFalse(started.hasExtra("NUMBER"));
		DeskripsiHasil description = describe(started);
		assertEquals(description.getString(R.string.about), text(description));
		assertEquals(View.GONE, description.findViewById(R.id.header).getVisibility());
	}

	@Test
	public void numberOutsideOneToNineFallsBackToAbout() {
		DeskripsiHasil description = describe(
				new Intent(RuntimeEnvironment.getApplication(), DeskripsiHasil.class).putExtra("NUMBER", 10));
		assertEquals(description.getString(R.string.about), text(description));
		assertNull(((ImageView) description.findViewById(R.id.header)).getDrawable());
	}

	private static AlertDialog pressBack(Activity activity) {
		// Calls onKeyDown directly and requires it to report the key as handled before reading the
		// newest dialog.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Tutup Aplikasi?", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void backAsksBeforeClosing() throws Exception {
		AktivitasGartera activity = launch();
		AlertDialog dialog = pressBack(activity);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs queued dismiss and finish work, so the assertions see its
		// effect.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// A second back press opens a fresh dialog, and its positive button finishes the activity.
		pressBack(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
