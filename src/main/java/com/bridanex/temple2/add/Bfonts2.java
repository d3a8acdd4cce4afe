/*
 * Holds a second font with the same drawing and hit testing as Bfonts. It keeps its own font,
 * layout and stored box, so text drawn with Bfonts never disturbs its hit tests. ImageCache
 * assigns font from font2.fnt before any method here is used.
 */
package com.bridanex.temple2.add;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

public class Bfonts2 {

	public static BitmapFont font;
	static GlyphLayout layout = new GlyphLayout(); 
	/**
	 * Box of the text last drawn through this class, written only by render.
	 */
	private static float originX, originY, textWidth, textHeight;	
	
	public static void load() {
		
	}

	/**
	 * Measures the text first so the stored box matches the string being drawn. RIGHT puts originX
	 * at x+w minus the text width: with x=10, w=200 and a width of 50, originX is 160.
	 */
	public static void render(SpriteBatch spriteBatch, CharSequence text, float x, float y, float w,String align) 
	{
		layout.setText(font, text);
		textWidth = layout.width; 
		textHeight= layout.height;
	
		if (align=="CENTER")
		{
			font.draw(spriteBatch, text, x, y, w, Align.center, false);
			originX = x + w/2 - textWidth / 2;
			originY = y;
		}
		else if (align=="RIGHT")
		{
			font.draw(spriteBatch, text, x, y, w, Align.right, false);
			originX = x+w-textWidth;
			originY = y;
		}
		else
		{
			font.draw(spriteBatch, text, x, y, w, Align.left, false);
			originX = x;
			originY = y;
		}
			
	}
	
	public static boolean overRect (float point_x, float point_y) 
	{
		// Inclusive test against the stored box, which spans from originY down to originY minus
		// textHeight.
		return point_x >= originX && point_x <= (originX + textWidth) && point_y <= originY && point_y >= (originY - textHeight);
	}

	public static void setScale(float f)
	{
		font.getData().setScale(f);
	}
	
	public static void setColor(float r,float g,float b,float a)
	{
		font.setColor(r, g, b, a);
	}
	
	/**
	 * Reports overlap between the stored box and a rectangle given by its lower-left and
	 * upper-right corners. Equal edges count as apart.
	 */
	public static boolean overRect2Rect(float point_x, float point_y,float point_x2, float point_y2){  
		return !(
			point_x    >=  (originX + textWidth)    ||
			point_x2    <=  originX    ||
			point_y    >=  originY    ||
			point_y2    <=  (originY - textHeight)
			);
	 }
}
