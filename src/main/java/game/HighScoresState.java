/*
 * High score screen. init reads up to five "score name" lines from highscores.txt in the user's
 * home directory; any exception there, including a failed font load, appends a fixed fallback list
 * after any lines already read. draw lists each entry with its rank, a shortened name and the
 * score. The background hue drifts on each update as on the credits screen.
 */
package game;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

public class HighScoresState implements GameState {

	private GameStateManager gsm;
	Font pixelFont;
	private Color drop;
	private final int FRAMES = 450;
	private float[] colCur;
	private float[] col1 = {0.89f,0.59f,0.79f};
	private float[] col2 = {0,0.56f,0.94f};
	private ArrayList<String> highScores = new ArrayList<String>();
	
	public HighScoresState(GameStateManager gm)
	{
		gsm = gm;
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
		g.setColor(Color.BLACK);
		g.drawString("HIGHSCORES", 260, 100);
		for (int i = 0 ;i < highScores.size(); i++)
		{
			// Rows start at y 140 and step 40 px.
			g.drawString((i+1) + ".", 80, 40*i+140);
			// The name is everything after the first space and the score everything before it; a
			// 12-char name is cut to its first 10 chars plus "...".
			String name = highScores.get(i).substring(highScores.get(i).indexOf(" ")+1);
			if (name.length()>11)
				name = name.substring(0,10) + "...";
			g.drawString(name, 140, 40*i+140);
			g.drawString(highScores.get(i).substring(0,highScores.get(i).indexOf(" ")), 280, 40*i+140);
		}
		if (Input.getMouseX()>229&&Input.getMouseX()<430&&Input.getMouseY()>405&&Input.getMouseY()<425)
			g.setColor(Color.RED);
		else
			g.setColor(Color.BLACK);
		g.drawString("BACK TO MAIN MENU",228, 400);
	}

	@Override
	public void init() {
		colCur = col1.clone();
		drop = Color.getHSBColor(col1[0], col1[1], col1[2]);
		try {
			pixelFont = Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream("/pixel.ttf"));
			pixelFont = pixelFont.deriveFont(14f);
			//Load highscores from the user's home directory
			FileReader reader = new FileReader(System.getProperty("user.home")+File.separator+"highscores.txt");
			BufferedReader in = new BufferedReader(reader);
			for (int i = 0 ; i < 5; i++)
			{
				String line = in.readLine();
				if (line == null)
					break;
				highScores.add(line);
			}
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			//MAKE UP FAKE HIGHES SCroes if there is none
			highScores.add("100000 Alex");
			highScores.add("7000 Dasd");
			highScores.add("5000 Jerry");
			highScores.add("4000 Samuel");
			highScores.add("100 Lockar");
		}
	}

	@Override
	public void handleInput() {
		if (Input.mousePressed())
		{
		// Clickable box is x 230 to 429, y 406 to 424, matching the hover test in draw.
		if (Input.getMouseX()>229&&Input.getMouseX()<430&&Input.getMouseY()>405&&Input.getMouseY()<425)
			gsm.setState(gsm.MENUSTATE);
		}
	
	}
	
	public void dealWithColor()
	{
		// The hue falls by 0.89/450 ≈ 0.002 per call from 0.89, reaches 0 after about 450 calls
		// and jumps to 1, which getHSBColor renders as the same hue as 0.
		colCur[0]+= (col2[0] - col1[0])/FRAMES;
		if (colCur[0]<=0)
			colCur[0] = 1;
		drop = Color.getHSBColor(colCur[0], colCur[1], colCur[2]);
	}

}
