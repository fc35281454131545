/*
 * Shows the text and header image for a digit from 1 to 9 passed in the intent extra "NUMBER". If
 * the extra is missing or 0, it shows the about text and hides the header. onCreate stores the
 * digit in theNumber, and textForNumber and imageForNumber then map it to a string and a drawable
 * resource.
 */
package gartera.jalan.hidup;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DeskripsiHasil extends Activity {

	private TextView description;
	private ImageView header;

	private int theNumber;

	/**
	 * Returns null when no branch matches, so the header image is cleared instead of failing on
	 * resource id 0.
	 */
	private Drawable imageForNumber() {
		int drawableRid = 0;

		if (theNumber == 1) {
			drawableRid = R.drawable.header_lp1;
		} else if (theNumber == 2) {
			drawableRid = R.drawable.header_lp2;
		} else if (theNumber == 3) {
			drawableRid = R.drawable.header_lp3;
		} else if (theNumber == 4) {
			drawableRid = R.drawable.header_lp4;
		} else if (theNumber == 5) {
			drawableRid = R.drawable.header_lp5;
		} else if (theNumber == 6) {
			drawableRid = R.drawable.header_lp6;
		} else if (theNumber == 7) {
			drawableRid = R.drawable.header_lp7;
		} else if (theNumber == 8) {
			drawableRid = R.drawable.header_lp8;
		} else if (theNumber == 9) {
			drawableRid = R.drawable.header_lp9;
		}

		if (drawableRid == 0) {
			return null;
		} else {
			return getResources().getDrawable(drawableRid);
		}
	}

	private int textForNumber() {

		// Starts from the about text, so any value outside 1 to 9 shows that instead of a digit
		// description.
		int stringRid = R.string.about;

		if (theNumber == 1) {
			stringRid = R.string.number1;
		} else if (theNumber == 2) {
			stringRid = R.string.number2;
		} else if (theNumber == 3) {
			stringRid = R.string.number3;
		} else if (theNumber == 4) {
			stringRid = R.string.number4;
		} else if (theNumber == 5) {
			stringRid = R.string.number5;
		} else if (theNumber == 6) {
			stringRid = R.string.number6;
		} else if (theNumber == 7) {
			stringRid = R.string.number7;
		} else if (theNumber == 8) {
			stringRid = R.string.number8;
		} else if (theNumber == 9) {
			stringRid = R.string.number9;
		}

		return stringRid;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.description);

		// Ad
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		description = (TextView) findViewById(R.id.description);
		header = (ImageView) findViewById(R.id.header);

		// The default of 0 covers launches without the extra, such as from showInfo.
		theNumber = getIntent().getIntExtra("NUMBER", 0);

		if (theNumber == 0) {
			// GONE also removes the header's layout space, so the about text moves up into it.
			header.setVisibility(View.GONE);
			description.setText(R.string.about);
		} else {
			description.setText(textForNumber());
			header.setImageDrawable(imageForNumber());
		}
	}
}
