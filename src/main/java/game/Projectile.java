package game;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

/**
 * Projectile Class.
 *
 */
public class Projectile {

	//sprite of the projectile
	private BufferedImage sprite;

	//damage, lifetime counter, direction
	private int damage;
	/**
	 * Counts calls to update(); it only ever goes up, and the owner reads it through
	 * getLifeSpan().
	 */
	private int lifespan;
	/**
	 * True moves right along cos(theta); false moves left, with the sprite mirrored when twisted.
	 */
	private boolean direction;

	//theta being the rotation amount of the projectile
	//velocity being the speed at which the projectile moves
	private double theta;
	private double velocity;

	//current position (x, y)
	private double x;
	private double y;

	/**
	 * Constructor for the Projectile class.
	 */
	public Projectile(BufferedImage image, int dam, int startX, int startY, double angle, double vel, boolean dir,
			boolean twist) {

		//only rotates (and possibly flips) the sprite when twist is set
		if (twist) {
			//temp variable for the incoming angle
			double angle2 = angle;

			//checks if it is flipped; inverting the rotation angle
			if (dir) {
				// Screen y grows downward while update() subtracts sin, so the sprite turns by
				// -angle to point the way it travels.
				angle2 = -angle2;
			}

			//not flipped; flipping the sprite & moving it in the appropriate location
			else {
				AffineTransform t = AffineTransform.getScaleInstance(-1, 1);
				// After mirroring, the image sits at negative x; shifting by its width brings it
				// back so the filter does not output an empty image.
				t.translate(-image.getWidth(), 0);
				AffineTransformOp op = new AffineTransformOp(t, AffineTransformOp.TYPE_BILINEAR);
				image = op.filter(image, null);
			}

			//rotating the image to an affine transform op with the inverted angle and apply the filter to the image
			AffineTransform rot = new AffineTransform();
			// Rotates about the sprite centre; the flipped sprite turns by +angle, since mirroring
			// already reversed the turn.
			rot.rotate(angle2, image.getWidth() / 2, image.getHeight() / 2);
			AffineTransformOp op = new AffineTransformOp(rot, AffineTransformOp.TYPE_BILINEAR);
			sprite = op.filter(image, null);
		}

		//no twist; just set the sprite equal to the inputed image
		else {
			sprite = image;
		}

		//set the given stats of the projectile
		damage = dam;
		x = startX;
		y = startY;
		theta = angle;
		velocity = vel;
		direction = dir;

	}

	/**
	 * Draws the projectile.
	 * 
	 * @param g
	 */
	public void draw(Graphics2D g) {
		//draw the image of the projectile at the current cordinates
		g.drawImage(sprite, null, (int) Math.round(x), (int) Math.round(y));
	}

	/**
	 * Updates the position of the projectile and its lifespan.
	 */
	public void update() {
		//incrementing the life counter by 1
		++lifespan;

		//increment the x value of the object based on its direction (adds speed)
		if (direction) {
			// Example: theta 0 and velocity 22 move the shot 22 px per update, right when
			// direction is true.
			x += Math.cos(theta) * velocity;
		}

		else if (!direction) {
			x -= Math.cos(theta) * velocity;
		}

		//incrementing the y value of the object based on its angle and speed (adds speed)
		y -= Math.sin(theta) * velocity;
	}

	/**
	 * Updates x-values when player moves.
	 * 
	 * @param vel
	 */
	public void updateX(int vel) {
		//add velocity to the x value of the object to move with the screen
		x += vel;
	}

	/**
	 * Returns the lifespan of the projectile.
	 * 
	 * @return lifespan
	 */
	public int getLifeSpan() {
		return lifespan;
	}

	/**
	 * Returns the x position.
	 * 
	 * @return x
	 */
	public int getX() {
		// Truncates, while draw() rounds, so the hitbox can sit one pixel off the drawn sprite.
		return (int) x;
	}

	/**
	 * Returns the y position.
	 * 
	 * @return y
	 */
	public int getY() {
		return (int) y;
	}

	/**
	 * Returns the sprite's width.
	 * 
	 * @return width
	 */
	public int getWidth() {
		return sprite.getWidth();
	}

	/**
	 * Returns the sprite's height.
	 * 
	 * @return height
	 */
	public int getHeight() {
		return sprite.getHeight();
	}

	/**
	 * Returns the amount of damage.
	 * 
	 * @return damage
	 */
	public int getDam() {
		return damage;
	}

	/**
	 * Returns the hitbox of the sprite.
	 * 
	 * @return sprite's hitbox
	 */
	public Rectangle getHitB() {
		return new Rectangle((int) x, (int) y, getWidth(), getHeight());
	}
}
