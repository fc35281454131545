/*
 * Turns a date picked on screen into a single digit and shows an image for it. The digit comes
 * from writing day, 1-based month and year one after another and summing the digits until one is
 * left. onCreate loads the ads, starts the picker twenty years before today with this activity as
 * its listener, and works out the first digit. Each later date change recomputes the digit into
 * the shared field theNumber, which displayNumber and showNumberDescription read. The back key
 * asks for confirmation before finishing.
 */
package gartera.jalan.hidup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class AktivitasGartera extends Activity implements DatePicker.OnDateChangedListener {

	private ImageView imgNumber;
	private DatePicker datePicker;
	/**
	 * Holds the last reduced digit; set by calculateNumber, read when drawing the image and when
	 * opening the description.
	 */
	private int theNumber;
	private InterstitialAd interstitial;

	private void calculateNumber() {
		calculateNumber(datePicker.getDayOfMonth(), datePicker.getMonth(), datePicker.getYear());
	}

	/**
	 * Expects the zero-based month used by DatePicker, so both callers pass it through unchanged
	 * and the month is shifted here.
	 */
	private void calculateNumber(int day, int month, int year) {

		// Sum the digits of day, month and year repeatedly until one digit remains
		theNumber = Integer.parseInt("" + day + (month + 1) + year);

		// Each pass replaces theNumber with the sum of its decimal digits. For example, 5 March
		// 1990 is day 5 and month index 2, giving "531990", then 5+3+1+9+9+0=27, then 2+7=9. Days
		// and months are not zero-padded, so day 5 gives "5" and not "05".
		do {

			String theDob = theNumber + "";

			// Cleared before summing because the digits were already copied into theDob.
			theNumber = 0;

			for (int i = 0; i < theDob.length(); i++) {
				theNumber += Integer.parseInt(theDob.substring(i, i + 1));
			}

			Log.i("NUMBER", "-> " + theNumber);

		} while (theNumber > 9);

		// Runs on every recompute, so the image always matches the current date.
		displayNumber();
	}

	/**
	 * A value outside 1 to 9 matches no branch and leaves the previous image in place.
	 */
	private void displayNumber() {

		if (theNumber == 1) {
			imgNumber.setImageDrawable(getResources().getDrawable(R.drawable.lp1));
		} else if (theNumber == 2) {
			imgNumber.setImageDrawable(getResources().getDrawable(R.drawable.lp2));
		} else if (theNumber == 3) {
			imgNumber.setImageDrawable(getResources().getDrawable(R.drawable.lp3));
		} else if (theNumber == 4) {
			imgNumber.setImageDrawable(getResources().getDrawable(R.drawable.lp4));
		} else if (theNumber == 5) {
			imgNumber.setImageDrawable(getResources().getDrawable(R.drawable.lp5));
		} else if (theNumber == 6) {
			imgNumber.setImageDrawable(getResources().getDrawable(R.drawable.lp6));
		} else if (theNumber == 7) {
			imgNumber.setImageDrawable(getResources().getDrawable(R.drawable.lp7));
		} else if (theNumber == 8) {
			imgNumber.setImageDrawable(getResources().getDrawable(R.drawable.lp8));
		} else if (theNumber == 9) {
			imgNumber.setImageDrawable(getResources().getDrawable(R.drawable.lp9));
		}

	}

	private void showNumberDescription() {
		// Show Description
		Intent intent = new Intent(this, DeskripsiHasil.class);
		// DeskripsiHasil reads this key with 0 as its default, so the digit here decides which
		// text and header it shows.
		intent.putExtra("NUMBER", theNumber);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		// Ad
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequestInterstitial = new AdRequest.Builder().build();
		// Loading a new request after each close means a later show has a fresh ad ready.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
			}

			public void onAdFailedToLoad(int errorCode) {
			}

			public void onAdClosed() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});
		interstitial.loadAd(adRequestInterstitial);

		imgNumber = (ImageView) findViewById(R.id.imgNumber);

		datePicker = (DatePicker) findViewById(R.id.picker);
		Calendar today = Calendar.getInstance();
		int day = today.get(Calendar.DATE);
		int month = today.get(Calendar.MONTH);
		int year = today.get(Calendar.YEAR);
		// Sets the starting date to twenty years ago and registers this activity, so later changes
		// reach onDateChanged.
		datePicker.init(year - 20, month, day, this);

		// Computes the digit from the starting date so an image shows before the user touches the
		// picker.
		calculateNumber();

		ImageButton btnRead = (ImageButton) findViewById(R.id.btnRead);
		btnRead.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showNumberDescription();
			}
		});
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		calculateNumber(dayOfMonth, monthOfYear, year);
	}

	/**
	 * Sends no number, so DeskripsiHasil falls back to its about text.
	 */
	public void showInfo(View view) {
		Intent intent = new Intent(this, DeskripsiHasil.class);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key; the activity only finishes if the user picks the
		// positive button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			interstitial.show();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Stops back and outside taps from closing the dialog, so one of the two buttons must
			// be chosen.
			builder.setCancelable(false);
			builder.setIcon(R.drawable.icon);
			builder.setTitle(R.string.app_name);
			builder.setMessage("Tutup Aplikasi?");
			builder.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					
					exit();
					
				}
			});
			builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	private void exit() {
		finish();
	}
}
