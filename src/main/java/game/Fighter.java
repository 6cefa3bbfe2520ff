/*
 * Walking enemy cut from a vertical sprite sheet that walks toward the screen center and settles
 * just left of it. Each update advances the walk animation, runs the AI, mirrors the frame when
 * moving right and applies the light level, so draw shows the latest update. Feet sit at y 350,
 * with a health bar above the head.
 */
package game;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

public class Fighter implements Entity {

	private Animation anim;
	private BufferedImage sheet;
	private BufferedImage finalImage;
	private int numFrames;
	private int x;
	private int y;
	private boolean movingForward;
	private float lightLevel;
	private int health;
	private int attack;
	
	public Fighter(BufferedImage sheetImage, int numFrames, int x_, int dam)
	{
		movingForward = true;
		lightLevel = 0;
		sheet = sheetImage;
		this.numFrames = numFrames;
		health = 100;
		x = x_;
		attack = dam;
		init();
	}
	
	@Override
	public void draw(Graphics2D g) {
		g.drawImage(finalImage,x,350-anim.getFrame().getHeight(), null);
		g.setColor(Color.BLACK);
		g.drawRect(x+4, 350-anim.getFrame().getHeight()-10, 30, 5);
		if (health > 75)
			g.setColor(Color.GREEN);
		else if (health > 35)
			g.setColor(Color.YELLOW);
		else
			g.setColor(Color.RED);
		// Bar fill is 29 px at 100 health; health 50 gives 14 px.
		g.fillRect(x+5, 350-anim.getFrame().getHeight()-9, (int)((health/100.0)*29.0), 4);
	}

	@Override
	public void update(float light) {
		anim.update(true);
		updateAI();
		lightLevel = light;
		if (movingForward) //Used for flipping the horizontal direction
		{
			// Scale -1 mirrors horizontally; the translate shifts the mirrored frame back into
			// positive x, 2 px short of its full width.
			AffineTransform tx = AffineTransform.getScaleInstance(-1, 1);
			tx.translate(-anim.getFrame().getWidth()+2, 0);
			AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_NEAREST_NEIGHBOR);
			finalImage = op.filter(anim.getFrame(), null);
		}
		else
			finalImage = anim.getFrame();
		finalImage = PlayState.updateLightLevels(finalImage, lightLevel);
		// getHitB reads this field, so its box sits at y 0 until the first update.
		y = 350-anim.getFrame().getHeight();
	}
	
	@Override
	public void updateAI()
	{
		// With a 40 px frame the target is 280: from 282 the fighter goes to 281, then 280 bumped
		// to 279, and after that each call does 279, 280, 279, settling at 279 facing right.
		if (x>320-anim.getFrame().getWidth())
		{
			x--;
			movingForward = false;
			if (x-(320-anim.getFrame().getWidth())==0)
				x--; //step past the center so the fighter does not stop on it
		}
		else if (x<=320-anim.getFrame().getWidth())
		{
			x++;
			movingForward = true;
			if (x-(320-anim.getFrame().getWidth())==0)
				x--; //step past the center so the fighter does not stop on it
		}
	}
	
	@Override
	public void move(int vel)
	{
		x-=vel;
	}

	@Override
	public int getX() {
		return x;
	}
	
	public int getY()
	{
		return 350-anim.getFrame().getHeight();
	}
	
	public int getWidth()
	{
		return anim.getFrame().getWidth();
	}
	
	public int getHeight()
	{
		return anim.getFrame().getHeight();
	}
	
	@Override
	public Rectangle getHitB() {
		return new Rectangle(x+8,y, getWidth()-8, getHeight());
	}

	@Override
	public void init() {
		BufferedImage[] walk = new BufferedImage[numFrames+1];
		int cumHeight = 0;
		for (int i = 0 ; i < numFrames; i++)
		{
			// Frames are (sheetHeight − numFrames)/numFrames tall with 2 px gaps: a 99 px sheet
			// with 3 frames gives 32 px frames at y 0, 34 and 68.
			walk[i] = sheet.getSubimage(0, cumHeight, sheet.getWidth(), ((sheet.getHeight()-numFrames)/numFrames));
			if (i==1){
				// With 3 frames this fills the extra slot, so the loop plays 0, 1, 2, 1.
				walk[3] = sheet.getSubimage(0, cumHeight, sheet.getWidth(), ((sheet.getHeight()-numFrames)/numFrames));
			}
			cumHeight+= ((sheet.getHeight()-numFrames)/numFrames)+2;
			
		}
		anim = new Animation(walk);
		anim.setDelay(6);
	}
	
	@Override
	public void doDamage(int dam)
	{
		health-= dam;
	}

	@Override
	public int getHealth() {
		return health;
	}

	@Override
	public int getDamage() {
		return attack;
	}
	
	@Override
	public int getScore(){
		return 75;
	}

}
