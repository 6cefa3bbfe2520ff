/*
 * Main menu: a background whose hue drifts every update, a title, and five text items that turn
 * red while the mouse is inside their fixed rectangles. A mouse press inside one of those
 * rectangles switches the GameStateManager state or ends the program. Input is ignored for the
 * first 10 updates after construction, so a press still held when the menu is created does not
 * select an item. The rectangles appear in both draw and handleInput and have to be changed
 * together.
 */
package game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.io.InputStream;

public class MenuState implements GameState {
	private GameStateManager gm;
	
	Font pixelFont;
	private Color drop;
	
	private final int FRAMES = 450;
	private float[] colCur;
	private float[] col1 = {0.89F, 0.59F, 0.79F};
	private float[] col2 = {0, 0.56F, 0.94F};
	
	/**
	 * Counts updates since construction and is never reset.
	 */
	private int time = 0;
	
	public MenuState(GameStateManager gsm){
		gm = gsm;
		init();
	}
	
	public void update() {
		time++;
		// handleInput first runs on the 11th update.
		if(time > 10){
			handleInput();
		}
		dealWithColor();
	}

	
	public void draw(Graphics2D g) {
		g.setColor(drop);
		g.fillRect(0, 0, 640, 480);
		g.setFont(pixelFont);
		
		g.setColor(Color.BLACK);
		// The title uses a 60 pt copy of the current font; pixelFont is set again afterwards so
		// the items use 20 pt.
		g.setFont(g.getFont().deriveFont(60f));
		g.drawString("SURVIVE", 188, 60);
		g.setFont(pixelFont);
		//PLAY
		if(Input.getMouseX() > 280 && Input.getMouseX() < 330 && 
				Input.getMouseY() > 105 && Input.getMouseY() < 125  ){
			g.setColor(Color.RED);
		}else{
			g.setColor(Color.BLACK);
		}
		g.drawString("PLAY", 280, 100);
		
		//CREDITS
		if(Input.getMouseX() > 265 && Input.getMouseX() < 345 && 
				Input.getMouseY() > 155 && Input.getMouseY() < 175  ){
			g.setColor(Color.RED);
		}else{
			g.setColor(Color.BLACK);
		}
		g.drawString("CREDITS", 265, 150);
		
		//INSTRUCTIONS
		if(Input.getMouseX() > 240 && Input.getMouseX() < 378 && 
				Input.getMouseY() > 205 && Input.getMouseY() < 225  ){
			g.setColor(Color.RED);
		}else{
			g.setColor(Color.BLACK);
		}
		g.drawString("INSTRUCTIONS", 237, 200);
		
		//HIGHSCORES
		if(Input.getMouseX() > 250 && Input.getMouseX() < 365 
				&& Input.getMouseY() > 255 && Input.getMouseY() < 280  ){
			g.setColor(Color.RED);
		}else{
			g.setColor(Color.BLACK);
		}
		g.drawString("HIGHSCORES", 247, 250);
		
		//QUIT
		if(Input.getMouseX() > 280 && Input.getMouseX() < 330 && 
				Input.getMouseY() > 310 && Input.getMouseY() < 340  ){
			g.setColor(Color.RED);
		}else{
			g.setColor(Color.BLACK);
		}
		g.drawString("QUIT", 280, 300);
		
		
	}

	public void init() {
		colCur = col1.clone();
		drop = Color.getHSBColor(col1[0], col1[1], col1[2]);
		try {
			InputStream fontStream = getClass().getResourceAsStream("/pixel.ttf");
			pixelFont = Font.createFont(Font.TRUETYPE_FONT, fontStream);
			// The stream is closed once the font has been created; only the derived 20 pt font is
			// kept.
			fontStream.close();
			pixelFont = pixelFont.deriveFont(20f);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public void handleInput() {
		// The boxes do not overlap (y 105–125, 155–175, 205–225, 255–280, 310–340), so at most one
		// branch fires per press.
		if(Input.mousePressed()){
			if(Input.getMouseX() > 280 && Input.getMouseX() < 330 && 
					Input.getMouseY() > 105 && Input.getMouseY() < 125  ){
				// play
				gm.setState(gm.PLAYSTATE);
			}
			else if(Input.getMouseX() > 265 && Input.getMouseX() < 345 && 
					Input.getMouseY() > 155 && Input.getMouseY() < 175  ){
				// credits
				gm.setState(gm.CREDITSTATE);
			}
			else if(Input.getMouseX() > 240 && Input.getMouseX() < 378 && 
					Input.getMouseY() > 205 && Input.getMouseY() < 225  ){
				// instructions
				gm.setState(gm.INSTRUCTSTATE);
			}
			else if(Input.getMouseX() > 250 && Input.getMouseX() < 365 
					&& Input.getMouseY() > 255 && Input.getMouseY() < 280  ){
				// highscores
				gm.setState(gm.HIGHSTATE);
			}
			else if(Input.getMouseX() > 280 && Input.getMouseX() < 330 && 
					Input.getMouseY() > 310 && Input.getMouseY() < 340  ){
				System.exit(0);
			}
		}
	}
	
	public void dealWithColor() {
		// Same hue drift as on the instructions screen: about −0.00198 per update, wrapping to 1
		// at 0.
		colCur[0] += (col2[0] - col1[0]) / FRAMES;
		if (colCur[0] <= 0) {
			colCur[0] = 1;
		}
		drop = Color.getHSBColor(colCur[0], colCur[1], colCur[2]);
	}
}
