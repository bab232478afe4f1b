/*
 * Finishes the move of a number sprite along a path. When the path ends, it clears the activity's
 * loops, moves the entity onto the target Serie at that Serie's local origin, plays the collision
 * sound and clears the shared MOVED flag. It then shows the verify button only if isOK() is true.
 * setSupportSerie must be called before a path finishes, because attachChild is called on that
 * field.
 */
package com.alrivia.mental.listner;

import com.alrivia.mental.activity.MentalActivity;
import com.alrivia.mental.object.Number;
import com.alrivia.mental.object.Serie;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.PathModifier;

public class NumberPathModifierListner implements PathModifier.IPathModifierListener {
	
	private MentalActivity mentalActivity;
	private Serie supportSerie;
	private Number clavierNumber;

	@Override
	public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
		
	}

	@Override
	public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity,
			int pWaypointIndex) {
		
	}

	@Override
	public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity,
			int pWaypointIndex) {
		
	}

	@Override
	public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
		mentalActivity.clearLoops();
		
		// The entity is detached from its old parent before it is attached to the Serie, and 0,0
		// puts it at the Serie's top-left corner in the Serie's own coordinates.
		pEntity.detachSelf();
		pEntity.setX(0);
		pEntity.setY(0);

		supportSerie.attachChild(pEntity);

		mentalActivity.getSoundCollision().play();
		
		// Clearing MOVED lets Number, Serie and Verify sprites react to taps again, since each of
		// them ignores touches while the flag is true.
		MentalActivity.MOVED = false;
		
		if(mentalActivity.isOK())
		{
			mentalActivity.getBtnVerify().setVisible(true);
		}
		else
		{
			mentalActivity.getBtnVerify().setVisible(false);
		}
	}
	
	public NumberPathModifierListner(MentalActivity mentalActivity) {
		this.mentalActivity = mentalActivity;
	}
	
	public Serie getSupportSerie() {
		return supportSerie;
	}

	public void setSupportSerie(Serie supportSerie) {
		this.supportSerie = supportSerie;
	}
	
	public Number getClavierNumber() {
		return clavierNumber;
	}

	public void setClavierNumber(Number clavierNumber) {
		this.clavierNumber = clavierNumber;
	}

}
