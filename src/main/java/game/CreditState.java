/*
 * Credits screen whose background hue drifts on every update and whose one button returns to the
 * menu. update handles the click first and then advances the color, and draw reads both the mouse
 * position and the current color.
 */
package game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class CreditState implements GameState {

	private GameStateManager gm;
	private Font pixelFont;
	private float[] col1 = {0,0.56f,0.94f};
	private float[] col2 = {0.89f,0.59f,0.79f};
	/**
	 * A copy, so stepping the hue leaves col1 intact; only index 0 ever changes.
	 */
	private float[] colCur = col1.clone();
	private Color drop = Color.getHSBColor(colCur[0], colCur[1], colCur[2]);
	private final int FRAMES = 450;
	
	public CreditState (GameStateManager gsm)
	{
		gm = gsm;
		init();
	}
	@Override
	public void update() {
		handleInput();
		dealWithColor();
		
	}

	@Override
	public void draw(Graphics2D g) {
		g.setColor(drop);
		g.fillRect(0, 0, 640, 480);
		
		// The 14 pt and other sizes are derived from the 20 pt font set in init.
		g.setFont(pixelFont.deriveFont(14f));
		g.setColor(Color.BLACK);
		g.drawString("MADE JANUARY 2014",20,15);
		
		g.setFont(pixelFont);
		g.drawString("CREATED BY", 250, 100);
		g.setFont(pixelFont.deriveFont(24f));
		g.drawString("ALEX MORGAN",233,150);
		Font pixelFont2 = pixelFont.deriveFont(18f);
		Font pixelFont3 = pixelFont.deriveFont(12f);
		g.setFont(pixelFont3);
		g.drawString("CREATIVE DESIGN", 265, 180);
		g.drawString("SAM RIVERA", 265, 200);
		g.drawString("SPECIAL THANKS TO", 259, 230);
		g.drawString("JORDAN BLAKE", 267, 250);
		
		g.drawString("DISCLAIMER: I TAKE NO CREDIT FOR THE MAJORITY OF ART ASSESTS IN THIS GAME", 110, 420);
		g.drawString("ALL CREDIT GOES TO THE RESPCTIVE AUTHORS, MAINLY RE-LOGIC", 140, 440);
		
		g.setFont(pixelFont2);
		// Turns the label red while the mouse is over it; handleInput uses the same box.
		if (Input.getMouseX()>229&&Input.getMouseX()<404&&Input.getMouseY()>305&&Input.getMouseY()<325)
			g.setColor(Color.RED);
		else
			g.setColor(Color.BLACK);
		g.drawString("BACK TO MAIN MENU",228, 300);
		
	}

	@Override
	public void init() {
		//load fonts
				try {
					pixelFont = Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream("/pixel.ttf"));
					pixelFont = pixelFont.deriveFont(20f);
				} catch (Exception e) {
					e.printStackTrace();
				}
	}

	@Override
	public void handleInput() {
		if (Input.mousePressed())
		{
		// Same box as the hover test in draw: x 230 to 403, y 306 to 324, just below the text
		// drawn at baseline 300.
		if (Input.getMouseX()>229&&Input.getMouseX()<404&&Input.getMouseY()>305&&Input.getMouseY()<325)
			gm.setState(gm.MENUSTATE);
		}
	}
	
	public void dealWithColor()
	{
		// Adds 0.89/450 ≈ 0.002 per call; getHSBColor keeps only the fractional part of the hue,
		// so the color cycles roughly every 506 calls.
		colCur[0]+= (col2[0] - col1[0])/FRAMES;
		if (colCur[0]<=0)
			colCur[0] = 1;
		drop = Color.getHSBColor(colCur[0], colCur[1], colCur[2]);
	}

}
