/*
 * Shows the instructions screen: a background whose hue drifts every update, the instructions
 * image drawn at half size and centred on x = 320 inside a black border, and fixed lines of text
 * below it. init loads the font and image, update checks the mouse and then steps the hue, and any
 * mouse press switches back to the menu state.
 */
package game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

public class InstructionsState implements GameState{
	private GameStateManager gsm;
	Font pixelFont;
	private Color drop;
	
	/**
	 * Number of updates it takes the hue to move from col1's hue to col2's hue.
	 */
	private final int FRAMES = 450;
	
	private float[] colCur;
	/**
	 * HSB triples (hue, saturation, brightness, each 0..1); only the hue changes over time.
	 */
	private float[] col1 = {0.89F, 0.59F, 0.79F};
	private float[] col2 = {0, 0.56F, 0.94F};
	private BufferedImage img;
	
	public InstructionsState(GameStateManager gm){
		gsm = gm;
		// Clears the press that opened this screen, which handleInput would take as a press to return.
		Input.setMousePress(false);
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
		g.fillRect(0,0,640,480);
		
		g.setFont(pixelFont);
		Graphics2D gg = (Graphics2D) g.create();
		
		// black frame behind the half-size instructions image
		gg.setColor(Color.BLACK);
		// The border starts 4 px left of and 4 px above the scaled image and is 7 px larger; e.g.
		// a 400 px wide image is drawn from x = 220 to 420, and the border runs from 216 to 423.
		gg.fillRect((int) (320 - img.getWidth()*0.5 / 2.0 - 4), 3,
				img.getWidth() / 2 + 7, img.getHeight() / 2 + 7);
		// Translating before scaling keeps this offset in screen pixels while the image itself is
		// drawn at half size.
		gg.translate(320 - img.getWidth()*0.5 / 2.0, 7);
		gg.scale(0.5, 0.5);
		
		gg.drawImage(img, null, 0, 0);
		gg.dispose();
		gg = (Graphics2D) g.create();
		
		gg.setColor(Color.BLACK);
		// This shift applies to every string below, so text placed at (60, 240) lands at (20,
		// 260).
		gg.translate(-40, 20);
		gg.drawString("THE GOAL OF THE GAME IS TO SURVIVE AS LONG AS POSSIBLE AND GET THE HIGHEST SCORE",60,240);
		gg.drawString("TO ACCUMULATE SCORE KILL ENEMIES AND MOVE TO THE RIGHT",60,260);
		
		gg.drawString("ON THE TOP LEFT IS YOUR HEALTH AND ON THE TOP RIGHT IS YOUR AMMO IN THE CURRENT CLIP",60,280);
		gg.drawString("AT THE BOTTON, YOUR WEAPONS APPEAR IN BOXES WHICH CORRSEPOND TO THE NUMBER KEYS",60,300);
		
		gg.drawString("CHESTS CONTAIN NEW, MORE POWERFUL WEAPONS",60,320);

		gg.drawString("CONTROLS",80,340);
		// A second 20 px shift moves the control lines below the CONTROLS heading.
		gg.translate(0, 20);
		gg.drawString("Q - UNLOCK CHEST    R - RELOAD       W - PLACE FIRE (REGENS HEALTH)",80,340);
		gg.drawString("A - MOVE LEFT   D - MOVE RIGHT      1-9 - SELECT WEAPON",80,360);
		gg.drawString("SCROLL WHEEL - SWITCH WEAPONS         CLICK - SHOOT",80,380);
		gg.drawString("CLICK TO RETURN",80,400);
		
		
		gg.dispose();
	}

	@Override
	public void init() {
		// Cloned so dealWithColor can change the current hue without touching col1, which the step
		// size is computed from.
		colCur = col1.clone();
		drop = Color.getHSBColor(col1[0], col1[1], col1[2]);
		try {
			pixelFont = Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream("/pixel.ttf"));
			pixelFont = pixelFont.deriveFont(14f);
			img = ImageIO.read(getClass().getResourceAsStream("/instruct.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void handleInput() {
		if(Input.mousePressed()){
			// back to the menu
			gsm.setState(gsm.MENUSTATE);
		}
	}
	public void dealWithColor(){
		// The step is (0 − 0.89) / 450 ≈ −0.00198, so the hue reaches 0 after about 450 updates,
		// wraps to 1, and keeps falling, looping the colour.
		colCur[0] += (col2[0] - col1[0]) / FRAMES;
		if (colCur[0] <= 0) {
			colCur[0] = 1;
		}
		drop = Color.getHSBColor(colCur[0], colCur[1], colCur[2]);
	}

}
