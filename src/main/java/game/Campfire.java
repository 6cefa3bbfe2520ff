/*
 * Animated campfire sprite made of four 48x32 frames cut from a vertical strip, cycled forward
 * every fourth update, drawn at a fixed height and scrolled by move.
 */
package game;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Campfire {

	private int x;
	private BufferedImage img;
	private BufferedImage finalImg;
	private Animation anim;
	
	public Campfire(int x_)
	{
		x = x_;
		try {
			img = ImageIO.read(getClass().getResourceAsStream("/campfire.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		init();
	}
	
	public void init()
	{
		BufferedImage[] imgs = new BufferedImage[4];
		for (int i = 0 ; i < 4 ; i++)
		{
			imgs[i] = img.getSubimage(0, 32 * i, 48, 32);
		}
		anim = new Animation(imgs);
		anim.setDelay(4);
	}
	
	
	public void update()
	{
		anim.update(true);
		// finalImg stays null until the first update, so call update before draw.
		finalImg = anim.getFrame();
	}
	
	
	public void draw(Graphics2D g)
	{
		g.drawImage(finalImg, x, 320, null);
	}
	
	public int getX()
	{
		// 24 is half the 48 px frame width, so this is the fire's horizontal center.
		return x + 24;
	}
	
	public int getY()
	{
		return 306; //Doesn't change
	}
	
	public void move(int vel)
	{
		x-=vel;
	}
}
