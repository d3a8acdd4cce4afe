/*
 * Base class for the screens that shares a fade value: fadeIn raises alpha toward 1, fadeOut
 * lowers it, and each returns true once its fade has finished. Subclasses call both every frame
 * and use alpha when drawing.
 */
package com.bridanex.temple2.screens;

public class ExtendScreen
{
	
	public float alpha;
	public float speedFade = 3.0f;
	public boolean fadeout;
	public boolean fadein;
	
	boolean button;

	
	public ExtendScreen()
	{
		init_fade();
	}
	
	public void init_fade ()
	{
		fadeout = false;
		fadein  = true;
		alpha   = 0;
	}
	
	public boolean fadeIn(float delta){
		boolean finished = false; 
		if (fadein)
		{
			fadeout = false;

			// At the default speed of 3 per second, a full fade takes about a third of a second.
			alpha += speedFade * delta;
			if (alpha > 1) { fadein = false; alpha = 1; finished = true; }
		}
		return finished;
	}
	
	public boolean fadeOut(float delta){
		boolean finished = false; 
		if (fadeout)
		{
			fadein = false;
			alpha -= speedFade * delta;
			// alpha is not clamped here, so this keeps returning true on every later call while
			// fadeout stays set.
			if (alpha < 0) { finished = true; }
		}
		return finished;
	}

}
