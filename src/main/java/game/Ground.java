/*
 * Scrolling ground strip: 14 grass tiles and four rows of 22 randomly rotated dirt tiles shift by
 * the last move value on every draw and are recycled to the far side on leaving the screen. A
 * black overlay on top has an alpha that follows the day clock in update.
 */
package game;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

public class Ground {

	private BufferedImage dirt;
	private BufferedImage grass;
	private int grassX[];
	private int[] x_;
	private int[] y_;
	private int[] rot;
	private int offset;
	private int time;
	private float groundTrans; //transparency of ground

	
	public Ground()
	{
		groundTrans = 0.9f;
		init();
	}
	
	public void init()
	{
		try {
			dirt = ImageIO.read(getClass().getResourceAsStream("/dirt.png"));
			grass = ImageIO.read(getClass().getResourceAsStream("/grass.png"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		initGround();
	}
	
	public void draw(Graphics2D g)
	{
		for (int k = 0; k < 14; k++)
		{
			// offset keeps its last value between move calls, so scrolling continues at that speed
			// on every draw.
			grassX[k]-=offset;
			g.drawImage(grass,grassX[k],363-grass.getHeight(),null);
			if (grassX[k]<-64)
			{
				// Carries the overshoot across: x −66 becomes 699, and on the right 706 becomes
				// −59.
				grassX[k] = 703 - (-62-grassX[k]); //Set x to where it needs to be since it is offset
			}
			else if (grassX[k]>704)
			{
				grassX[k] = -63 + (grassX[k] - 702);
			}
		}
		for (int i = 0 ; i < x_.length; i++)
		{
			Graphics2D gg = (Graphics2D)g.create();
			x_[i]-=offset;
			gg.translate(x_[i],y_[i]);
			// Pre-shifting by a 32 px tile keeps a tile turned rot quarter turns inside its own
			// cell, so the dirt image must be 32x32 to line up.
			if (rot[i]==1)
				gg.translate(32, 0);
			else if (rot[i]==2)
				gg.translate(32, 32);
			else if (rot[i]==3)
				gg.translate(0, 32);
			else if (rot[i]==0)
				gg.translate(0, 0);
			gg.rotate(rot[i]*Math.PI/2);
			gg.drawImage(dirt,0,0,null);
			gg.dispose();
			if (x_[i]<-32)
			{
				x_[i] = 671 - (-32-x_[i]); //Set x to where it needs to be since it is offset
			}
			else if (x_[i]>672)
			{
				x_[i] = -31 + (x_[i] - 672);
			}
		} 
		Graphics2D gg = (Graphics2D)g.create();
		gg.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, groundTrans));
		gg.setColor(Color.BLACK);
		gg.fillRect(0, 349, 640, 480);
		gg.dispose();

	}
	
	public void update()
	{
		time++;
		// In 1000 frames alpha falls at most 1000/2400 ≈ 0.42, from 0.9 to about 0.48; the
		// 1200-frame rise window can add 0.5, so the .9 cap ends it.
		if (time>1200 && time<2200 && groundTrans>.3f)
			groundTrans-=(1f/2400);
		else if (time>4800 && time<6000 && groundTrans<.9f)
			groundTrans+=(1f/2400);
		if (time>PlayState.DAYLENGTH)
			time = 0;
	}
	
	public void move(int vel)
	{
		offset = vel;
	}
	
	public void initGround()
	{
		Random rand = new Random();
		x_ = new int[88];
		y_ = new int[88];
		rot = new int[88];
		int cur = 0;
		for (int layer = 0; layer < 4; layer++){
		for (int i = 0; i<22; i++)
		{
			int num = rand.nextInt(4);
			rot[cur] = num;
			x_[cur]=i*dirt.getWidth();
			y_[cur]=360+(dirt.getHeight()*layer);
			cur++;
		}
		}
		grassX = new int[14];
		for (int k = 0; k < 14; k++)
		{
			grassX[k] = k*grass.getWidth()-64;
		}
	}
	
}
