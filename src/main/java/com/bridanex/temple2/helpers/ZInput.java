/*
 * Scales the current touch position from screen pixels into a fixed 320×480 space with the y axis
 * flipped so 0 is at the bottom.
 */
package com.bridanex.temple2.helpers;

import com.badlogic.gdx.Gdx;

public class ZInput {
	
	public static float X(){
		// Example: on a 640-pixel-wide screen a touch at x 320 gives 160.
		return (Gdx.input.getX() / (Gdx.graphics.getWidth()*1f) ) * 320; 
	}
	
	public static float Y(){
		return 480 - ((Gdx.input.getY() / (Gdx.graphics.getHeight()*1f)) *480); 
	}

}
