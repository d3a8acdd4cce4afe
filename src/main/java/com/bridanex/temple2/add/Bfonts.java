/*
 * Draws text with one shared BitmapFont and records the box of the last text drawn, so that
 * overRect and overRect2Rect can hit-test that text afterwards. render must run before the hit
 * tests. Each render call overwrites the stored box, so the tests see only the most recent text.
 * ImageCache assigns font, and every method except load reads it.
 */
package com.bridanex.temple2.add;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

public class Bfonts {

	public static BitmapFont font;
	static GlyphLayout layout = new GlyphLayout(); 
	/**
	 * Bounds of the last rendered text, set by render and read by both hit tests.
	 */
	private static float originX, originY, textWidth, textHeight;		
		
	public static void load() {
		
	}
		
	/**
	 * The box runs down from y by the layout height. Its left edge follows the alignment: for
	 * CENTER with x=0, w=320 and a text width of 100, originX = 0 + 160 - 50 = 110. Any other
	 * align value falls through to the left-aligned branch.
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
		// Edges count as inside, so a point exactly on the box border returns true.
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
	 * Treats (point_x, point_y) as the lower-left corner and (point_x2, point_y2) as the
	 * upper-right corner of a rectangle. Returns true when that rectangle overlaps the stored box;
	 * rectangles that only share an edge do not count.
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
