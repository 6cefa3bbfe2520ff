package game;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

/**
 * Rocket entity.
 *
 */
public class Rocket {
	/**
	 * Unlike Projectile, the sprite is always rotated and flipped in the constructor; there is no
	 * twist option.
	 */
	private BufferedImage sprite;

	private BufferedImage flame;

	/**
	 * Needed so that every update can add a flame trail.
	 */
	private PlayState state;

	private int damage;
	private int lifespan;

	private boolean direction;

	private double theta;
	private double velocity;
	private double x;
	private double y;

	/**
	 * Constructor for the rocket object.
	 */
	public Rocket(BufferedImage image, BufferedImage flameImage, int dam, int startX, int startY, double angle,
			double vel, boolean dir, PlayState playState) {

		//temporary angle
		double angle2 = angle;

		if (dir) {
			//flip angle of rocket
			angle2 = -angle2;
		}

		else {
			//flip image horizontally
			AffineTransform t = AffineTransform.getScaleInstance(-1, 1);
			// Brings the mirrored image back into positive x so the filter keeps its pixels.
			t.translate(-image.getWidth(), 0);
			AffineTransformOp op = new AffineTransformOp(t, AffineTransformOp.TYPE_BILINEAR);
			image = op.filter(image, null);
		}

		//gets the normal image and rotates it with the given angle
		AffineTransform rot = new AffineTransform();
		rot.rotate(angle2, image.getWidth() / 2, image.getHeight() / 2);
		AffineTransformOp op = new AffineTransformOp(rot, AffineTransformOp.TYPE_BILINEAR);

		//final sprite
		sprite = op.filter(image, null);

		//initialize the rest of the instance variables
		damage = dam;
		x = startX;
		y = startY;
		theta = angle;
		velocity = vel;
		direction = dir;
		state = playState;
		flame = flameImage;
	}

	/**
	 * Draws the image instance.
	 * 
	 * @param g Graphics2D
	 */
	public void draw(Graphics2D g) {
		g.drawImage(sprite, null, (int) Math.round(x), (int) Math.round(y));
	}

	/**
	 * Updates the position of image and stat checks.
	 */
	public void update() {
		++lifespan;

		if (direction) {
			x += Math.cos(theta) * velocity;
		}

		else if (!direction) {
			x -= Math.cos(theta) * velocity;
		}

		y -= Math.sin(theta) * velocity;

		//add flame sprite to rocket
		state.addFlame(
				new Flame(flame, (int) x + sprite.getWidth() / 3, (int) y + sprite.getHeight() / 2, 0, true, 0, 0, 0, 5,
						1.5));
	}

	/**
	 * Updates image's x position.
	 * 
	 * @param vel
	 */
	public void updateX(int vel) {
		x += vel;
	}

	/**
	 * Returns current lifespan.
	 * 
	 * @return lifespan
	 */
	public int getLifeSpan() {
		return lifespan;
	}

	/**
	 * Returns x-coord.
	 * 
	 * @return x-coord
	 */
	public int getX() {
		return (int) x;
	}

	/**
	 * Returns y-coord.
	 * 
	 * @return y-coord
	 */
	public int getY() {
		return (int) y;
	}

	/**
	 * Returns width.
	 * 
	 * @return width
	 */
	public int getWidth() {
		return sprite.getWidth();
	}

	/**
	 * Returns height.
	 * 
	 * @return height
	 */
	public int getHeight() {
		return sprite.getHeight();
	}

	/**
	 * Returns amount of damage.
	 * 
	 * @return amount of damage
	 */
	public int getDam() {
		return damage;
	}

	public Rectangle getHitB() {
		return new Rectangle((int) x, (int) y, getWidth(), getHeight());
	}

	public Rectangle getBlastHitB() {
		// Box grown by 50 px on each side: a 20x10 sprite gives 120x110 around the same centre.
		return new Rectangle((int) x - 50, (int) y - 50, getWidth() + 100, getHeight() + 100);
	}
}
