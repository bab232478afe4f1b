// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions of each asset's size,
// one per tile, read with BitmapFactory so that a missing asset fails.
package org.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		return createTiledFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, pTextureX, pTextureY, 1, 1);
	}

	/**
	 * Unlike AndEngine, which places the asset in pBitmapTextureAtlas at pTextureX, pTextureY,
	 * this stub ignores the atlas and position and only measures the decoded bitmap.
	 */
	public static ITiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			return new TextureRegion(bitmap.getWidth() / pTileColumns, bitmap.getHeight() / pTileRows, pTileColumns * pTileRows);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	private static class TextureRegion implements ITiledTextureRegion {
		private float mWidth;
		private float mHeight;
		private TextureRegion[] mTiles;

		TextureRegion(float pWidth, float pHeight, int pTileCount) {
			mWidth = pWidth;
			mHeight = pHeight;
			mTiles = new TextureRegion[pTileCount];
			for(int i = 0; i < pTileCount; i++) {
				mTiles[i] = pTileCount == 1 ? this : new TextureRegion(pWidth, pHeight, 1);
			}
		}

		public float getWidth() { return mWidth; }

		public float getHeight() { return mHeight; }

		public ITextureRegion getTextureRegion(int pTileIndex) { return mTiles[pTileIndex]; }
	}
}
