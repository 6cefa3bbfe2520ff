/*
 * Single flame particle created with random spin, random size and a jittered launch angle. Each
 * update moves it along that angle and fades it once its lifespan passes fadeTime, and draw
 * renders it through a copied Graphics so composite and transform changes stay local.
 */
package game;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class Flame {

	private BufferedImage img;
	private int damage;
	private int x;
	private int y;
	private double angle;
	private double rotation;
	private double scale;
	private int lifespan;
	private boolean direction;
	private float transparency = 1.0f;
	private int velocity;
	private int velocityX;
	private int fadeTime;
	
	public Flame(BufferedImage image, int x_, int y_, double ang, boolean dir, int vel, int xvel, int dmg, int fadeT, double size)
	{
		// rotation starts at 0, so this is a random rotation in [0, 2π).
		rotation += (Math.random() * Math.PI * 2); //Rotation angle
		angle = ang;
		// The two draws net a jitter within ±1/6 rad around ang.
		angle += Math.random()/6;
		angle -= Math.random()/6;
		scale = size * Math.random(); //random scale from 0 up to size
		x = x_;
		y = y_;
		img = image;
		direction = dir;
		velocity = vel;
		velocityX = xvel;
		damage = dmg;
		fadeTime = fadeT;
	}
	
	public void draw(Graphics2D g)
	{ 
		Graphics2D gg = (Graphics2D)g.create();
		gg.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, transparency));
		gg.translate(x, y);
		gg.scale(scale, scale);
		// Applied after translate and scale, so the flame spins about its own top-left corner at
		// (x, y).
		gg.rotate(rotation);
		gg.drawImage(img,null,0,0);
		gg.dispose();
	}
	
	public void update()
	{
		lifespan++;
			if (direction)
			{
				// true moves right, false left; the cast truncates each step, so 100 + 2.7 becomes
				// 102.
				x = (int)(x + Math.cos(angle)*velocityX);
			}
			else if (!direction)
			{
				x = (int)(x - Math.cos(angle)*velocityX);
			}
		// Positive angles move up, since screen y grows downward.
		y = (int)(y - Math.sin(angle)*velocity);
		if (lifespan>fadeTime && transparency > 0.1f)
			transparency -= 0.1f;
	}
	
	public void updateX(int vel)
	{
		x+=vel;
	}
	
	public int getDamage()
	{
		return damage;
	}
	
	public Rectangle getHitB()
	{
		return new Rectangle(x, y, img.getWidth(), img.getHeight());
	}
	
	public int getLifeSpan(){
		return lifespan;
	}
	
	public int getFadeT()
	{
		return fadeTime;
	}
}
