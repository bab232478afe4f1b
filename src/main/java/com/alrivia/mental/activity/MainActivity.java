/*
 * Start screen that shows the main layout, opens MentalActivity when the play image is tapped, and
 * places two smart banner ads into the root relative layout. onCreate builds a single AdRequest
 * before it calls addPub, and addPub reuses that request for each banner, so the request has to
 * exist before any banner is added. Pressing back asks for confirmation before ending the process.
 */
package com.alrivia.mental.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alrivia.mental.MentalConstants;
import com.alrivia.mental.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity implements MentalConstants {
	
	/**
	 * Stays null until onCreate builds it; addPub reads it, so addPub must not run before that
	 * point.
	 */
	private AdRequest adRequest = null; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		ImageView btnPlay = findViewById(R.id.play);
		
		btnPlay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent newActivity = new Intent(MainActivity.this, MentalActivity.class);
				// SINGLE_TOP reuses the game activity when it is already on top instead of
				// stacking a second copy.
				newActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				newActivity.putExtras(new Bundle());
				MainActivity.this.startActivity(newActivity);
			}
		});
		
	    adRequest = new AdRequest.Builder().build();
	    
	    RelativeLayout layout = findViewById(R.id.relativeLayoutMain);
			
		addPub(layout, BANNIERE_HAUT_ID, false);
		addPub(layout, BANNIERE_BAS_ID, true);
	}
	
	void addPub(RelativeLayout layout, String bannerId, boolean bas){
		
		    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
		        RelativeLayout.LayoutParams.WRAP_CONTENT,
		        RelativeLayout.LayoutParams.WRAP_CONTENT);

		    // The bottom rule is set on lp for each banner, but lp is only used when bas is true;
		    // the top banner is added without params and so takes the relative layout's default
		    // top-left placement.
		    lp.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, 1 );
		    
		    AdView adView = new AdView(this);
		    adView.setAdSize(AdSize.SMART_BANNER);
		    adView.setAdUnitId(bannerId);

		    if(bas)
		    	layout.addView(adView,lp);
		    else
		    	layout.addView(adView);
		    
		    adView.loadAd(adRequest);
		  }
	
	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Mental").setMessage("Are you sure you want to close Mental?")
		.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// System.exit ends the whole process, not just this activity, and so also closes
				// any activity still on the back stack.
				System.exit(-1);
			}
		}).setNegativeButton("No", null).show();
	}
}
