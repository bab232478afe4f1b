/*
 * Constants shared by every class that implements this interface: an 800 by 480 camera size, the
 * 75-unit default edge for square game sprites, two role strings and three banner ad unit ids.
 */
package com.alrivia.mental;

public interface MentalConstants {

//	Constants for the camera
	public static final int CAMERA_WIDTH    = 800;
	public static final int CAMERA_HEIGHT   = 480;
	
//	Default dimension of the game sprites
	public static final float WIDTH_HEIGHT_NUMBER   = 75f;
	
	public static final String KING = "king";
	public static final String SLAVE = "slave";
	
    /// Banniere
    public static final String BANNIERE_HAUT_ID = "YOUR_TOP_BANNER_AD_UNIT_ID";
    public static final String BANNIERE_BAS_ID = "YOUR_BOTTOM_BANNER_AD_UNIT_ID";
    public static final String BANNIERE_BIG_ID = "YOUR_BIG_BANNER_AD_UNIT_ID";

}
