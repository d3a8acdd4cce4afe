package com.bridanex.temple2.helpers;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Collision 
{
	
	/**
	 * Strict bounds: a point exactly on any edge of the sprite counts as outside.
	 */
	public static boolean boxS(Sprite s, float x, float y)
	{
		
		if (x >= s.getX() + s.getWidth()) return false; // za daleko w prawo
        if (x <= s.getX()) return false; // za daleko w lewo
        if (y >= s.getY() + s.getHeight()) return false; // za daleko w gore
        if (y <= s.getY()) return false; // za daleko w dol
        return true;		
	}

}
