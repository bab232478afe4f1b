// Stand-in for the ads SDK's AdView: a plain View that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;
	private AdRequest adRequest;

	public AdView(Context context) {
		super(context);
	}

	public void loadAd(AdRequest adRequest) { this.adRequest = adRequest; }

	public AdRequest getAdRequest() { return adRequest; }

	public AdSize getAdSize() { return adSize; }

	public void setAdSize(AdSize adSize) { this.adSize = adSize; }

	public String getAdUnitId() { return adUnitId; }

	public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
}
