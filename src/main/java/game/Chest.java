/*
 * Locked chest holding a Weapon that unlocks once the unlocking flag stays on for unlockTime
 * updates in a row. update advances that counter and relights the sprite, and draw adds a progress
 * bar and a dotted label while unlocking.
 */
package game;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class Chest {

	private BufferedImage img;
	private BufferedImage litImg;
	private int x;
	private int unlock;
	private int unlockTime;
	private Weapon weap;
	private boolean unlocked;
	private boolean unlocking;
	private String unlockingStr;
	
	public Chest(BufferedImage image, int x_, Weapon weapon, int unlockTim)
	{
		unlockingStr = "UNLOCKING";
		img = image;
		// Starts as the unlit image so draw works before the first update.
		litImg = image;
		x = x_;
		weap = weapon;
		unlockTime = unlockTim;
	}
	
	public void move(int velMult)
	{
		// Adds its argument, unlike Campfire.move which subtracts.
		x+=velMult;
	}
	
	public void draw(Graphics2D g)
	{
		g.drawImage(litImg, null, x, 353 - img.getHeight());
		if (unlocking)
		{
			g.setColor(Color.WHITE);
			g.drawString(unlockingStr, x - 20, 353 - img.getHeight() - 40);
			g.setColor(Color.BLACK);
			g.fillRect(x - 21, 353 - img.getHeight() - 21, 127, 12); //125 width
			g.setColor(Color.WHITE);
			// Bar width scales from 0 to 125 px with progress: unlock 100 of unlockTime 200 gives
			// 62 px.
			g.fillRect(x - 20, 353 - img.getHeight() - 20, (int) (((double)unlock/unlockTime)*125), 10);
			System.out.println((int)(((double)unlock/unlockTime)*100));
		}
	}
	
	public void update(float light)
	{
		if (unlocking)
		{
			unlock++;
			// One dot every 5 updates (unlock 4, 9, 14, 19); a fifth dot makes 14 chars, which the
			// reset below catches in the same call, so 0 to 4 dots show.
			if (unlock%5==4)
			{
				unlockingStr = unlockingStr + ".";
			}
			if (unlockingStr.length()>13)
			{
				unlockingStr = "UNLOCKING";
			}
		}
		else
			unlock = 0;
		// Stopping resets progress to 0; once reached, unlocked stays true because nothing here
		// clears it.
		if (unlock==unlockTime)
			unlocked = true;
		
		// img stays unlit so lighting is not applied on top of itself; litImg is the lit copy that
		// gets drawn.
		litImg = PlayState.updateLightLevels(img, light);
	}

	public int getX() {
		return x;
	}
	
	public Weapon getWeapon()
	{
		return weap;
	}

	public void unlocking(boolean value)
	{
		unlocking = value;
	}
	
	public boolean unlocked()
	{
		return unlocked;
	}
	
	public Rectangle getHitB()
	{
		return new Rectangle(x, 353 - img.getHeight(), img.getWidth(), img.getHeight());
	}
}
